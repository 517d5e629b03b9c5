// Stand-in for MPAndroidChart (com.github.mikephil.charting): the entry a tap selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
