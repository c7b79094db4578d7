package com.norbenix.firemen.util;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public class ToolUtil {

    /**
     * True when end is not before start. Both are dates in the same yyyy-MM-dd[ HH:mm:ss] form,
     * whose text order is their time order.
     */
    public static boolean checkDate(String start, String end) {
        return end.compareTo(start) >= 0;
    }

    /** The number in s, or defValue when s is empty or not a number. */
    public static float convertToFloat(String s, float defValue) {
        try {
            return Float.parseFloat(s);
        } catch (NullPointerException | NumberFormatException e) {
            return defValue;
        }
    }

    /** True when s holds a space or other white space. */
    public static boolean isKongGe(String s) {
        return s != null && s.matches(".*\\s.*");
    }

    /** Badge text: the count, or "999+" above 999. */
    public static String showMoreNum(int n) {
        return n > 999 ? "999+" : String.valueOf(n);
    }

    /** Gives every tab of the bar the given left and right margins, in dip. */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
