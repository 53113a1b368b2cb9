// Stand-in for the chart library's LineDataSet. The library is a renderer and is not rebuilt
// here; this only holds what the code sets.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A series drawn as a line.
 */
public class LineDataSet extends DataSet<Entry> {

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }
}
