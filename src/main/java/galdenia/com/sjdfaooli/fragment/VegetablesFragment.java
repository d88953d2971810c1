/*
 * Shows a two-column grid of goods that are loaded off the main thread. When the user taps one, it
 * remembers the item, calls showAd, and opens the item's detail screen the next time onShow runs.
 * Data flows from DataLoader on a pool thread into dataList, then to the adapter on the UI thread.
 * selectedItem is the hand-off between a tap and onShow.
 */
package galdenia.com.sjdfaooli.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yhwylh.vhuoadqwe.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import galdenia.com.sjdfaooli.ad.BaseActivity;
import galdenia.com.sjdfaooli.activity.DetailSelfActivity;
import galdenia.com.sjdfaooli.activity.SearchActivity;
import galdenia.com.sjdfaooli.adapter.GoodsAdapter;
import galdenia.com.sjdfaooli.decoration.GridSpaceDecoration;
import galdenia.com.sjdfaooli.util.DataLoader;
import galdenia.com.sjdfaooli.entity.DataModel;

public class VegetablesFragment extends BaseActivity {

	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.iv_banner)
	ImageView ivBanner;
	@BindView(R.id.topBar)
	QMUITopBarLayout topBar;

	private GoodsAdapter adapter;
	private List<DataModel> dataList;
	private DataModel selectedItem;
	private int category = -1;
	private String searchKeyword;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_vegetables;
	}

	@Override
	protected void initView() {
		topBar.setTitle("蔬菜大全");
		topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

		adapter = new GoodsAdapter();

		rv.setLayoutManager(new GridLayoutManager(activity, 2));
		rv.addItemDecoration(new GridSpaceDecoration(
				2, QMUIDisplayHelper.dp2px(context, 16), QMUIDisplayHelper.dp2px(context, 13)));
		rv.setAdapter(adapter);
		adapter.setOnItemClickListener((adapter, view, position) -> selectItem(adapter, view, position));

		loadDataAsync();
	}

	@Override
	protected void onShow() {
		// Posting to the top bar defers openSelected until after onShow returns and the current UI
		// message has been handled.
		topBar.post(() -> openSelected());
	}

	/**
	 * 打开所选的项目
	 */
	private void openSelected() {

		if (selectedItem != null) {
			//进一步查看
			DetailSelfActivity.start(context, selectedItem, 1);
		} else if (category != -1) {
			//返回搜索界面
			switch (category) {
				case 0:
					SearchActivity.start(context, "蔬菜大全", 0);
					break;
				default:
					SearchActivity.start(context, searchKeyword, 100);
					break;
			}
		}
		// Cleared whichever branch ran, so each tap opens at most one detail screen and a later
		// onShow does not reopen it.
		selectedItem = null;
	}

	/**
	 * 返回
	 */
	private void onBackClick(View v) {
		finish();
	}

	/**
	 * 选择项目
	 */
	private void selectItem(BaseQuickAdapter<?, ?> adapter, View view, int position) {
		// Looks the item up by position in the field adapter; the callback's own adapter argument
		// is not used.
		selectedItem = this.adapter.getItem(position);
		showAd();
	}

	/**
	 * 刷新适配器
	 */
	private void refreshAdapter() {

		adapter.setList(dataList);

	}

	/**
	 * 加载数据
	 */
	private void loadData() {

		dataList = DataLoader.search("茎");
		// Adapters must be updated on the UI thread, so the refresh is handed back there once the
		// search has filled dataList.
		activity.runOnUiThread(() -> refreshAdapter());
	}

	/**
	 * 异步加载数据
	 */
	private void loadDataAsync() {

		ExecutorService pool = Executors.newFixedThreadPool(3);
		pool.submit(() -> loadData());
		pool.shutdown();
	}
}
