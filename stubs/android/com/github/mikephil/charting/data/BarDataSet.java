// Stand-in for MPAndroidChart's BarDataSet, which no package registry here serves: the bars of one
// series, its label and its colour.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    /**
     * This stub keeps one colour with its own fixed default. MPAndroidChart keeps a list of
     * colours, and getColor gives the first.
     */
    private int color = 0xFF1565C0;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
