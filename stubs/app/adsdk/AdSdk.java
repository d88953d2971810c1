/*
 * Stand-in for the ad SDK, which is not rebuilt here: it shows no ad and hands control straight
 * back, as the real SDK does once an ad is closed.
 */
package adsdk;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdSdk {

    /** Shows no interstitial and runs the after-ad action at once. */
    public static void showInterstitial(Activity activity, Runnable onClosed) {
        onClosed.run();
    }

    /** Shows no feed ad: the container stays empty. */
    public static void showFeed(ViewGroup container) {
    }

    private AdSdk() {
    }
}
