/*
 * Draws a column of index letters and turns touches on it into list scrolls. The letter list is
 * rebuilt from ALL_LETTERS whenever the source data or the real-index flag changes. Drawing and
 * touch handling use the same cell height and column top, so a touch lands on the letter drawn
 * there. The hint TextView and the layout manager are optional; without them a touch is just
 * consumed.
 */
package com.norbenix.firemen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norbenix.firemen.R;
import com.norbenix.firemen.widget.indexbar.CommonType;

import java.util.ArrayList;
import java.util.List;

/**
 * Side index of letters for a list of CommonType rows. Touching a letter shows it in the hint
 * TextView and scrolls the list to the first row with that letter; letting go hides the hint.
 */
public class IndexBar extends View {
    private static final String ALL_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxCellHeight;
    private List<String> mLetters = new ArrayList<>();
    private List<CommonType> mSourceData = new ArrayList<>();
    private boolean mNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(getResources().getColor(R.color.colorNormText));
        mMaxCellHeight = mPaint.getFontSpacing() * 1.5f;
        // Field initialisers have already run, so the source list is empty here; with the flag
        // false, all 27 letters are listed.
        buildLetters();
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * True shows only the letters that occur in the source data; false shows A to Z and #.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        mNeedRealIndex = needRealIndex;
        buildLetters();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * The list is kept, but the letters are read from it only here: call again after changing it.
     */
    public IndexBar setmSourceData(List<CommonType> sourceData) {
        mSourceData = sourceData != null ? sourceData : new ArrayList<CommonType>();
        buildLetters();
        invalidate();
        return this;
    }

    private void buildLetters() {
        mLetters = new ArrayList<>();
        for (int i = 0; i < ALL_LETTERS.length(); i++) {
            String letter = String.valueOf(ALL_LETTERS.charAt(i));
            // With a real index and an empty source, no letter is kept.
            if (!mNeedRealIndex || findPosition(letter) >= 0) {
                mLetters.add(letter);
            }
        }
    }

    private int findPosition(String letter) {
        for (int i = 0; i < mSourceData.size(); i++) {
            // Only the first matching row is returned, and a row whose first letter is null never
            // matches.
            if (letter.equals(mSourceData.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Letters share the height evenly, but no cell is taller than one and a half text lines; the
     * column is centred vertically.
     */
    private float cellHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, 540 px of inner height and 27 letters give 20 px a cell; 1000 px gives
        // about 37 px, which a cap of 30 px brings down to 30. With no letters the height is 0,
        // and onTouchEvent checks for that.
        return mLetters.isEmpty() ? 0 : Math.min(height / (float) mLetters.size(), mMaxCellHeight);
    }

    private float columnTop() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // In the 1000 px case, 27 cells of 30 px take 810 px, leaving 190 px, so the column starts
        // 95 px below the top padding.
        return getPaddingTop() + (height - cellHeight() * mLetters.size()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mPaint.measureText("W") * 2) + getPaddingLeft() + getPaddingRight();
        // Asks for the whole 27-letter column at the capped cell height, whatever the current
        // letters are; resolveSize lets the parent's limits shrink it.
        int height = (int) (mMaxCellHeight * ALL_LETTERS.length()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        float top = columnTop();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // ascent is negative, so this centres the text between its ascent and descent inside the
        // cell.
        float baseline = (cell - fm.ascent - fm.descent) / 2f;
        for (int i = 0; i < mLetters.size(); i++) {
            canvas.drawText(mLetters.get(i), x, top + cell * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                if (cell <= 0) {
                    return true;
                }
                // A touch above the column gives a negative index and one below it an index past
                // the end; the clamp turns these into the first and the last letter.
                int index = (int) ((event.getY() - columnTop()) / cell);
                index = Math.max(0, Math.min(mLetters.size() - 1, index));
                String letter = mLetters.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setText(letter);
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                }
                int position = findPosition(letter);
                if (position >= 0 && mLayoutManager != null) {
                    // An offset of 0 puts the row at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                // Returning true for every action, ACTION_DOWN included, keeps the rest of the
                // gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
            default:
                return true;
        }
    }
}
