/*
 * A list of food articles: picture, title and the start of the text.
 */
package galdenia.com.sjdfaooli.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yhwylh.vhuoadqwe.R;

import galdenia.com.sjdfaooli.entity.DataModel;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_content, item.content);
        // img is a drawable id in decimal; items without one show no picture
        holder.setGone(R.id.iv_image, item.img == null);
        if (item.img != null) {
            holder.setImageResource(R.id.iv_image, Integer.parseInt(item.img));
        }
    }
}
