/* Stand-in for the Android-PullToRefresh fork (com.handmark.pulltorefresh.library), which no registry serves:
   the base of custom header/footer views that PullToRefreshBase drives through a pull. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    /** Height in pixels that must be pulled to trigger a refresh. */
    public abstract int getContentSize();

    public abstract void onPull(float scaleOfLayout);

    public abstract void pullToRefresh();

    public abstract void releaseToRefresh();

    public abstract void refreshing();

    public abstract void reset();

    public void setPullLabel(CharSequence pullLabel) {
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
    }
}
