// Stand-in for MPAndroidChart (com.github.mikephil.charting): maps chart values to view pixels.
package com.github.mikephil.charting.utils;

public class Transformer {
    private boolean mSwap;
    private float mHMin;
    private float mVMin;
    private float mHScale;
    private float mVScale;
    private float mLeft;
    private float mBottom;

    /**
     * Sets the mapping for x in [xMin, xMin + xRange] and y in [yMin, yMin + yRange] onto the
     * content of the view port, zoom and pan included. With swap x runs upwards and y to the right.
     */
    public void prepare(ViewPortHandler vp, float xMin, float xRange, float yMin, float yRange, boolean swap) {
        mSwap = swap;
        mHMin = swap ? yMin : xMin;
        mVMin = swap ? xMin : yMin;
        mHScale = vp.getContentRect().width() / (swap ? yRange : xRange) * vp.getScaleX();
        mVScale = vp.getContentRect().height() / (swap ? xRange : yRange) * vp.getScaleY();
        mLeft = vp.getContentRect().left + vp.getTransX();
        mBottom = vp.getContentRect().bottom + vp.getTransY();
    }

    /** Maps (x, y) value pairs in place to pixel pairs. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float h = mSwap ? pts[i + 1] : pts[i];
            float v = mSwap ? pts[i] : pts[i + 1];
            pts[i] = mLeft + (h - mHMin) * mHScale;
            pts[i + 1] = mBottom - (v - mVMin) * mVScale;
        }
    }
}
