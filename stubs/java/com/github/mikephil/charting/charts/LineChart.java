/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a line-chart View that draws each data set as a polyline between the left axis's min and max. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** No axis labels, legend, touch or animation: grid lines, lines with dots and the description. */
public class LineChart extends View {
    private static final float INSET = 8f;

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is kept here but never read when drawing, unlike MPAndroidChart, which also
     * draws a right axis.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Nothing is cached: the next draw reads the data as it is. */
    public void notifyDataSetChanged() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + INSET;
        float top = getPaddingTop() + INSET;
        float width = getWidth() - getPaddingRight() - INSET - left;
        float height = getHeight() - getPaddingBottom() - INSET - top;
        // The range comes only from the left axis's minimum and maximum, which stay 0 unless set,
        // giving a span of 1; MPAndroidChart instead computes the range from the data unless a
        // minimum or maximum is set.
        float yMin = axisLeft.getAxisMinimum();
        float ySpan = axisLeft.getAxisMaximum() - yMin;
        if (ySpan <= 0) {
            ySpan = 1;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        if (axisLeft.isEnabled()) {
            paint.setColor(Color.LTGRAY);
            int lines = axisLeft.getLabelCount();
            for (int i = 0; i < lines; i++) {
                float y = top + height * i / (lines - 1);
                canvas.drawLine(left, y, left + width, y, paint);
            }
        }
        if (data != null) {
            float xMin = Float.MAX_VALUE;
            float xMax = -Float.MAX_VALUE;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                LineDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                    xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
                }
            }
            float xSpan = xMax > xMin ? xMax - xMin : 1;
            paint.setStrokeWidth(3);
            for (int s = 0; s < data.getDataSetCount(); s++) {
                LineDataSet set = data.getDataSetByIndex(s);
                paint.setColor(set.getColor());
                path.reset();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float x = left + width * (e.getX() - xMin) / xSpan;
                    float y = top + height * (1 - (e.getY() - yMin) / ySpan);
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                    canvas.drawCircle(x, y, 4, paint);
                }
                canvas.drawPath(path, paint);
            }
        }
        String text = description.getText();
        if (text != null && !text.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawText(text, getWidth() - getPaddingRight() - INSET, getHeight() - getPaddingBottom() - INSET, paint);
        }
    }
}
