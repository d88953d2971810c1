/*
 * Fills the five view fields of a Dz4Fragment from an inflated layout. Each field is assigned from
 * a call that gets source, the layout id, a field label and the expected view class. time takes
 * its id from com.youth.banner.R, not from the app's own R.
 */
package galdenia.com.sjdfaooli.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yhwylh.vhuoadqwe.R;

public class Dz4Fragment_ViewBinding implements Unbinder {

    /**
     * Each assignment stands on its own, so their order does not matter.
     */
    public Dz4Fragment_ViewBinding(Dz4Fragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.time = Utils.findRequiredViewAsType(source, com.youth.banner.R.id.time, "field 'time'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
