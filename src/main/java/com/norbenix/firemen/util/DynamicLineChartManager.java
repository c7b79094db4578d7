package com.norbenix.firemen.util;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

/**
 * Feeds a LineChart one line that grows a point at a time. The x of a point is its time in
 * seconds after the first point: epoch milliseconds do not fit a float's precision.
 */
public class DynamicLineChartManager {
    private final LineChart lineChart;
    private final LineData lineData;
    private long firstMillis;

    public DynamicLineChartManager(LineChart lineChart, String name, int color) {
        this.lineChart = lineChart;
        LineDataSet dataSet = new LineDataSet(new ArrayList<Entry>(), name);
        dataSet.setColor(color);
        lineData = new LineData(dataSet);
        lineChart.setData(lineData);
    }

    public void addEntry(int value, long timeMillis) {
        if (lineData.getDataSetByIndex(0).getEntryCount() == 0) {
            firstMillis = timeMillis;
        }
        lineData.addEntry(new Entry((timeMillis - firstMillis) / 1000f, value), 0);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /** A max below min is ignored, keeping the previous range. */
    public void setYAxis(float max, float min, int labelCount) {
        if (max < min) {
            return;
        }
        YAxis axis = lineChart.getAxisLeft();
        axis.setAxisMaximum(max);
        axis.setAxisMinimum(min);
        axis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    public void setDescription(String text) {
        lineChart.getDescription().setText(text);
        lineChart.invalidate();
    }
}
