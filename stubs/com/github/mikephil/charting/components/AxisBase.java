// Stand-in for the chart library's AxisBase. The library is a renderer and is not rebuilt here;
// this only holds what the code sets.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Settings shared by the x and y axes.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private int gridColor;
    private float gridLineWidth;
    private int axisLineColor;
    private float axisLineWidth;
    private int textColor;
    private float textSize;
    private int labelCount;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    /**
     * @param count upper bound of labels shown
     * @param force whether exactly count labels must be shown
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * @return the formatter last set, or null if none was
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
