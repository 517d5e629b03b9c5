// Stand-in for MPAndroidChart (com.github.mikephil.charting): a part of a chart that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    /** The parts the app switches off (description, legend, right axis) are not drawn at all. */
    public void setEnabled(boolean enabled) {
    }
}
