// Stand-in for MPAndroidChart (com.github.mikephil.charting): a value axis on one side of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }
}
