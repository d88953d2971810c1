/*
 * The personalised-ad switch, kept in the app's preferences; on until the user turns it off.
 */
package galdenia.com.sjdfaooli.ad;

import android.content.Context;
import android.content.SharedPreferences;

import galdenia.com.sjdfaooli.App;

public final class AdSettings {

    private static final String KEY = "personalized_ad";

    private static SharedPreferences preferences() {
        return App.instance.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedAdEnabled() {
        return preferences().getBoolean(KEY, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY, enabled).apply();
    }

    private AdSettings() {
    }
}
