/*
 * The article home's category strip; the checked category is shown in red.
 */
package galdenia.com.sjdfaooli.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yhwylh.vhuoadqwe.R;

import android.graphics.Color;

import java.util.List;

import galdenia.com.sjdfaooli.entity.CheckTypeModel;

public class CheckTypeAdapter extends BaseQuickAdapter<CheckTypeModel, BaseViewHolder> {

    /**
     * Index of the highlighted category. It starts at 0, so the first name is red before any call
     * to setCheckedPosition.
     */
    private int checkedPosition = 0;

    public CheckTypeAdapter(List<CheckTypeModel> data) {
        super(R.layout.item_text, data);
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // Every row is rebound, because both the old and the new checked row must change colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckTypeModel item) {
        holder.setText(R.id.tv_title, item.name);
        // getItemPosition gives this item's index in the adapter's data. For example, with
        // checkedPosition 2 the third name is red and the others are dark grey.
        holder.setTextColor(R.id.tv_title, getItemPosition(item) == checkedPosition ? Color.RED : Color.DKGRAY);
    }
}
