/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the points of one line and its colour. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private int color = Color.rgb(140, 234, 255);

    /** Adds to the given list. No legend is drawn, so the label is not kept. */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public boolean addEntry(Entry entry) {
        return entries.add(entry);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
