package com.norbenix.firemen.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice ticker. It shows the tips one at a time, sliding the next one in from below
 * every few seconds while attached to a window and holding more than one tip. A tap reports the
 * position of the tip on show.
 */
public class TipView extends TextView {
    private static final long SWITCH_INTERVAL_MS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mTips = new ArrayList<>();
    private int mPosition;
    private OnItemClickListener mListener;

    private final Runnable mSwitchTip = new Runnable() {
        @Override
        public void run() {
            mPosition = (mPosition + 1) % mTips.size();
            showTip(true);
            scheduleNext();
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            if (mListener != null && !mTips.isEmpty()) {
                mListener.onItemClick(mPosition);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Copies the list and starts again from its first tip. An empty or null list clears the text
     * and stops switching.
     */
    public void setTipList(List<String> tips) {
        mTips.clear();
        if (tips != null) {
            mTips.addAll(tips);
        }
        mPosition = 0;
        showTip(false);
        scheduleNext();
    }

    private void showTip(boolean animate) {
        setText(mTips.isEmpty() ? "" : mTips.get(mPosition));
        if (animate) {
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(300);
            startAnimation(in);
        }
    }

    /** Only one switch is ever pending, and none without a window or a second tip. */
    private void scheduleNext() {
        mHandler.removeCallbacks(mSwitchTip);
        if (mTips.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mSwitchTip, SWITCH_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mSwitchTip);
        super.onDetachedFromWindow();
    }
}
