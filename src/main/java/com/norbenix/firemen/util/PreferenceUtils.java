package com.norbenix.firemen.util;

import android.content.Context;

import com.norbenix.firemen.MyApplication;

/** Flags kept in the app's preferences file "preference". */
public class PreferenceUtils {

    public static boolean getBoolean(String key, boolean defValue) {
        return MyApplication.getContext().getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
