// Stand-in for MPAndroidChart (com.github.mikephil.charting): the labelled colour keys under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
