/*
 * A meat listing page built as an activity. Items from a keyword search in DataLoader fill a
 * horizontal strip with the first 20 and a vertical list with the rest. Item taps and the More
 * button only record a choice and call showAd. onShow later posts navigatePending, which opens a
 * detail or search page for that choice.
 */
package galdenia.com.sjdfaooli.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yhwylh.vhuoadqwe.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import galdenia.com.sjdfaooli.activity.DetailSelfActivity;
import galdenia.com.sjdfaooli.activity.SearchActivity;
import galdenia.com.sjdfaooli.ad.BaseActivity;
import galdenia.com.sjdfaooli.adapter.ArticleAdapter;
import galdenia.com.sjdfaooli.adapter.TopCategoryAdapter;
import galdenia.com.sjdfaooli.util.DataLoader;
import galdenia.com.sjdfaooli.entity.DataModel;

public class MeatFragment extends BaseActivity {

    private ArticleAdapter meatAdapter;
    private TopCategoryAdapter topAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_hor)
    RecyclerView rvHor;
    @BindView(R.id.qib_more)
    QMUIAlphaTextView qibMore;

    private List<DataModel> meatItems;
    private DataModel selectedItem;
    /**
     * -1 means nothing is pending. onMoreClick sets it to 0, and navigatePending treats any other
     * value as a keyword search.
     */
    private int pendingMode = -1;
    private String keyword;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity after the base class has run its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meat;
    }

    @Override
    protected void initView() {
        topBar.setTitle("肉类大全");

        // Clicks on the back button that topBar adds go to onBackClick, which finishes this
        // activity.
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            MeatFragment.this.onBackClick(v);
        });

        topAdapter = new TopCategoryAdapter();
        rvHor.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        rvHor.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener((adapter, view, position) -> {
            MeatFragment.this.onTopItemClick(adapter, view, position);
        });

        meatAdapter = new ArticleAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(meatAdapter);
        meatAdapter.setOnItemClickListener((adapter, view, position) ->
                MeatFragment.this.onMeatItemClick(adapter, view, position)
        );

        qibMore.setOnClickListener(v -> {
            MeatFragment.this.onMoreClick(v);
        });

        // Loading runs on a pool thread, and the adapters are filled later on the UI thread.
        loadItemsAsync();
    }

    @Override
    protected void onShow() {
        // Posting makes navigatePending run on the UI thread from topBar's queue.
        topBar.post(() -> MeatFragment.this.navigatePending());
    }

    // Carries out the action chosen before the ad was shown
    private void navigatePending() {
        // A selected item wins over pendingMode. Only selectedItem is cleared at the end;
        // pendingMode keeps its value across calls.
        if (selectedItem != null) {
            DetailSelfActivity.start(context, selectedItem, 1);
        } else if (pendingMode != -1) {
            if (pendingMode == 0) {
                SearchActivity.start(context, "更多", 0);
            } else {
                SearchActivity.start(context, keyword, 100);
            }
        }

        selectedItem = null;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onTopItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedItem = topAdapter.getItem(position);
        showAd();
    }

    private void onMeatItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedItem = meatAdapter.getItem(position);
        showAd();
    }

    private void onMoreClick(View view) {
        pendingMode = 0;
        showAd();
    }

    private void showItems() {
        // The first 20 items go to the strip and the rest to the list, so 35 items give 20 and 15.
        // At least 20 items are needed or subList throws.
        topAdapter.setList(meatItems.subList(0, 20));
        meatAdapter.setList(meatItems.subList(20, meatItems.size()));
    }

    private void loadItems() {
        meatItems = DataLoader.getByKeyword("肉");
        activity.runOnUiThread(this::showItems);
    }

    private void loadItemsAsync() {
        // Each call creates a new three-thread pool for the one load task and shuts it down, so its
        // threads end once the task is done.
        ExecutorService pool = Executors.newFixedThreadPool(3);
        pool.submit(this::loadItems);
        pool.shutdown();
    }

}
