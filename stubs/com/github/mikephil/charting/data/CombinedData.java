// Stand-in for the chart library's CombinedData. The library is a renderer and is not rebuilt
// here; this only holds what the code sets.
package com.github.mikephil.charting.data;

/**
 * Bar data and line data shown on one chart. getDataSets() lists the bar sets first, then the
 * line sets.
 */
public class CombinedData extends ChartData<DataSet<?>> {

    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) {
        barData = data;
        collectDataSets();
    }

    public void setData(LineData data) {
        lineData = data;
        collectDataSets();
    }

    private void collectDataSets() {
        dataSets.clear();
        if (barData != null) {
            dataSets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            dataSets.addAll(lineData.getDataSets());
        }
    }
}
