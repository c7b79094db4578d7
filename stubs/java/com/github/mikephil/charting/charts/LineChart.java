/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a line-chart View; nothing sets data yet, so it draws only its background. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;

public class LineChart extends View {
    private final YAxis axisRight = new YAxis();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisRight() {
        return axisRight;
    }
}
