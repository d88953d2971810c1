/*
 * Base for monthly chart screens. It builds a list whose header holds a bar chart, reads year and
 * month from the fragment arguments, and leaves filling the chart and list to subclasses through
 * setChartData and loadRecords. onCreateView runs initChart, which calls setupAxis (ending in
 * setChartData) and then loadRecords. setYearMonth repeats that sequence for a new month, and
 * reloadData refreshes the list rows in place.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.yhwylh.vhuoadqwe.R;

import bill.app.core.adapter.ChartItemAdapter;
import bill.app.core.data.BillDao;
import bill.app.core.data.ChartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表基类
 */
public abstract class BaseChartFragment extends Fragment {

	// 表格控件
	BarChart chart;
	// 列表控件
	ListView listView;
	// 列表头部控件
	TextView topText;
	// 年、月
	int year, month;
	/**
	 * 当月的账单
	 */
	List<ChartItem> records;
	/**
	 * Holds the same records list object as this fragment, so that list must be changed in place,
	 * never replaced.
	 */
	private ChartItemAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//1.找到子控件，初始化数据
		View root = inflater.inflate(R.layout.fragment_bill_incom_chart, container, false);
		listView = root.findViewById(R.id.frag_chart_lv);

		//2.接收activity传递的数据
		Bundle bundle = getArguments();
		// Arguments must be set before this runs: a missing Bundle fails here, and a missing key
		// reads as 0.
		year = bundle.getInt("year");
		month = bundle.getInt("month");
		records = new ArrayList<>();
		adapter = new ChartItemAdapter(getContext(), records);
		listView.setAdapter(adapter);

		//3.初始化Chart
		initChart();
		return root;
	}

	protected void initChart() {
		View view = this.getLayoutInflater().inflate(R.layout.bill_item_chartfrag_top, null);
		listView.addHeaderView(view);

		chart = view.findViewById(R.id.item_chartfrag_chart);
		topText = view.findViewById(R.id.item_chartfrag_top_tv);
		// 描述文本
		chart.getDescription().setEnabled(false);
		chart.setExtraOffsets(20f, 20f, 20f, 20f);

		setupAxis(year, month);
		loadRecords(year, month);
	}

	/**
	 * 从数据库查询记录
	 */
	protected abstract void loadRecords(int year, int month);

	/**
	 * 显示数据改变的方法，需要更新UI
	 */
	public void reloadData(int year, int month, int category) {
		// 从数据库查
		List<ChartItem> newData = BillDao.queryChartItems(year, month, category);
		// Clearing and refilling the shared list, rather than assigning a new one, keeps the
		// adapter pointing at the current data.
		records.clear();
		records.addAll(newData);
		// 更新一下adapter
		adapter.notifyDataSetChanged();
	}

	/**
	 * 设置轴
	 */
	protected void setupAxis(int year, int month) {
		XAxis xAxis = chart.getXAxis();
		// 对齐底部显示
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(true);
		xAxis.setLabelCount(31);
		xAxis.setTextSize(12f);
		// 文字格式化器
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				int day = (int) value;
				// 计算x轴的时间显示,只显示15天及月的第一天和最后一天

				switch (day) {
					case 0:
						return (month) + "-1";
					case 14:
						return (month) + "-15";
				}

				// X values are zero-based days. For month 4, value 29 gives 4-30 and value 30
				// gives an empty label. February always ends at 28, and a month outside 1 to 12
				// gets only the first and fifteenth labels.
				switch (month) {
					case 2:
						if (day == 27) {
							return (month) + "-28";
						}
						return "";
					case 1:
					case 3:
					case 5:
					case 7:
					case 8:
					case 10:
					case 12:
						if (day == 30) {
							return (month) + "-31";
						}
						return "";
					case 4:
					case 6:
					case 9:
					case 11:
						if (day == 29) {
							return (month) + "-30";
						}
						return "";
					default:
						return "";
				}
			}
		});
		xAxis.setYOffset(10f);

		setChartData(year, month);
	}

	/**
	 * 更新年份和月份
	 */
	public void setYearMonth(int year, int month) {
		this.year = year;
		this.month = month;

		chart.clear();
		chart.invalidate();
		setupAxis(year, month);

		// 重新查询数据
		loadRecords(year, month);
	}

	/**
	 * 配置图形的数据
	 */
	protected abstract void setChartData(int year, int month);

}
