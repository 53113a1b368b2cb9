// Stand-in for the chart library's LineData. The library is a renderer and is not rebuilt here;
// this only holds what the code sets.
package com.github.mikephil.charting.data;

import java.util.Arrays;

/**
 * Line data sets.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        this.dataSets.addAll(Arrays.asList(dataSets));
    }
}
