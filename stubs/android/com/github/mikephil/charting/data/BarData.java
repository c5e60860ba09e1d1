// Stand-in for MPAndroidChart's BarData, which no package registry here serves: the labels of the
// x axis and the series drawn over them.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarData {
    private final ArrayList<String> xVals;
    private final ArrayList<BarDataSet> dataSets;

    /**
     * The lists are kept as given. MPAndroidChart's BarData also works out its sets' value range
     * on construction.
     */
    public BarData(ArrayList<String> xVals, ArrayList<BarDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public ArrayList<BarDataSet> getDataSets() {
        return dataSets;
    }
}
