/*
 * Base of the fragment pages: inflates the layout, binds the ButterKnife fields and builds the
 * views. showAd shows an interstitial ad and calls lazyLoad once it is closed.
 */
package galdenia.com.sjdfaooli.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import adsdk.AdSdk;
import butterknife.ButterKnife;

public abstract class AdFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    protected void showAd() {
        AdSdk.showInterstitial(mActivity, this::lazyLoad);
    }

    protected void showFeedAd(FrameLayout container) {
        AdSdk.showFeed(container);
    }

    protected void launchActivity(Class<?> target) {
        startActivity(new Intent(mContext, target));
    }
}
