package com.norbenix.firemen.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children can be dragged and pinch-zoomed (1x to 4x). The children are
 * scaled about their top-left corner and then moved, so a content point p shows at
 * p * scale + translation. After each change the listener gets the whole current state, not a
 * step: scaleView(scale, scale) and transView(translationX, translationY), in pixels. That is how
 * CadPresenter and CadUwb place the markers they keep outside this layout.
 */
public class ZoomLayout extends FrameLayout {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private ViewChangeListener mListener;
    private int mContentWidth;
    private int mContentHeight;
    private float mScale = MIN_SCALE;
    private float mTransX;
    private float mTransY;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    /** Set when the pointers change, so the next move only picks up the new position. */
    private boolean mResetLast;

    public interface ViewChangeListener {
        void transView(float toXDelta, float toYDelta);

        void scaleView(float scaleWidth, float scaleHeight);
    }

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                // Keeps the content point under the fingers' focus where it is.
                float ratio = scale / mScale;
                mTransX = detector.getFocusX() - (detector.getFocusX() - mTransX) * ratio;
                mTransY = detector.getFocusY() - (detector.getFocusY() - mTransY) * ratio;
                mScale = scale;
                apply(true);
                return true;
            }
        });
    }

    public void setViewChangeListener(ViewChangeListener listener) {
        mListener = listener;
    }

    /**
     * The unzoomed size of the content, which limits panning; until it is set the layout's own
     * size is used.
     */
    public void setContentSize(int width, int height) {
        mContentWidth = width;
        mContentHeight = height;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mResetLast = false;
                mScaleDetector.onTouchEvent(event);
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mResetLast = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mResetLast = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mResetLast) {
                    mResetLast = false;
                } else if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mTransX += event.getX() - mLastX;
                    mTransY += event.getY() - mLastY;
                    apply(false);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Keeps the content covering the layout, moves the children and tells the listener.
     */
    private void apply(boolean scaled) {
        int contentWidth = mContentWidth > 0 ? mContentWidth : getWidth();
        int contentHeight = mContentHeight > 0 ? mContentHeight : getHeight();
        mTransX = Math.max(Math.min(0, getWidth() - contentWidth * mScale), Math.min(0, mTransX));
        mTransY = Math.max(Math.min(0, getHeight() - contentHeight * mScale), Math.min(0, mTransY));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(mScale);
            child.setScaleY(mScale);
            child.setTranslationX(mTransX);
            child.setTranslationY(mTransY);
        }
        if (mListener != null) {
            if (scaled) {
                mListener.scaleView(mScale, mScale);
            }
            mListener.transView(mTransX, mTransY);
        }
    }
}
