// Stand-in for the chart library's DataSet. The library is a renderer and is not rebuilt here;
// this only holds what the code sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled, single-coloured series of entries.
 */
public abstract class DataSet<T extends Entry> {

    private final List<T> values;
    private final String label;
    private int color;
    private boolean highlightEnabled = true;
    private boolean drawValues = true;

    /**
     * @param values the entries, kept as given; null means none
     * @param label  the name shown in the legend
     */
    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
    }

    public List<T> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
