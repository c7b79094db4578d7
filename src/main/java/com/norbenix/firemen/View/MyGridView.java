/*
 * A GridView that measures itself tall enough to hold all of its items instead of taking the
 * height its parent offers.
 */
package com.norbenix.firemen.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//自定义GridView，覆写onMeasure方法
public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The height spec passed to the parent's measure pass is replaced with an AT_MOST spec, so
     * GridView sizes itself to its full content height. The width spec is passed on unchanged.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //以AT_MOST模式展开高度，显示全部条目
        int mExpandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting Integer.MAX_VALUE right by two keeps the size inside the bits a MeasureSpec has
        // left after its two mode bits.
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }

}
