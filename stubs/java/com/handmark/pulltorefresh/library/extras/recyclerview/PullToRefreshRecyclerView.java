/* Stand-in for the Android-PullToRefresh fork (com.handmark.pulltorefresh.library), which no registry serves:
   pull to refresh around an androidx RecyclerView. */
package com.handmark.pulltorefresh.library.extras.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        this(context, Mode.BOTH);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, Mode.BOTH);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, null, mode);
    }

    /**
     * The animation style is ignored, since this stub draws no default loading layout.
     */
    public PullToRefreshRecyclerView(Context context, Mode mode, AnimationStyle style) {
        super(context, null, mode);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }
}
