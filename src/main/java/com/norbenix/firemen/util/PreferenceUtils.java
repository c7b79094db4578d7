/*
 * Reads and writes boolean flags in one private preferences file, which is fetched through the
 * application context on every call.
 */
package com.norbenix.firemen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbenix.firemen.MyApplication;

/** Flags kept in the app's preferences file "preference". */
public class PreferenceUtils {

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() updates memory at once, so the next getBoolean sees the new value; the write to
        // disk happens in the background.
        preferences().edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences("preference", Context.MODE_PRIVATE);
    }
}
