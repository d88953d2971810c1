/*
 * The second bill home: today's bills in a list, and buttons to record a bill, open the
 * calculator and open the history.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import android.view.View;
import android.widget.ListView;

import com.yhwylh.vhuoadqwe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import bill.app.core.data.BillDao;
import bill.app.core.data.BillRecord;
import butterknife.BindView;
import galdenia.com.sjdfaooli.activity.bill.BillHistoryActivity;
import galdenia.com.sjdfaooli.activity.bill.BillRecordActivity;
import galdenia.com.sjdfaooli.activity.bill.CalculatorActivity;
import galdenia.com.sjdfaooli.ad.AdFragment;
import ledger.app.common.adapter.RecordAdapter;

/**
 * Shows only today's bills. The fragment owns the record list; onResume refills it from BillDao
 * and then tells RecordAdapter to redraw.
 */
public class BillTwoFragment extends AdFragment {

    @BindView(R.id.main_lv)
    ListView todayLv;

    /**
     * This single list instance is handed to RecordAdapter once and is then only changed in place.
     */
    private final List<BillRecord> records = new ArrayList<>();
    private RecordAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bill_two;
    }

    @Override
    protected void initViews() {
        // mContext is set in onAttach, which runs before onCreateView calls initViews, so it is
        // available here.
        adapter = new RecordAdapter(mContext, records);
        todayLv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // This runs on every resume, so bills recorded in the launched activities show on return.
        super.onResume();
        Calendar calendar = Calendar.getInstance();
        // Clearing first keeps today's bills from being added a second time on each resume.
        records.clear();
        // Calendar.MONTH is 0-based; the +1 gives the 1–12 month used by BillDao.
        records.addAll(BillDao.queryDayRecords(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)));
        // The ListView redraws only after this notification, because the list was changed
        // directly.
        adapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_btn_edit:
                launchActivity(BillRecordActivity.class);
                break;
            case R.id.main_btn_calculator:
                launchActivity(CalculatorActivity.class);
                break;
            case R.id.main_btn_more:
                launchActivity(BillHistoryActivity.class);
                break;
        }
    }
}
