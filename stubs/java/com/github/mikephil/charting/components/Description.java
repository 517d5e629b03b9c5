// Stand-in for MPAndroidChart (com.github.mikephil.charting): a text in the chart's bottom right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
