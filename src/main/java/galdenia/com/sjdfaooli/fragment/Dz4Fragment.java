/*
 * Shows a live clock, today's date, a horizontal news strip and a four-column category grid, plus
 * a feed ad in flFeed. A Timer posts a clock update to the UI thread every 100 ms until the
 * fragment is destroyed. Data loads on a
 * separate thread and is handed to both adapters on the UI thread. lazyLoad posts navigatePending,
 * which opens pendingItem if one is set and then clears it.
 */
package galdenia.com.sjdfaooli.fragment;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yhwylh.vhuoadqwe.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import galdenia.com.sjdfaooli.activity.DetailArticleActivity;
import galdenia.com.sjdfaooli.ad.AdFragment;
import galdenia.com.sjdfaooli.adapter.CategoryAdapter;
import galdenia.com.sjdfaooli.adapter.NewsAdapter;
import galdenia.com.sjdfaooli.decoration.GridSpaceDecoration;
import galdenia.com.sjdfaooli.util.DataLoader;
import galdenia.com.sjdfaooli.util.TimeFormatter;
import galdenia.com.sjdfaooli.entity.DataModel;

public class Dz4Fragment extends AdFragment {

    private NewsAdapter newsAdapter;
    private CategoryAdapter categoryAdapter;
    private List<DataModel> newsData;
    private List<DataModel> categoryData;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(com.youth.banner.R.id.time)
    TextView time;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    private DataModel pendingItem;

    /**
     * Created with the fragment, scheduled once in initViews and cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dz4;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        // The date text is set once when the views are built. Only the clock text is refreshed by
        // the timer.
        String today = dateFormat.format(new Date());
        tvDate.setText(today);

        // Refreshes the clock every 100 ms
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the view update is posted to the UI
                // thread. The null check covers ticks that arrive when time is not bound.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (time != null) {
                            time.setText(TimeFormatter.format(System.currentTimeMillis(), timeFormat));
                        }
                    }
                });
                Log.i("8989", "run: ");
            }
        };
        // No delay before the first tick, then a 100 ms period, so the seconds field changes
        // within about a tenth of a second.
        timer.schedule(task, 0, 100);

        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL,
                false));
        newsAdapter = new NewsAdapter();
        rv.setAdapter(newsAdapter);
        // A tap keeps the item and shows the ad; lazyLoad then opens it.
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            pendingItem = newsAdapter.getItem(position);
            showAd();
        });

        rv1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // The first argument, 4, matches the grid's span count.
        rv1.addItemDecoration(new GridSpaceDecoration(4, QMUIDisplayHelper.dp2px(mContext, 5), QMUIDisplayHelper.dp2px(mContext, 5)));
        categoryAdapter = new CategoryAdapter();
        rv1.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            pendingItem = categoryAdapter.getItem(position);
            showAd();
        });

        startLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    protected void lazyLoad() {
        flFeed.post(this::navigatePending);
    }

    private void startLoading() {
        // Posting delays the thread start until the UI thread has worked through flFeed's queue.
        flFeed.post(this::loadDataInBackground);
    }

    private void navigatePending() {
        if (pendingItem != null) {
            DetailArticleActivity.startWithData(mContext, pendingItem);
        }
        pendingItem = null;
    }

    private void showData() {
        // Only the first 30 news items are shown, so the list must hold at least 30 or subList
        // throws.
        newsAdapter.setList(newsData.subList(0, 30));
        categoryAdapter.setList(categoryData);
    }

    private void loadData() {
        // Both lists are fetched off the UI thread, and only then is showData posted.
        newsData = DataLoader.getDataList();
        categoryData = DataLoader.getByCategory("品种");
        mActivity.runOnUiThread(this::showData);
    }

    private void loadDataInBackground() {
        new Thread(this::loadData).start();
    }

}
