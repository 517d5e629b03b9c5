// Stand-in for MPAndroidChart (com.github.mikephil.charting): the zoom and pan of a chart's content.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    private final RectF mContent = new RectF();
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX;
    private float mTransY;

    /**
     * Takes scale and translation from the given matrix as the new zoom (at least 1) and pan of the
     * content; the pan is kept within the zoomed content.
     */
    public void refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] v = new float[9];
        newMatrix.getValues(v);
        mScaleX = Math.max(1f, v[Matrix.MSCALE_X]);
        mScaleY = Math.max(1f, v[Matrix.MSCALE_Y]);
        mTransX = v[Matrix.MTRANS_X];
        mTransY = v[Matrix.MTRANS_Y];
        limit();
        if (invalidate) {
            chart.invalidate();
        }
    }

    /** Zooms by the factors around the focus point (in view pixels). */
    public void zoom(float scaleX, float scaleY, float focusX, float focusY) {
        float fx = focusX - mContent.left;
        float fy = focusY - mContent.bottom;
        float sx = Math.max(1f, mScaleX * scaleX) / mScaleX;
        float sy = Math.max(1f, mScaleY * scaleY) / mScaleY;
        mTransX = fx - (fx - mTransX) * sx;
        mTransY = fy - (fy - mTransY) * sy;
        mScaleX *= sx;
        mScaleY *= sy;
        limit();
    }

    /** Pans by (dx, dy) pixels. */
    public void translate(float dx, float dy) {
        mTransX += dx;
        mTransY += dy;
        limit();
    }

    public void setContentRect(RectF content) {
        mContent.set(content);
        limit();
    }

    private void limit() {
        mTransX = Math.max(-(mScaleX - 1f) * mContent.width(), Math.min(0f, mTransX));
        mTransY = Math.max(0f, Math.min((mScaleY - 1f) * mContent.height(), mTransY));
    }

    public RectF getContentRect() {
        return mContent;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public float getTransX() {
        return mTransX;
    }

    public float getTransY() {
        return mTransY;
    }
}
