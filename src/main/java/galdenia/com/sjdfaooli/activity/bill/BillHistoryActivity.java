/*
 * Shows one month's bill records in a list, starting at the current month, and lets the user pick
 * another month from a calendar dialog or delete a record by long press. Every load goes through
 * loadRecords, which refills the single records list the adapter was built on and then notifies
 * the adapter. A delete removes the row through BillDao and then from that same list.
 */
package galdenia.com.sjdfaooli.activity.bill;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yhwylh.vhuoadqwe.R;

import ledger.app.common.adapter.RecordAdapter;
import bill.app.core.data.BillDao;
import bill.app.core.data.BillRecord;

import galdenia.com.sjdfaooli.view.dialog.CalendarDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BillHistoryActivity extends AppCompatActivity {

    //日期：
    int year;
    /**
     * month is 1-based (January is 1), and only initDate sets year and month.
     */
    int month;

    List<BillRecord> records;
    RecordAdapter adapter;

    ListView listView;
    TextView timeText;

    //日历对话框上次选中的位置和月份，再次打开时传回给对话框
    int pickerPosition = -1;
    int pickerMonth = -1;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.history_iv_back:
                finish();
                break;

            case R.id.history_iv_rili:
                CalendarDialog dialog = new CalendarDialog(this, pickerPosition, pickerMonth);
                dialog.show();

                dialog.setDialogSize();

                dialog.setOnDateSelectedListener(new CalendarDialog.DateSelectListener() {

                    @Override
                    public void onDateSelected(int position, int year, int month) {

                        // The listener's year and month parameters shadow the fields, so the
                        // header and the loaded data follow the picked date while the fields keep
                        // the starting month.
                        timeText.setText(year + "年" + month + "月");

                        //加载year年month月的数据：
                        loadRecords(year, month);

                        pickerPosition = position;
                        pickerMonth = month;
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_history);

        listView = findViewById(R.id.history_lv);
        timeText = findViewById(R.id.history_tv_time);

        // Created once and handed to the adapter; later loads and deletes change its contents
        // instead of replacing the list.
        records = new ArrayList<>();

        adapter = new RecordAdapter(this, records);
        listView.setAdapter(adapter);

        initDate();

        timeText.setText(year + "年" + month + "月");

        //加载数据
        loadRecords(year, month);

        setupLongClickDelete();
    }

    /**
     * 初始化年月
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12: March reads 2 and is stored as
        // 3.
        month = calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 加载year年month月的记录
     */
    private void loadRecords(int year, int month) {
        List<BillRecord> temp = BillDao.getRecordsByMonth(year, month);

        // Clearing before addAll keeps rows of the previously shown month from staying in the
        // list.
        records.clear();
        records.addAll(temp);

        //通知刷新
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置账单条目长按事件(删除)
     */
    private void setupLongClickDelete() {
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes records directly, because the adapter was built on this list.
                BillRecord r = records.get(position);
                showDeleteDialog(r);
                return false;
            }
        });
    }

    /**
     * 弹出删除记录对话框
     */
    private void showDeleteDialog(BillRecord r) {
        // Deletion runs only from the positive button; the negative button has no listener and
        // just dismisses. The database row is deleted by id first, then the same object is removed
        // from the in-memory list and the adapter refreshed, so no reload from BillDao is needed.
        final int recordId = r.getId();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示信息")
                .setMessage("您确定要删除这条记录么？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BillDao.deleteById(recordId);

                        records.remove(r);
                        adapter.notifyDataSetChanged();
                    }
                });
        builder.create().show();
    }
}
