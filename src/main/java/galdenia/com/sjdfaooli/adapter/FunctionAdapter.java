/*
 * The article home's grid of function cells: icon and name.
 */
package galdenia.com.sjdfaooli.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yhwylh.vhuoadqwe.R;

import java.util.List;

import galdenia.com.sjdfaooli.entity.FunctionModel;

/**
 * Binds the name and icon of each FunctionModel into item_function; clicks are not handled here.
 */
public class FunctionAdapter extends BaseQuickAdapter<FunctionModel, BaseViewHolder> {

    public FunctionAdapter(List<FunctionModel> data) {
        // The given list becomes the adapter's data, with one cell per entry.
        super(R.layout.item_function, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FunctionModel item) {
        holder.setText(R.id.tv_title, item.name);
        // icon is a resource id from R.mipmap and is set as it is.
        holder.setImageResource(R.id.iv_image, item.icon);
    }
}
