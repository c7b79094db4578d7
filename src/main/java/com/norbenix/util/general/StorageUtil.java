package com.norbenix.util.general;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the app's private preferences file "setting".
 */
public class StorageUtil {
    private static final String FILE = "setting";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored text, or null when none was saved. */
    public static String getSetting(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void saveSetting(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The stored flag, false when none was saved. */
    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
