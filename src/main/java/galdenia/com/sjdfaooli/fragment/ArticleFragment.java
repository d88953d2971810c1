/*
 * Builds a screen with a five-column function grid, a horizontal category strip, a shuffled
 * article list and three buttons. No tap navigates straight away: each tap records a choice in
 * pendingAction or selectedData and then calls showAd. Later, lazyLoad posts navigatePending,
 * which acts on that choice and clears both fields. A category tap sets selectedType and reloads
 * on a pool thread. The reload takes a 50-item slice of DataLoader's list, gives each item a
 * random image id, shuffles it into a copy and hands the copy to articleAdapter on the UI thread.
 */
package galdenia.com.sjdfaooli.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.yhwylh.vhuoadqwe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import galdenia.com.sjdfaooli.activity.DetailArticleActivity;
import galdenia.com.sjdfaooli.activity.DetailGeneralActivity;
import galdenia.com.sjdfaooli.activity.trans.PhotographActivity;
import galdenia.com.sjdfaooli.ad.AdFragment;
import galdenia.com.sjdfaooli.adapter.ArticleAdapter;
import galdenia.com.sjdfaooli.adapter.CheckTypeAdapter;
import galdenia.com.sjdfaooli.adapter.FunctionAdapter;
import galdenia.com.sjdfaooli.util.DataLoader;
import galdenia.com.sjdfaooli.entity.ArticleModel;
import galdenia.com.sjdfaooli.entity.CheckTypeModel;
import galdenia.com.sjdfaooli.entity.DataModel;
import galdenia.com.sjdfaooli.entity.FunctionModel;

public class ArticleFragment extends AdFragment {

    /**
     * Twenty drawable ids. randomImageId picks one uniformly, so nextInt(20) returning 3 yields
     * img4.
     */
    private static final int[] imageIds = {
            R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4,
            R.mipmap.img5, R.mipmap.img6, R.mipmap.img7, R.mipmap.img8,
            R.mipmap.img9, R.mipmap.img10, R.mipmap.img11, R.mipmap.img12,
            R.mipmap.img13, R.mipmap.img14, R.mipmap.img15, R.mipmap.img16,
            R.mipmap.img17, R.mipmap.img18, R.mipmap.img19, R.mipmap.img20
    };
    private FunctionAdapter functionAdapter;
    private ArticleAdapter articleAdapter;
    private CheckTypeAdapter checkTypeAdapter;
    @BindView(R.id.rv_fun)
    RecyclerView rvFun;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qibStart;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;

    /**
     * Shared by randomImageId and shuffle, which both run on the loader's pool thread.
     */
    private Random random = new Random();
    // -1: nothing pending, 0-4: article, 5/6: category page, 10: photograph
    private int pendingAction = -1;
    /**
     * Index into the category strip. Values 0 to 3 each select a slice in loadArticles; any other
     * value leaves the list empty.
     */
    private int selectedType = 0;
    /**
     * Each load replaces this list rather than changing it, and then refreshArticles reads it on
     * the UI thread.
     */
    private List<DataModel> articles = new ArrayList<>();
    /**
     * Set by an article tap. navigatePending uses it only when pendingAction is -1.
     */
    private DataModel selectedData;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        // Five columns. A tapped cell's position becomes pendingAction, so positions 0 to 4 map to
        // the article cases in navigatePending.
        rvFun.setLayoutManager(new GridLayoutManager(mContext, 5));
        functionAdapter = new FunctionAdapter(FunctionModel.getData());
        rvFun.setAdapter(functionAdapter);
        functionAdapter.setOnItemClickListener((adapter, view, position) ->
                ArticleFragment.this.onFunctionClick(adapter, view, position)
        );

        checkList.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        checkTypeAdapter = new CheckTypeAdapter(CheckTypeModel.getCookType());
        checkList.setAdapter(checkTypeAdapter);
        checkTypeAdapter.setOnItemClickListener((adapter, view, position) ->
                ArticleFragment.this.onCheckTypeClick(adapter, view, position)
        );

