/*
 * Shows a single block of text passed in by the caller, under a top bar with a back button.
 * Callers go through Companion.start, which packs the text as the "Content" extra. initView reads
 * the text back and closes the screen at once when it is missing or empty.
 */
package galdenia.com.sjdfaooli.activity.trans;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yhwylh.vhuoadqwe.R;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import galdenia.com.sjdfaooli.ViewIds;
import galdenia.com.sjdfaooli.ad.BaseActivity;

/**
 * 百科解释
 */
public final class BaikeActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    /**
     * Views found by id, kept so that later lookups skip findViewById. Only getCachedView fills
     * it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_baike;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) getCachedView(ViewIds.top_bar)).addLeftBackImageButton().setOnClickListener(view -> closeOnClick(this, view));

        String content = getIntent().getStringExtra("Content");
        // Null and the empty string both count as nothing to show, so a launch without text opens
        // and immediately finishes.
        boolean isEmpty = content == null || content.length() == 0;

        if (isEmpty) {
            finish();
            return;
        }

        ((TextView) getCachedView(ViewIds.tv_content)).setText(content);
    }

    /**
     * 伴生对象
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * A null context makes this a no-op. A null content still launches the screen, which then
         * finishes itself in initView.
         */
        public void start(Context context, String content) {
            if (context == null) {
                return;
            }

            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, BaikeActivity.class, new Pair[]{
                    TuplesKt.to("Content", content)
            });
        }
    }

    private static final void closeOnClick(BaikeActivity activity, View view) {
        activity.finish();
    }

    /**
     * Returns the cached view for the id, or else looks the view up and caches it only when found.
     * An absent id therefore returns null and is searched again on every call.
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
