/*
 * Draws the theme's list divider between RecyclerView rows or columns. getItemOffsets reserves a
 * gap the size of the divider after each child, to the right or below, and onDraw then paints the
 * divider into that gap for every attached child, the last one included. The orientation, held to
 * one of two constants, picks which side and line direction are used.
 */
package com.norbenix.firemen.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用来自定义RecyclerView下划线工具类
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    /**
     * One attribute only, so the divider is read from index 0 of the styled array.
     */
    public static final int[] ATRRS = new int[]{android.R.attr.listDivider,
    };
//    项目列表的方向，水平或垂直。
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private Drawable mDivider;
    private int mOrientation;
    private Context mContext;

    public MyDecoration(Context context, int orientation) {
        this.mContext = context;
        // 获取主题中定义的分割线
        TypedArray a = context.obtainStyledAttributes(ATRRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        // 获取分割线方向
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Any value other than 0 or 1 throws, so mOrientation is always one of the two constants.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * 通过getItemOffsets方法给每一个item一个偏移量，确保我们能在每一个item的空隙画上分割线。
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == HORIZONTAL_LIST) {
            //如果是水平方向，则每列右面绘制一条分割线，所以row宽设置为0，col宽为divider的宽度
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        } else {
            //如果是垂直方向，每行底部绘制一条分割线，所以row宽设置一个divider的高，col宽为0
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }
    }

    /**
     * 绘制分割线，由于我们在getItemOffsets方法中预留了空隙，所以在这里绘制的分割线将会显示在空隙中
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A horizontal list separates columns, so it needs vertical lines; a vertical list needs
        // horizontal ones.
        if (mOrientation == HORIZONTAL_LIST) {
            drawVerticalLine(c, parent, state);
        } else {
            drawHorizontalLine(c, parent, state);
        }
    }

    /**
     * 画横向分割线
     */
    public void drawHorizontalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Lines span the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Starts just past the bottom margin, where the inset from getItemOffsets lies: a
            // child bottom of 100, margin 4 and divider height 2 give bounds 104 to 106.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     *     画竖向分割线
     */
    public void drawVerticalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Same scheme sideways: child right 50, right margin 0 and divider width 2 give a line
            // from 50 to 52, spanning the height inside vertical padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
