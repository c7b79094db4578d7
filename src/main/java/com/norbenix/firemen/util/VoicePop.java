package com.norbenix.firemen.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The voice-recording panel: the caller's view, full width at the bottom of the screen.
 */
public class VoicePop extends PopupWindow {

    public VoicePop(Activity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
