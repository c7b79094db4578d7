package com.norbenix.firemen.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose MATCH_PARENT height works with showAsDropDown on Android 7 and later.
 * There a MATCH_PARENT drop-down covers the whole screen, anchor included, so the height is set
 * to the space left below the anchor before each show.
 */
public class Solve7PopupWindow extends PopupWindow {
    private final boolean mFillBelowAnchor;

    public Solve7PopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        mFillBelowAnchor = height == ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Every showAsDropDown overload ends here. An anchor that is not on screen keeps the height
     * given to the constructor.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (mFillBelowAnchor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visible = new Rect();
            if (anchor.getGlobalVisibleRect(visible)) {
                int below = anchor.getRootView().getHeight() - visible.bottom - yoff;
                if (below > 0) {
                    setHeight(below);
                }
            }
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
