/*
 * Shows a short or long toast from a text or a string resource; the resource forms look up the
 * text through the context and pass it to the text forms.
 */
package com.norbenix.util.general;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts, short or long, from a text or a string resource.
 */
public class MessageUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, int resId) {
        showLongToast(context, context.getString(resId));
    }
}