        articleAdapter = new ArticleAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) ->
                ArticleFragment.this.onArticleClick(adapter, view, position)
        );

        qibStart.setOnClickListener(this::onPhotographClick);

        qib1.setOnClickListener(this::onVegetablesClick);

        qib2.setOnClickListener(this::onMeatClick);

        // The first load uses selectedType 0, which is the slice from 20 to 70.
        loadArticlesAsync();
    }

    @Override
    protected void lazyLoad() {
        // Posting to flFeed makes navigatePending run on the UI thread from the view's queue, not
        // inside lazyLoad itself.
        flFeed.post(this::navigatePending);
    }

    private void onFunctionClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        pendingAction = position;
        showAd();
    }

    private void onCheckTypeClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Every tap reloads, even a tap on the type already selected, so the list is reshuffled
        // and the images are reassigned.
        checkTypeAdapter.setCheckedPosition(position);
        selectedType = position;
        loadArticlesAsync();
    }

    private void onArticleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // pendingAction is left untouched, so an action that is already pending still wins in
        // navigatePending.
        selectedData = articleAdapter.getItem(position);
        showAd();
    }

    private void onPhotographClick(View view) {
        pendingAction = 10;
        showAd();
    }

    private void onVegetablesClick(View view) {
        pendingAction = 5;
        showAd();
    }

    private void onMeatClick(View view) {
        pendingAction = 6;
        showAd();
    }

    private void refreshArticles() {
        articleAdapter.setList(articles);
    }

    private void loadArticles() {
        // Each case skips the first 20 entries and takes 50. Type 1 is 70 to 120 and type 3 is 170
        // to 220, so the source needs at least 220 entries or subList throws.
        List<DataModel> source = DataLoader.getArticleList();
        List<DataModel> selected = null;
        switch (selectedType) {
            case 0:
                selected = source.subList(20, 70);
                break;
            case 1:
                selected = source.subList(70, 120);
                break;
            case 2:
                selected = source.subList(120, 170);
                break;
            case 3:
                selected = source.subList(170, 220);
                break;
        }

        List<DataModel> randomized = new ArrayList<>();
        if (selected != null) {
            // The slice is a view of source, so the img writes land on the same DataModel objects
            // that source holds.
            assignImages(selected);
            // Shuffling a copy leaves source and its order unchanged.
            randomized = shuffle(selected);
        }

        // Assigned on the pool thread. The UI thread sees the list only through refreshArticles.
        articles = randomized;
        mActivity.runOnUiThread(this::refreshArticles);
    }

    private void loadArticlesAsync() {
        // Each call creates a new three-thread pool, submits the single load task to it and shuts
        // it down, so its threads end once the task is done.
        ExecutorService pool = Executors.newFixedThreadPool(3);
        pool.submit(this::loadArticles);
        pool.shutdown();
    }

    private void assignImages(List<DataModel> list) {
        if (list == null) {
            return;
        }

        for (DataModel item : list) {
            assignImage(item);
        }
    }

    private void assignImage(DataModel item) {
        if (item == null) {
            return;
        }

        // The drawable id is stored as its decimal string.
        item.img = String.valueOf(randomImageId());
    }

    // Fisher-Yates shuffle on a copy of the list
    private List<DataModel> shuffle(List<DataModel> list) {
        List<DataModel> shuffled = new ArrayList<>(list);
        // With three items, index 2 swaps with a random slot from 0 to 2, then index 1 swaps with
        // slot 0 or 1. An empty or one-item list comes back as a plain copy.
        for (int index = shuffled.size() - 1; index > 0; index--) {
            int swapIndex = random.nextInt(index + 1);
            DataModel temp = shuffled.get(index);
            shuffled.set(index, shuffled.get(swapIndex));
            shuffled.set(swapIndex, temp);
        }
        return shuffled;
    }

    private int randomImageId() {
        return imageIds[random.nextInt(imageIds.length)];
    }

    // Carries out the action chosen before the ad was shown
    private void navigatePending() {
        // A tapped article opens only when no other action is pending. A value other than 0 to 6
        // or 10 falls through the switch and nothing opens.
        if (pendingAction != -1) {
            switch (pendingAction) {
                // Cases 0 to 4 open the ArticleModel entry whose index matches the tapped function
                // cell.
                case 0:
                    DetailArticleActivity.startWithArticle(mContext, ArticleModel.getData().get(0));
                    break;
                case 1:
                    DetailArticleActivity.startWithArticle(mContext, ArticleModel.getData().get(1));
                    break;
                case 2:
                    DetailArticleActivity.startWithArticle(mContext, ArticleModel.getData().get(2));
                    break;
                case 3:
                    DetailArticleActivity.startWithArticle(mContext, ArticleModel.getData().get(3));
                    break;
                case 4:
                    DetailArticleActivity.startWithArticle(mContext, ArticleModel.getData().get(4));
                    break;
                case 5:
                    launchActivity(VegetablesFragment.class);
                    break;
                case 6:
                    launchActivity(MeatFragment.class);
                    break;
                case 10:
                    launchActivity(PhotographActivity.class);
                    break;
            }

        } else if (selectedData != null) {
            DetailGeneralActivity.start(mContext, selectedData);
        }

        // Both choices are cleared even when no case matched, so each tap leads to at most one
        // navigation.
        pendingAction = -1;
        selectedData = null;
    }

}
