/*
 * The view ids that the photograph and Baike screens look up through their view caches.
 */
package galdenia.com.sjdfaooli;

import com.yhwylh.vhuoadqwe.R;

/**
 * Copies each needed R.id value under the same name, so the photograph and Baike screens can name
 * their views through one class. Each field equals the R.id of the same name and is not a separate
 * id.
 */
public final class ViewIds {
    public static final int top_bar = R.id.top_bar;
    public static final int tv_content = R.id.tv_content;
    public static final int iv_image = R.id.iv_image;
    public static final int rg_type = R.id.rg_type;
    public static final int rb_type1 = R.id.rb_type1;
    public static final int rb_type2 = R.id.rb_type2;
    public static final int rb_type3 = R.id.rb_type3;
    public static final int ad_container1 = R.id.ad_container1;
    public static final int ad_container2 = R.id.ad_container2;
    public static final int qib_album = R.id.qib_album;
    public static final int texture_view = R.id.texture_view;
    public static final int qib_photograph = R.id.qib_photograph;
    public static final int qib_start = R.id.qib_start;
    public static final int tv_permission = R.id.tv_permission;
    public static final int qib_switch = R.id.qib_switch;
    public static final int camera_focus_view = R.id.camera_focus_view;

    /**
     * Private so the class only holds constants and is never created.
     */
    private ViewIds() {
    }
}
