/*
 * Shows the details of one parcelled BaikeModel: its title in the top bar, its image loaded
 * through Glide, and a text block assembled from its fields. The model arrives as the "MODEL"
 * extra, and the screen closes at once without it. View lookups go through getCachedView, which
 * memoises each view found by id.
 */
package galdenia.com.sjdfaooli.activity.trans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yhwylh.vhuoadqwe.R;

import java.util.LinkedHashMap;
import java.util.Map;

import galdenia.com.sjdfaooli.ViewIds;
import galdenia.com.sjdfaooli.ad.BaseActivity;
import translate.recognize.lib.model.BaikeModel;

/**
 * 百科详情
 */
public final class BaikeDetailsActivity extends BaseActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_baike_details;
    }

    @Override
    protected void initView() {
        BaikeModel model = getIntent().getParcelableExtra("MODEL");

        // Without a model there is nothing to draw, so the activity finishes before it touches any
        // view.
        if (model == null) {
            finish();
            return;
        }

        ((QMUITopBarLayout) getCachedView(ViewIds.top_bar)).setTitle(model.getTitle());
        ((QMUITopBarLayout) getCachedView(ViewIds.top_bar)).addLeftBackImageButton().setOnClickListener(view -> closeOnClick(this, view));
        // Glide loads the image from whatever getImage returns and binds the request to this
        // activity's lifecycle.
        Glide.with(this).load(model.getImage()).into((ImageView) getCachedView(ViewIds.iv_image));

        ((TextView) getCachedView(ViewIds.tv_content)).setText("");
        // After the text is cleared just above, the content is built by appending in order: an
        // optional pinyin line, the title, the optional type directly after the title with no
        // separator, a blank line, the description, another blank line and the base info. For
        // pinyin "a", title "T", type "n", description "D" and base info "B", the result is
        // "a\nTn\n\nD\n\nB".
        if (model.getPinyin() != null && model.getPinyin().length() != 0) {
            ((TextView) getCachedView(ViewIds.tv_content)).append(model.getPinyin() + "\n");
        }

        ((TextView) getCachedView(ViewIds.tv_content)).append(model.getTitle());

        if (model.getType() != null && model.getType().length() != 0) {
            ((TextView) getCachedView(ViewIds.tv_content)).append(model.getType());
        }
        ((TextView) getCachedView(ViewIds.tv_content)).append("\n\n" + model.getDes() + "\n\n");
        ((TextView) getCachedView(ViewIds.tv_content)).append(model.getBaseInfo());

    }

    private static final void closeOnClick(BaikeDetailsActivity activity, View view) {

        activity.finish();

    }

    /**
     * Memoises view lookups by id and caches only views that are found, so a missing id keeps
     * returning null.
     */
    public View getCachedView(int id) {
        View cached = viewCache.get(id);
        if (cached != null) {
            return cached;
        }
        View view = findViewById(id);
        if (view != null) {
            viewCache.put(id, view);
        }
        return view;
    }
}
