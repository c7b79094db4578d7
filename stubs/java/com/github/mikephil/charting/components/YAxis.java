/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a chart's y axis. */
package com.github.mikephil.charting.components;

/** The fixed value range and number of grid lines of a y axis. */
public class YAxis {
    private boolean enabled = true;
    private float axisMinimum;
    private float axisMaximum;
    private int labelCount = 6;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Kept between 2 and 25; the labels are always spread evenly, so force changes nothing. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }
}
