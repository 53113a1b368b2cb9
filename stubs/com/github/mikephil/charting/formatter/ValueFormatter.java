// Stand-in for the chart library's ValueFormatter. The library is a renderer and is not rebuilt
// here; this only carries the formatting callback the code supplies.
package com.github.mikephil.charting.formatter;

/**
 * Turns an axis value into the label shown for it.
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
