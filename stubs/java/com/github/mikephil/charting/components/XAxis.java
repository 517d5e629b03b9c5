// Stand-in for MPAndroidChart (com.github.mikephil.charting): the axis of the entries' x values, drawn
// under the chart (left of a horizontal one).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
