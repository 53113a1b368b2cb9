// Stand-in for the chart library's Description. The library is a renderer and is not rebuilt
// here; this only holds what the code sets.
package com.github.mikephil.charting.components;

/**
 * The description text of a chart.
 */
public class Description extends ComponentBase {
}
