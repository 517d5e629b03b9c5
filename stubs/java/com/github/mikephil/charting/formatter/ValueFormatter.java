// Stand-in for MPAndroidChart (com.github.mikephil.charting): turns values and axis positions into text.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    /** Text of a value or axis label: at most two decimals, none for whole numbers. */
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
