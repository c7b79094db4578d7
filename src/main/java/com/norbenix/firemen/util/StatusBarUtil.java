package com.norbenix.firemen.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtil {
    /** The status bar can take dark text (Android 6 and later). */
    public static final int LIGHT_MODE = 1;

    /** LIGHT_MODE where the status bar can take dark text, else 0. */
    public static int StatusBarLightMode(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? LIGHT_MODE : 0;
    }

    /** Dark status-bar text for LIGHT_MODE; any other type leaves the bar as it is. */
    public static void StatusBarLightMode(Activity activity, int type) {
        if (type == LIGHT_MODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Lets the window reach into a display cutout (notch) beside the status bar. */
    public static void liuStatusbar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }
}
