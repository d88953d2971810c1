/*
 * The bill home: this month's expense and income, the budget left, today's totals and bills, and
 * buttons to record a bill and to open the history. The eye icon hides and shows the amounts; the
 * budget text sets the month budget.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yhwylh.vhuoadqwe.R;

import java.util.Calendar;

import bill.app.core.data.BillDao;
import bill.app.core.data.BillRecord;
import butterknife.BindView;
import galdenia.com.sjdfaooli.activity.bill.BillHistoryActivity;
import galdenia.com.sjdfaooli.activity.bill.BillRecordActivity;
import galdenia.com.sjdfaooli.ad.AdFragment;
import ledger.app.common.adapter.RecordAdapter;

/**
 * refresh reads the current day and month from the calendar and fills both the list and the top
 * texts from BillDao. It runs on each resume and after each budget or visibility change, so the
 * texts always come from a fresh query.
 */
public class BillFragment extends AdFragment {

    @BindView(R.id.main_lv)
    RecyclerView todayLv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.item_mainlv_top_tv_out)
    TextView topOutTv;
    @BindView(R.id.item_mainlv_top_iv_hide)
    ImageView topShowIv;
    @BindView(R.id.item_mainlv_top_tv_in)
    TextView topInTv;
    @BindView(R.id.item_mainlv_top_tv_budget)
    TextView topbudgetTv;
    @BindView(R.id.item_mainlv_top_tv_day)
    TextView topConTv;

    /**
     * The row layout and adapter are built in initViews, and refresh replaces the whole list.
     */
    private BaseQuickAdapter<BillRecord, BaseViewHolder> adapter;
    /**
     * The eye-icon state is kept only in this field, so it goes back to shown when the fragment is
     * recreated.
     */
    private boolean amountsShown = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        adapter = new BaseQuickAdapter<BillRecord, BaseViewHolder>(R.layout.item_bill_record) {
            @Override
            protected void convert(BaseViewHolder holder, BillRecord item) {
                // RecordAdapter.bind fills each row view from the bill record.
                RecordAdapter.bind(holder.itemView, item);
            }
        };
        todayLv.setLayoutManager(new LinearLayoutManager(mContext));
        todayLv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes a bill saved in BillRecordActivity appear when the user
        // comes back.
        refresh();
    }

    private SharedPreferences preferences() {
        // The budget lives in its own "budget" preferences file under the key "budget".
        return mContext.getSharedPreferences("budget", Context.MODE_PRIVATE);
    }

    private void refresh() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3; every BillDao query here takes
        // the 1-based month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Today's bills are listed even when amounts are hidden; only the money texts are masked.
        adapter.setList(BillDao.queryDayRecords(year, month, day));
        // In hidden mode the method returns before any total is queried, so no amounts reach the
        // views.
        if (!amountsShown) {
            topOutTv.setText("￥****");
            topInTv.setText("￥****");
            topbudgetTv.setText("￥****");
            topConTv.setText("今日支出 ￥****  收入 ￥****");
            topShowIv.setImageResource(R.mipmap.ic_hide);
            return;
        }
        // A type argument of 0 is paired with the expense texts and 1 with the income texts.
        float out = BillDao.queryTotal(year, month, 0);
        topOutTv.setText("￥" + out);
        topInTv.setText("￥" + BillDao.queryTotal(year, month, 1));
        float budget = preferences().getFloat("budget", 0f);
        // A stored 0 (the default when no budget is set) shows the prompt instead of an amount.
        // Otherwise the remainder is budget minus this month's expense; for example, 3000 − 1250.5
        // shows "￥1749.5", and the value goes negative once spending passes the budget.
        topbudgetTv.setText(budget == 0f ? "设置预算" : "￥" + (budget - out));
        topConTv.setText("今日支出 ￥" + BillDao.queryDayTotal(year, month, day, 0)
                + "  收入 ￥" + BillDao.queryDayTotal(year, month, day, 1));
        topShowIv.setImageResource(R.mipmap.ic_show);
    }

    private void showBudgetDialog() {
        EditText input = new EditText(mContext);
        // Decimal number input without the signed flag, so the keyboard offers no minus sign.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(mContext)
                .setTitle("设置预算")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    // Blank input is ignored and the stored budget is kept.
                    if (!text.isEmpty()) {
                        preferences().edit().putFloat("budget", Float.parseFloat(text)).apply();
                        // Redraws at once so the new remainder shows without leaving the page.
                        refresh();
                    }
                })
                .show();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_btn_edit:
                launchActivity(BillRecordActivity.class);
                break;
            case R.id.main_btn_more:
                launchActivity(BillHistoryActivity.class);
                break;
            case R.id.item_mainlv_top_tv_budget:
                showBudgetDialog();
                break;
            case R.id.item_mainlv_top_iv_hide:
                // Flips the state; refresh then redraws either the masked or the real texts,
                // together with the matching icon.
                amountsShown = !amountsShown;
                refresh();
                break;
        }
    }
}
