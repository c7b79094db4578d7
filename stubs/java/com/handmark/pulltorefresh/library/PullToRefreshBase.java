/* Stand-in for the Android-PullToRefresh fork (com.handmark.pulltorefresh.library), which no registry serves:
   a vertical LinearLayout around a scrollable view. Dragging down at its top (or up at its bottom) past the
   header's (footer's) content size starts a refresh and calls the listener; onRefreshComplete hides it again. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only these four modes exist, fixed at construction; the library also has a
     * manual-refresh-only mode and lets the mode change at runtime.
     */
    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

    public enum AnimationStyle { ROTATE, FLIP }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final Mode mMode;
    private final int mTouchSlop;
    /**
     * There is no default header or footer: with none set, a pull still scrolls and refreshes but
     * shows nothing, whereas the library supplies its own loading layouts.
     */
    private LoadingLayoutBase mHeader;
    private LoadingLayoutBase mFooter;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    /** 0 before the pull shows, 1 pulling, 2 far enough to release. */
    private int mState;
    private float mStartY;
    /** 1 while pulling down from the top, -1 while pulling up from the bottom, 0 otherwise. */
    private int mDirection;

    protected PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMode = mode;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void setHeaderLayout(LoadingLayoutBase header) {
        removeView(mHeader);
        mHeader = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterLayout(LoadingLayoutBase footer) {
        removeView(mFooter);
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mDirection = 0;
        // Jumps back at once; the library animates the return with a smooth scroll.
        scrollTo(0, 0);
        if (mHeader != null) {
            mHeader.reset();
        }
        if (mFooter != null) {
            mFooter.reset();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Header and footer take no room: negative margins put them just above and below the view,
        // where scrolling this layout reveals them.
        hide(mHeader, widthSpec, true);
        hide(mFooter, widthSpec, false);
        super.onMeasure(widthSpec, heightSpec);
    }

    private void hide(View v, int widthSpec, boolean above) {
        if (v == null) {
            return;
        }
        v.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        if (above) {
            lp.topMargin = -v.getMeasuredHeight();
        } else {
            lp.bottomMargin = -v.getMeasuredHeight();
        }
    }

    /** Tracks the gesture; returns true once it has become a pull. */
    private boolean track(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mStartY = e.getY();
            mDirection = 0;
            mState = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mDirection == 0 && !mRefreshing) {
            float dy = e.getY() - mStartY;
            if (dy > mTouchSlop && (mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH)
                    && !mRefreshableView.canScrollVertically(-1)) {
                mDirection = 1;
            } else if (dy < -mTouchSlop && (mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH)
                    && !mRefreshableView.canScrollVertically(1)) {
                mDirection = -1;
            }
        }
        return mDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!track(e)) {
            return e.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        LoadingLayoutBase layout = mDirection > 0 ? mHeader : mFooter;
        int size = layout != null && layout.getContentSize() > 0
                ? layout.getContentSize() : (int) (60 * getResources().getDisplayMetrics().density);
        int distance = (int) Math.max(0, (e.getY() - mStartY) * mDirection / 2);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, -mDirection * distance);
                if (layout != null) {
                    layout.onPull(distance / (float) size);
                    int state = distance >= size ? 2 : 1;
                    if (state != mState) {
                        mState = state;
                        if (state == 2) {
                            layout.releaseToRefresh();
                        } else {
                            layout.pullToRefresh();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (distance < size) {
                    onRefreshComplete();
                    return true;
                }
                int direction = mDirection;
                mDirection = 0;
                mRefreshing = true;
                // Snaps to the content size without animation, where the library scrolls there
                // smoothly.
                scrollTo(0, -direction * size);
                if (layout != null) {
                    layout.refreshing();
                }
                if (mListener != null) {
                    if (direction > 0) {
                        mListener.onPullDownToRefresh(this);
                    } else {
                        mListener.onPullUpToRefresh(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
