/*
 * The month charts: the month's expense and income totals over two chart pages, expense first.
 * The buttons switch page; the calendar icon picks another month for both pages.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.yhwylh.vhuoadqwe.R;

import java.util.Arrays;
import java.util.Calendar;

import bill.app.core.data.BillDao;
import butterknife.BindView;
import galdenia.com.sjdfaooli.ad.AdFragment;
import galdenia.com.sjdfaooli.view.dialog.CalendarDialog;
import ledger.app.common.adapter.BillPagerAdapter;

/**
 * year and month choose the month for the texts and for both chart pages. The first month comes
 * from the calendar through the page arguments; later picks go through showMonth and setYearMonth.
 */
public class MonthChartFragment extends AdFragment {

    @BindView(R.id.chart_tv_date)
    TextView dateTv;
    @BindView(R.id.chart_tv_out)
    TextView outTv;
    @BindView(R.id.chart_tv_in)
    TextView inTv;
    @BindView(R.id.chart_btn_out)
    Button outBtn;
    @BindView(R.id.chart_btn_in)
    Button inBtn;
    @BindView(R.id.chart_vp)
    ViewPager chartVp;

    /**
     * Currently shown year and 1-based month, replaced when a month is picked in the calendar
     * dialog.
     */
    int year;
    int month;
    // the calendar dialog's last picked year position and month, handed back when it reopens
    int pickerYear = -1;
    /**
     * Both start at -1, meaning nothing has been picked yet, and that is what the dialog receives
     * on its first opening.
     */
    int pickerMonth = -1;
    /**
     * The pages are kept as fields so showMonth can reach their chart and call setYearMonth on
     * them.
     */
    private final BaseChartFragment outFragment = new OutcomChartFragment();
    private final BaseChartFragment inFragment = new IncomChartFragment();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_month_chart;
    }

    @Override
    protected void initViews() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        // One Bundle is shared by both pages and holds only the starting month; later months reach
        // the pages through setYearMonth.
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        outFragment.setArguments(bundle);
        inFragment.setArguments(bundle);
        // The list order makes page 0 expense and page 1 income, which is the numbering
        // setButtonStyle and onClick rely on.
        chartVp.setAdapter(new BillPagerAdapter(getChildFragmentManager(), Arrays.<Fragment>asList(outFragment, inFragment)));
        chartVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setButtonStyle(position);
            }
        });
        // The page listener fires only on a change, so the first page's button style is set here
        // by hand.
        setButtonStyle(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the counts and totals current after bills are added
        // elsewhere.
        showMonth();
    }

    private void showMonth() {
        dateTv.setText(year + "年" + month + "月账单");
        // Gives the count and total of the month's expense bills; for example, three bills give
        // "共3笔支出, ￥" followed by their sum.
        outTv.setText("共" + BillDao.queryRecords(year, month, 0).size() + "笔支出, ￥" + BillDao.queryTotal(year, month, 0));
        inTv.setText("共" + BillDao.queryRecords(year, month, 1).size() + "笔收入, ￥" + BillDao.queryTotal(year, month, 1));
        // The charts are updated only once both pages have a chart. Before then, the pages have
        // only the month set in initViews.
        if (outFragment.chart != null && inFragment.chart != null) {
            outFragment.setYearMonth(year, month);
            inFragment.setYearMonth(year, month);
        }
    }

    private void setButtonStyle(int page) {
        outBtn.setTextColor(page == 0 ? Color.WHITE : Color.BLACK);
        outBtn.setBackgroundColor(page == 0 ? Color.RED : Color.LTGRAY);
        inBtn.setTextColor(page == 1 ? Color.WHITE : Color.BLACK);
        // The checked income button is dark green, while the checked expense button is red; the
        // unchecked one is light grey.
        inBtn.setBackgroundColor(page == 1 ? Color.parseColor("#006400") : Color.LTGRAY);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chart_btn_out:
                chartVp.setCurrentItem(0);
                break;
            case R.id.chart_btn_in:
                chartVp.setCurrentItem(1);
                break;
            case R.id.chart_iv_rili:
                // Passing the last pick back lets the dialog reopen where the user left it.
                CalendarDialog dialog = new CalendarDialog(mContext, pickerYear, pickerMonth);
                dialog.show();
                dialog.setDialogSize();
                dialog.setOnDateSelectedListener((position, pickedYear, pickedMonth) -> {
                    // The dialog's position is stored for the next opening, and pickedYear becomes
                    // the year shown.
                    pickerYear = position;
                    pickerMonth = pickedMonth;
                    year = pickedYear;
                    month = pickedMonth;
                    // Redraws the header, the totals and both charts for the picked month.
                    showMonth();
                });
                break;
        }
    }
}
