/*
 * Shows the privacy policy (0) or the user agreement (1).
 */
package galdenia.com.sjdfaooli.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yhwylh.vhuoadqwe.R;

import galdenia.com.sjdfaooli.ad.BaseActivity;

/**
 * Shows one of two string resources in the shared activity_text layout, chosen by the type extra
 * that start puts in.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Activity activity, int type) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, which is the policy. Any value other than 0 shows the
        // user agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle(policy ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
