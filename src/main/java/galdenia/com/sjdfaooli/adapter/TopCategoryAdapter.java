/*
 * The meat page's strip of foods, by name.
 */
package galdenia.com.sjdfaooli.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yhwylh.vhuoadqwe.R;

import galdenia.com.sjdfaooli.entity.DataModel;

/**
 * Each cell shows only the food's title from item_text.
 */
public class TopCategoryAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public TopCategoryAdapter() {
        // No data is passed here, so the strip starts empty until a list is given to the adapter.
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // Only the title is bound; the category and text are not shown.
        holder.setText(R.id.tv_title, item.title);
    }
}
