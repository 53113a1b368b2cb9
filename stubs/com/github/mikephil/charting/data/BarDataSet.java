// Stand-in for the chart library's BarDataSet. The library is a renderer and is not rebuilt
// here; this only holds what the code sets.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A series drawn as bars.
 */
public class BarDataSet extends DataSet<BarEntry> {

    private float barBorderWidth;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }
}
