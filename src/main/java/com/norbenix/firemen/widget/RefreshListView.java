package com.norbenix.firemen.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norbenix.firemen.View.JingDongHeaderLayout;
import com.norbenix.firemen.View.SecondFooterLayout;

/**
 * Pull-to-refresh ListView for XML layouts: JingDongHeaderLayout on top (as in RefreshView) and
 * a SecondFooterLayout below, which the screen switches to "no more data" through
 * getSecondFooterLayout().
 */
public class RefreshListView extends PullToRefreshListView {
    private final SecondFooterLayout mSecondFooterLayout;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHeaderLayout(new JingDongHeaderLayout(context));
        mSecondFooterLayout = new SecondFooterLayout(context);
        setFooterLayout(mSecondFooterLayout);
    }

    public SecondFooterLayout getSecondFooterLayout() {
        return mSecondFooterLayout;
    }
}
