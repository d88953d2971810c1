/*
 * Draws one month of expense records (type 0) as red bars, one per day. It mirrors the income
 * chart, using the chart, topText, year, month and reloadData that BaseChartFragment provides.
 * setYearMonth and onResume both call reloadData with the expense type. loadRecords adds each
 * record's amount to its day's bar, and setChartData scales both y axes to the month total. With
 * no expense records the chart is hidden and topText is shown.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import bill.app.core.data.BillDao;
import bill.app.core.data.BillRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 支出图表
 */
public class OutcomChartFragment extends BaseChartFragment {

    /**
     * Passed to every BillDao query here; 0 selects expenses, the same value OutcomeFragment
     * stores on save.
     */
    int recordType = 0;

    /**
     * 读取这个月所有数据，根据日期进行分组显示
     */
    @Override
    protected void loadRecords(int year, int month) {
        List barDataSets = new ArrayList<>();
        List<BillRecord> totalList = BillDao.queryRecords(year, month, recordType);
        if (totalList.size() == 0) {
            //这个月这这种类型没有数据
            chart.setVisibility(View.GONE);
            topText.setVisibility(View.VISIBLE);
        } else {
            //有数据
            chart.setVisibility(View.VISIBLE);
            topText.setVisibility(View.GONE);

            List<BarEntry> entries = new ArrayList<>();
            //一个月有31天，设置31条信息
            for (int i = 0; i < 31; i++) {
                BarEntry barEntry = new BarEntry(i, 0);
                entries.add(barEntry);
            }
            for (int i = 0; i < totalList.size(); i++) {
                BillRecord record = totalList.get(i);
                //1号显示第一个柱形，对应的索引值为0，根据日期查找是哪个日期
                BarEntry entry = entries.get(record.getDay() - 1);
                entry.setY(entry.getY() + record.getMoney());
            }

            // create a dataset
            BaseDataSet<BarEntry> dataSet1 = new BarDataSet(entries, "");
            dataSet1.setValueTextColor(Color.BLACK);
            dataSet1.setValueTextSize(8);
            // Red bars mark expenses, while the income chart uses dark green.
            dataSet1.setColor(Color.RED);
            dataSet1.setValueFormatter(new ValueFormatter() {
                /**
                 * 0.0 不显示 其他显示当前值
                 * @param value 要显示的值
                 * @return 显示的内容
                 */
                @Override
                public String getFormattedValue(float value) {
                    // A 0 bar gets an empty label so days without spending show no text; other
                    // amounts print as float text, e.g. 8.0 shows as 8.0.
                    if (value == 0.0) {
                        return "";
                    } else {
                        return value + "";
                    }
                }
            });
            // create a data object with the data sets
            barDataSets.add(dataSet1);

            BarData data = new BarData(barDataSets);
            data.setBarWidth(0.2f);
            // set data
            chart.setData(data);
        }

    }

    @Override
    public void setYearMonth(int year, int month) {
        super.setYearMonth(year, month);
        reloadData(year, month, recordType);
    }

    /**
     * 需要修改这个月的收支最大值，更新坐标轴
     */
    @Override
    protected void setChartData(int year, int month) {
        // Rounding the month total up gives the axis ceiling, e.g. 99.2 gives 100, and both axes
        // run from 0 to that value.
        float total = (float) Math.ceil(BillDao.queryTotal(year, month, recordType));
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMaximum(total);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMaximum(total);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(false);
        //隐藏左下角图示
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Reloading on every resume with type 0 refreshes the chart after records change elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadData(year, month, recordType);
    }
}
