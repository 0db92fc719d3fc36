package com.bramerel.background.erase.effect.color.changer.Share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer values kept in the app's SharedPreferences.
 */
public class PrefsHelper {

    private static SharedPreferences prefs(Context context) {
        // All keys share one file named after the package.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or 0 when nothing is stored under the key.
     */
    public static int getInt(Context context, String key) {
        // A stored 0 and a missing key read the same.
        return prefs(context).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        // apply() writes to disk later, but getInt sees the new value at once.
        prefs(context).edit().putInt(key, value).apply();
    }
}
