// Stand-in for the chart library's Legend. The library is a renderer and is not rebuilt here;
// this only holds what the code sets.
package com.github.mikephil.charting.components;

/**
 * The legend of a chart.
 */
public class Legend extends ComponentBase {
}
