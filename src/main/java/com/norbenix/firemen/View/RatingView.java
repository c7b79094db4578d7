package com.norbenix.firemen.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norbenix.firemen.R;

/**
 * A row of five stars drawn with a Path: the first getStar ones filled, the rest grey. While the
 * view is clickable (the default), touching a star sets the rating to it and reports it.
 */
public class RatingView extends View {
    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mFilledColor;
    private final int mEmptyColor;
    private final float mDefaultSize;
    private final float mGap;
    private int mStars;
    private OnRatingChangeListener mListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDefaultSize = 20 * density;
        mGap = 6 * density;
        mFilledColor = getResources().getColor(R.color.colorYellow);
        mEmptyColor = getResources().getColor(R.color.buttonGrey);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /**
     * Shows the given number of stars, kept to 0..5. It does not call the listener.
     */
    public void setStar(int stars) {
        mStars = Math.max(0, Math.min(STAR_COUNT, stars));
        invalidate();
    }

    /** Star size: the height, but no more than fits five stars and four gaps in the width. */
    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mGap * (STAR_COUNT - 1)) / STAR_COUNT;
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mDefaultSize * STAR_COUNT + mGap * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) mDefaultSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        buildStar(size);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            mPaint.setColor(i < mStars ? mFilledColor : mEmptyColor);
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (size + mGap), top);
            canvas.drawPath(mStar, mPaint);
            canvas.restore();
        }
    }

    /** A five-pointed star in a size x size box, first point straight up. */
    private void buildStar(float size) {
        mStar.reset();
        float c = size / 2f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? c : c * 0.4f;
            float x = c + (float) (r * Math.cos(angle));
            float y = c - (float) (r * Math.sin(angle)) + c * 0.05f;
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = starSize();
            int stars = size <= 0 ? 0 : (int) ((event.getX() - getPaddingLeft()) / (size + mGap)) + 1;
            stars = Math.max(1, Math.min(STAR_COUNT, stars));
            // A tap always reports, even on the star already shown; a drag reports each change.
            if (stars != mStars || action == MotionEvent.ACTION_DOWN) {
                setStar(stars);
                if (mListener != null) {
                    mListener.onRatingChange(stars);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }
}
