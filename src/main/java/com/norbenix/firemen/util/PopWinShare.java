/*
 * A popup built from pop_win_share and sized to its content. Both rows share one listener, which
 * tells them apart by the view id ll1 or ll2.
 */
package com.norbenix.firemen.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norbenix.firemen.R;

/**
 * The title-bar menu of two rows, ll1 and ll2, whose taps go to the caller's listener.
 */
public class PopWinShare extends PopupWindow {

    public PopWinShare(Activity activity, View.OnClickListener listener, String firstItem, String secondItem) {
        super(View.inflate(activity, R.layout.pop_win_share, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ll1 and ll2 must be TextViews in the layout, or these assignments throw a
        // ClassCastException.
        TextView first = getContentView().findViewById(R.id.ll1);
        TextView second = getContentView().findViewById(R.id.ll2);
        first.setText(firstItem);
        second.setText(secondItem);
        first.setOnClickListener(listener);
        second.setOnClickListener(listener);
        setOutsideTouchable(true);
    }
}
