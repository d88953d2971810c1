/*
 * The record screen's grid of bill types; the type at selectedPosition is shown as chosen.
 */
package bill.app.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yhwylh.vhuoadqwe.R;

import java.util.List;

import bill.app.core.data.TypeBean;

/**
 * Binds bill types to the item_record_type layout, one grid cell each, in the order of the given
 * list.
 */
public class TypeGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<TypeBean> types;
    /**
     * Index of the highlighted cell, starting at the first type. Callers write it directly, and
     * the grid shows a change only when its cells are bound again, for example after
     * notifyDataSetChanged.
     */
    public int selectedPosition = 0;

    public TypeGridAdapter(Context context, List<TypeBean> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not used. Each cell therefore
        // starts from the layout's own state before its icon, name and background are set.
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_type, parent, false);
        TypeBean type = types.get(position);
        ImageView icon = view.findViewById(R.id.item_type_iv);
        TextView name = view.findViewById(R.id.item_type_tv);
        icon.setImageResource(type.getImageId());
        name.setText(type.getTypeName());
        // The background is set in both cases, so only the cell at selectedPosition is tinted and
        // every other cell is transparent. A selectedPosition outside the list tints no cell.
        view.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
        return view;
    }
}
