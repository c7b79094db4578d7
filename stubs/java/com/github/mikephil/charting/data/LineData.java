/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the data sets of a line chart. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public void addEntry(Entry entry, int dataSetIndex) {
        dataSets.get(dataSetIndex).addEntry(entry);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
