// Stand-in for the chart library's Entry. The library is a renderer and is not rebuilt here;
// this only holds what the code sets.
package com.github.mikephil.charting.data;

/**
 * One point of a data set: x is the position on the x axis, y the value.
 */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
