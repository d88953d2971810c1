/*
 * Income entry screen on top of BaseRecordFragment: it adds income categories (type 1) to the
 * shared type list, starts on the 其他 entry, and stores each bill as income.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import com.yhwylh.vhuoadqwe.R;

import bill.app.core.data.BillDao;
import bill.app.core.data.TypeBean;

import java.util.List;

public class IncomeFragment extends BaseRecordFragment {

    @Override
    public void initTypeAdapter() {
        super.initTypeAdapter();
        List<TypeBean> incomes = BillDao.queryTypes(1);
        typeList.addAll(incomes);
        typeAdapter.notifyDataSetChanged();
        typeText.setText("其他");
        typeIcon.setImageResource(R.mipmap.in_qt_fs);
        bill.setImageId(R.mipmap.in_qt_fs);
    }

    @Override
    public void saveRecord() {
        // The type is set just before saving, so any type already on bill is overwritten with
        // income.
        bill.setType(1);
        BillDao.saveBill(bill);
    }
}
