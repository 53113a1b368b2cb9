// Stand-in for the chart library's BarData. The library is a renderer and is not rebuilt here;
// this only holds what the code sets.
package com.github.mikephil.charting.data;

import java.util.Arrays;

/**
 * Bar data sets, with the width of one bar in x axis units.
 */
public class BarData extends ChartData<BarDataSet> {

    private float barWidth;

    public BarData(BarDataSet... dataSets) {
        this.dataSets.addAll(Arrays.asList(dataSets));
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
