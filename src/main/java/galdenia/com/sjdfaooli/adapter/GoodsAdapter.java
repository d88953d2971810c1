/*
 * The vegetables page's grid of foods: name and the start of the text.
 */
package galdenia.com.sjdfaooli.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yhwylh.vhuoadqwe.R;

import galdenia.com.sjdfaooli.entity.DataModel;

public class GoodsAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public GoodsAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_content, item.content);
        holder.setGone(R.id.iv_image, true);
    }
}
