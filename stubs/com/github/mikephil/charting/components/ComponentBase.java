// Stand-in for the chart library's ComponentBase. The library is a renderer and is not rebuilt
// here; this only holds what the code sets.
package com.github.mikephil.charting.components;

/**
 * Common base of the chart parts that can be switched off.
 */
public abstract class ComponentBase {

    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
