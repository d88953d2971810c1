/*
 * The clock page's strip of news titles.
 */
package galdenia.com.sjdfaooli.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yhwylh.vhuoadqwe.R;

import galdenia.com.sjdfaooli.entity.DataModel;

/**
 * Each row shows only the news item's title from item_text.
 */
public class NewsAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public NewsAdapter() {
        // Built with no list, so the strip stays empty until data is given to the adapter.
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // Only the title is bound; the item's content is not shown.
        holder.setText(R.id.tv_title, item.title);
    }
}
