/*
 * Shows one article: its title, its picture when it has one, and its text. The other detail
 * pages are this page opened from other lists.
 */
package galdenia.com.sjdfaooli.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yhwylh.vhuoadqwe.R;

import galdenia.com.sjdfaooli.ad.BaseActivity;
import galdenia.com.sjdfaooli.entity.ArticleModel;
import galdenia.com.sjdfaooli.entity.DataModel;

public class DetailArticleActivity extends BaseActivity {

    static void open(Context context, Class<?> page, String title, String content, String img) {
        context.startActivity(new Intent(context, page)
                .putExtra("title", title).putExtra("content", content).putExtra("img", img));
    }

    public static void startWithArticle(Context context, ArticleModel article) {
        open(context, DetailArticleActivity.class, article.title, article.content, null);
    }

    public static void startWithData(Context context, DataModel data) {
        open(context, DetailArticleActivity.class, data.title, data.content, data.img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        // img is a drawable id in decimal, given to the articles of the article list
        String img = getIntent().getStringExtra("img");
        ImageView image = findViewById(R.id.iv_image);
        if (img != null) {
            image.setImageResource(Integer.parseInt(img));
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
