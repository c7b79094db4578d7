/*
 * A pull-to-refresh RecyclerView. Only the constructor that takes an AttributeSet, which is the
 * one used when the view is inflated from XML, installs JingDongHeaderLayout as the header. The
 * other constructors keep the library's default header.
 */
package com.norbenix.firemen.View;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class RefreshView extends PullToRefreshRecyclerView {

    public RefreshView(Context context) {
        super(context);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setHeaderLayout(new JingDongHeaderLayout(context));
    }

    public RefreshView(Context context, Mode mode) {
        super(context, mode);
    }

    public RefreshView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }
}
