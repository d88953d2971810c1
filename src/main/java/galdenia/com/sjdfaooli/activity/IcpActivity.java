/*
 * Shows the app's ICP filing information.
 */
package galdenia.com.sjdfaooli.activity;

import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yhwylh.vhuoadqwe.R;

import galdenia.com.sjdfaooli.ad.BaseActivity;

/**
 * A text page that sets a fixed title and the icp string resource into the shared activity_text
 * layout, with a back button that closes it.
 */
public class IcpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("ICP备案");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.icp);
    }
}
