/*
 * Searches the food articles by title and text. Mode 0 opens the whole list under the given
 * title; mode 100 opens with the keyword already searched. A result opens its detail page.
 */
package galdenia.com.sjdfaooli.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yhwylh.vhuoadqwe.R;

import galdenia.com.sjdfaooli.ad.BaseActivity;
import galdenia.com.sjdfaooli.adapter.ArticleAdapter;
import galdenia.com.sjdfaooli.util.DataLoader;

/**
 * A list of DataLoader.search results for the text in the keyword box. The list is refreshed on
 * open and on each press of the search button.
 */
public class SearchActivity extends BaseActivity {

    private ArticleAdapter adapter;
    private EditText keywordEdit;

    public static void start(Context context, String keyword, int mode) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("keyword", keyword).putExtra("mode", mode));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        String keyword = getIntent().getStringExtra("keyword");
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle(keyword);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        keywordEdit = findViewById(R.id.et_keyword);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        // Every result opens DetailSelfActivity with type 1.
        adapter.setOnItemClickListener((a, view, position) -> DetailSelfActivity.start(this, adapter.getItem(position), 1));
        findViewById(R.id.btn_search).setOnClickListener(v -> search());
        // Only mode 100 puts the keyword into the box. In any other mode the box starts empty and
        // the keyword serves only as the bar title.
        if (getIntent().getIntExtra("mode", 0) == 100) {
            keywordEdit.setText(keyword);
        }
        // The first search runs at once, so in modes other than 100 it runs with an empty string.
        search();
    }

    private void search() {
        // Leading and trailing spaces are trimmed. The adapter's list is replaced by the new
        // results each time.
        adapter.setList(DataLoader.search(keywordEdit.getText().toString().trim()));
    }
}
