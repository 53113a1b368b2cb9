// Stand-in for the chart library's BarEntry. The library is a renderer and is not rebuilt here;
// this only holds what the code sets.
package com.github.mikephil.charting.data;

/**
 * One bar: x is the bar's position, y its height.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
