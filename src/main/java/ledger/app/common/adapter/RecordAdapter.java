/*
 * A list of bills: type icon and name, remark, time and amount, expenses with a minus sign.
 */
package ledger.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yhwylh.vhuoadqwe.R;

import java.util.List;

import bill.app.core.data.BillRecord;

public class RecordAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference, not copied, so the rows follow whatever this list holds when the adapter
     * next draws.
     */
    private final List<BillRecord> records;

    public RecordAdapter(Context context, List<BillRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the bill's own id rather than its position in the list.
        return records.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. bind sets every field, so no value from an
        // older bill stays on the row.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_bill_record, parent, false);
        // Type 0 is shown as an expense with -￥ and any other type with +￥, so a type-0 bill of
        // 12.3 reads -￥12.3.
        bind(view, records.get(position));
        return view;
    }

    /** Fills a bill row; the home page's list shows its rows the same way. */
    public static void bind(View view, BillRecord record) {
        ((ImageView) view.findViewById(R.id.item_record_iv)).setImageResource(record.getImageId());
        ((TextView) view.findViewById(R.id.item_record_tv_type)).setText(record.getTypeName());
        ((TextView) view.findViewById(R.id.item_record_tv_remark)).setText(record.getRemark());
        ((TextView) view.findViewById(R.id.item_record_tv_time)).setText(record.getTime());
        ((TextView) view.findViewById(R.id.item_record_tv_money))
                .setText((record.getType() == 0 ? "-￥" : "+￥") + record.getMoney());
    }
}
