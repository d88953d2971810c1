/*
 * Expense entry screen on top of BaseRecordFragment: it adds expense categories (type 0) to the
 * shared type list, starts on the 其他 entry, and stores each bill as an expense.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import com.yhwylh.vhuoadqwe.R;

import bill.app.core.data.BillDao;
import bill.app.core.data.TypeBean;

import java.util.List;

public class OutcomeFragment extends BaseRecordFragment {

    @Override
    public void initTypeAdapter() {
        super.initTypeAdapter();
        List<TypeBean> outcomes = BillDao.queryTypes(0);
        typeList.addAll(outcomes);
        typeAdapter.notifyDataSetChanged();
        typeText.setText("其他");
        typeIcon.setImageResource(R.mipmap.ic_qita_fs);
    }

    @Override
    public void saveRecord() {
        // Setting the type here overrides whatever type bill held, so every save from this screen
        // is recorded as an expense.
        bill.setType(0);
        BillDao.saveBill(bill);
    }
}
