/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a chart's y axis. */
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
