/*
 * Lets any code show a toast without holding an activity; the forms without a duration pass
 * LENGTH_SHORT to the forms that take one.
 */
package com.norbenix.firemen.util;

import android.widget.Toast;

import com.norbenix.firemen.MyApplication;

/** Toasts shown through the application context, short unless a duration is given. */
public class ToastUtil {

    public static void showMessage(String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(int resId) {
        showMessage(resId, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String msg, int duration) {
        // Toast.makeText needs a thread with a Looper, which is normally the main thread.
        Toast.makeText(MyApplication.getContext(), msg, duration).show();
    }

    public static void showMessage(int resId, int duration) {
        Toast.makeText(MyApplication.getContext(), resId, duration).show();
    }
}
