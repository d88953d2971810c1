/*
 * Draws one month of income records (type 1) as a bar chart with one bar per day. Chart, topText,
 * year, month and reloadData come from BaseChartFragment. Both setYearMonth and onResume call
 * reloadData with the income type. loadRecords fills the bars and setChartData fixes the axis
 * range. A month with no income hides the chart and shows the text view instead.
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
 * 收入图表
 */
public class IncomChartFragment extends BaseChartFragment {

    /**
     * Passed to every BillDao query in this class; 1 selects income, the same value IncomeFragment
     * stores when saving.
     */
    int recordType = 1;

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
                //1 -- x=0
                //2 -- x=1
                BillRecord record = totalList.get(i);
                // Day d goes to index d - 1, e.g. a record on day 15 sets the bar at x = 14; a day
                // outside 1..31 throws IndexOutOfBoundsException. Records of the same day add up on
                // one bar.
                BarEntry entry = entries.get(record.getDay() - 1);
                entry.setY(entry.getY() + record.getMoney());
            }

            // create a dataset
            BaseDataSet<BarEntry> dataSet1 = new BarDataSet(entries, "");
            dataSet1.setValueTextColor(Color.BLACK);
            dataSet1.setValueTextSize(8);
            dataSet1.setColor(Color.parseColor("#006400"));
            dataSet1.setValueFormatter(new ValueFormatter() {
                /**
                 * 0.0 显示 空白 其他显示当前值
                 * @param value 要显示的值
                 * @return 显示的内容
                 */
                @Override
                public String getFormattedValue(float value) {
                    // Zero bars get no label, so empty days stay blank; other values print as
                    // plain float text, e.g. 12.5 shows as 12.5.
                    if (value == 0.0) {
                        return "";
                    } else {
                        return value + "";
                    }
                }
            });
            barDataSets.add(dataSet1);

            BarData data = new BarData(barDataSets);
            data.setBarWidth(0.2f);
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
        // The month total, rounded up, becomes the top of both y axes, e.g. 120.3 gives a maximum
        // of 121, and the axes start at 0.
        float total = (float) Math.ceil(BillDao.queryTotal(year, month, recordType));
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMaximum(total);
        rightAxis.setAxisMinimum(0f);
        // The axes are hidden but still set the bar scale.
        rightAxis.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMaximum(total);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(false);
        //隐藏左下角图示
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadData(year, month, recordType);
    }
}
