/*
 * Reserves a strip above each row that starts a new first-letter group and paints a grey bar with
 * that letter in it. getItemOffsets and onDraw both ask hasTitle, so the gaps that are made and
 * the bars that are drawn line up. Both read the letters from the shared list by layout position,
 * at the moment of layout or drawing.
 */
package com.norbenix.firemen.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.R;

import java.util.List;

/**
 * Draws a letter title above the first row of each first-letter group. The list is read at draw
 * time, so it must be the adapter's own list, kept in the adapter's order.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private static final int TITLE_BACKGROUND = 0xFFF2F2F2;

    private final List<CommonType> mData;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    /**
     * Pixel sizes fixed at construction from the display density: a 24dp bar and a 12dp text
     * inset.
     */
    private final int mTitleHeight;
    private final int mTextPadding;

    public TitleItemDecoration(Context context, List<CommonType> data) {
        mData = data;
        mTitleHeight = dp(context, 24);
        mTextPadding = dp(context, 12);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    private static int dp(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 24dp at density 1.33 is
        // 31.92, which gives 32 rather than 31.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A row starts a group when it is the first row or its letter differs from the row above.
     */
    private boolean hasTitle(int position) {
        // A position outside the list gets no title instead of an index error.
        if (position < 0 || position >= mData.size()) {
            return false;
        }
        return position == 0 || !mData.get(position).getFirstLetter()
                .equals(mData.get(position - 1).getFirstLetter());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only the top inset is set; onDraw paints the bar into this gap above the child.
        outRect.set(0, hasTitle(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (!hasTitle(position)) {
                continue;
            }
            // The bar ends at the child's top minus its top margin, so it fills exactly the space
            // that getItemOffsets reserved.
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - mTitleHeight;
            mPaint.setColor(TITLE_BACKGROUND);
            c.drawRect(left, top, right, bottom, mPaint);
            String letter = mData.get(position).getFirstLetter();
            // One Paint draws both the bar and the letter, so its colour is set again before each.
            mPaint.setColor(parent.getContext().getResources().getColor(R.color.colorTintText));
            mPaint.getTextBounds(letter, 0, letter.length(), mBounds);
            // Putting the baseline at top + (bar height + text height) / 2 centres the glyphs: a
            // 48px bar and a 20px-tall letter put the baseline 34px down, leaving 14px above and
            // 14px below.
            c.drawText(letter, left + mTextPadding, top + (mTitleHeight + mBounds.height()) / 2f, mPaint);
        }
    }
}
