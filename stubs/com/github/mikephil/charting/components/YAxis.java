// Stand-in for the chart library's YAxis. The library is a renderer and is not rebuilt here;
// this only holds what the code sets.
package com.github.mikephil.charting.components;

/**
 * A vertical axis; a chart has a left and a right one.
 */
public class YAxis extends AxisBase {
}
