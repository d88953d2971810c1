/*
 * Base of the activity pages: sets the layout, binds the ButterKnife fields and builds the views.
 * showAd shows an interstitial ad and calls onShow once it is closed; onRefresh runs each time the
 * page comes back to the front.
 */
package galdenia.com.sjdfaooli.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import adsdk.AdSdk;
import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected AppCompatActivity activity;
    protected Context context;
    protected AppCompatActivity hostActivity;
    protected Context hostContext;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void onShow() {
    }

    protected void onRefresh() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = hostActivity = this;
        context = hostContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh();
    }

    protected void showAd() {
        AdSdk.showInterstitial(this, this::onShow);
    }

    protected void loadAd(FrameLayout... containers) {
        for (FrameLayout container : containers) {
            AdSdk.showFeed(container);
        }
    }

    protected void showTip(View view, String tip) {
        Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
    }
}
