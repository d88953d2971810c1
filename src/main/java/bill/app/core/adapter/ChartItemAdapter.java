/*
 * The month chart's list: one row per bill type with its share of the month and its total.
 */
package bill.app.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yhwylh.vhuoadqwe.R;

import java.util.List;
import java.util.Locale;

import bill.app.core.data.ChartItem;

/**
 * Binds ChartItem rows to the item_chart_type layout. The list is held as given, so rows appear in
 * the order the caller built them.
 */
public class ChartItemAdapter extends BaseAdapter {

    private final Context context;
    private final List<ChartItem> items;

    public ChartItemAdapter(Context context, List<ChartItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, because every field below is set again for each
        // position. A row is inflated only when the list has none to recycle.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_chart_type, parent, false);
        // The ratio is stored as a fraction and shown as a percent with two decimals, so 0.256
        // shows as 25.60%. The total is appended to the yuan sign as the float's own text, so 12.5
        // shows as ￥12.5.
        ChartItem item = items.get(position);
        ((ImageView) view.findViewById(R.id.item_chart_iv)).setImageResource(item.getImageId());
        ((TextView) view.findViewById(R.id.item_chart_tv_type)).setText(item.getTypeName());
        ((TextView) view.findViewById(R.id.item_chart_tv_ratio))
                .setText(String.format(Locale.CHINA, "%.2f%%", item.getRatio() * 100));
        ((TextView) view.findViewById(R.id.item_chart_tv_total)).setText("￥" + item.getTotal());
        return view;
    }
}
