// Stand-in for MPAndroidChart (com.github.mikephil.charting): the bar sets of a BarChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    /** Width of each bar in x units (1 is the distance between neighbouring x values). */
    public float getBarWidth() {
        return 0.85f;
    }
}
