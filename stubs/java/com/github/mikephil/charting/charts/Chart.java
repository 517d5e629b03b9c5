// Stand-in for MPAndroidChart (com.github.mikephil.charting): the base chart view. It draws the x axis
// and the left value axis with their labels and grid, the subclass's data, the values and the marker
// of a tapped entry; it zooms by pinch and pans by drag.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private static final int LEFT = 0, TOP = 1, BOTTOM = 2;
    private static final float TEXT_SIZE = 10f;

    protected T mData;
    private String mNoDataText = "No chart data available.";
    /**
     * Never drawn here; MPAndroidChart draws the legend under the chart while it is enabled, as it
     * is by default.
     */
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * Never drawn here; MPAndroidChart also draws the right value axis unless it is disabled.
     */
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mTransformer = new Transformer();
    private MarkerView mMarker;
    private Entry mHighlightEntry;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private float mExtraBottom;
    protected float mPhaseX = 1f;
    protected float mXMin, mXMax, mYMin, mYMax;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mMoved;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setColor(0xffdddddd);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float f = detector.getScaleFactor();
                // Both axes scale by the same factor when both are enabled; MPAndroidChart, with
                // pinch zoom off as by default, zooms only the axis along which the fingers are
                // further apart.
                mViewPortHandler.zoom(mScaleXEnabled ? f : 1f, mScaleYEnabled ? f : 1f, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /** Shows the data (null shows the no-data text) and drops the highlight. */
    public void setData(T data) {
        mData = data;
        mHighlightEntry = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** The description is not drawn. */
    public void setDescription(Description description) {
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Both value axes share one range, so they share one transformer. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        // The axis argument is ignored; MPAndroidChart keeps a separate transformer for each axis
        // dependency.
        return mTransformer;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Extra space in dp under the chart. */
    public void setExtraBottomOffset(float offsetDp) {
        mExtraBottom = offsetDp;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** The marker drawn over a tapped entry. */
    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Draws the entries from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected abstract void drawData(Canvas canvas);

    /** True when x runs upwards and the values to the right. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Room in x units added on both sides of the data. */
    protected float getXPadding() {
        return 0f;
    }

    protected boolean startsAtZero() {
        return false;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** How many entries of the set the x animation has reached. */
    protected int visibleCount(IDataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    /** The value where bars start: 0, or the nearer edge of the range. */
    protected float baseY() {
        return Math.max(mYMin, Math.min(mYMax, 0f));
    }

    private void calcMinMax() {
        float pad = getXPadding();
        mXMin = mData.getXMin() - pad;
        mXMax = mData.getXMax() + pad;
        if (mXMax <= mXMin) {
            mXMin -= 1f;
            mXMax += 1f;
        }
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        float space = (yMax > yMin ? yMax - yMin : Math.max(Math.abs(yMax), 1f)) * 0.1f;
        mYMin = startsAtZero() && yMin >= 0 ? 0f : yMin - space;
        mYMax = startsAtZero() && yMax <= 0 ? 0f : yMax + space;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    /** Label positions between min and max, at rounded steps. */
    private static float[] axisValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float range = max - min;
        if (!(range > 0)) {
            return new float[]{min};
        }
        double interval = Math.max(range / count, axis.getGranularity());
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        long digit = Math.round(interval / magnitude);
        interval = digit > 5 ? 10 * magnitude : Math.max(digit, 1) * magnitude;
        interval = Math.max(interval, axis.getGranularity());
        double first = Math.ceil(min / interval) * interval;
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < 50 && first + i * interval <= max + interval * 1e-4; i++) {
            double v = first + i * interval;
            values.add(Math.abs(v) < interval * 1e-6 ? 0f : (float) v);
        }
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) out[i] = values.get(i);
        return out;
    }

    private float textHeight(float sizeDp) {
        mPaint.setTextSize(dp(sizeDp));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float labelWidth(AxisBase axis, float[] values) {
        mPaint.setTextSize(dp(TEXT_SIZE));
        float w = 0;
        for (float v : values) w = Math.max(w, mPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        return w;
    }

    private void calcContent(float[] xValues, float[] leftValues) {
        float pad = dp(4);
        float l = pad, t = pad, r = pad, b = pad + dp(mExtraBottom);
        if (!isHorizontal()) {
            b += textHeight(TEXT_SIZE) + pad;
            l += labelWidth(mAxisLeft, leftValues) + pad;
        } else {
            l += labelWidth(mXAxis, xValues) + pad;
            t += textHeight(TEXT_SIZE) + pad;
        }
        mViewPortHandler.setContentRect(new RectF(l, t, Math.max(l + 1, getWidth() - r), Math.max(t + 1, getHeight() - b)));
    }

    /** Sets ranges, content area and the value-to-pixel mapping for the current data and size. */
    private void prepare() {
        calcMinMax();
        calcContent(axisValues(mXAxis, mXMin, mXMax), axisValues(mAxisLeft, mYMin, mYMax));
        mTransformer.prepare(mViewPortHandler, mXMin, mXMax - mXMin, mYMin, mYMax - mYMin, isHorizontal());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        prepare();

        // labels for the part of the range that zoom and pan leave in view
        RectF content = mViewPortHandler.getContentRect();
        float hFrom = -mViewPortHandler.getTransX() / (content.width() * mViewPortHandler.getScaleX());
        float vFrom = mViewPortHandler.getTransY() / (content.height() * mViewPortHandler.getScaleY());
        float xFrom = isHorizontal() ? vFrom : hFrom;
        float yFrom = isHorizontal() ? hFrom : vFrom;
        float xSpan = (mXMax - mXMin) / (isHorizontal() ? mViewPortHandler.getScaleY() : mViewPortHandler.getScaleX());
        float ySpan = (mYMax - mYMin) / (isHorizontal() ? mViewPortHandler.getScaleX() : mViewPortHandler.getScaleY());
        float xVis = mXMin + (mXMax - mXMin) * xFrom;
        float yVis = mYMin + (mYMax - mYMin) * yFrom;

        drawAxis(canvas, mXAxis, axisValues(mXAxis, xVis, xVis + xSpan), true, isHorizontal() ? LEFT : BOTTOM);
        drawAxis(canvas, mAxisLeft, axisValues(mAxisLeft, yVis, yVis + ySpan), false, isHorizontal() ? TOP : LEFT);

        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawValues(canvas);
        canvas.restoreToCount(save);

        // Only the marker shows the highlighted entry; MPAndroidChart also draws highlight lines
        // on line charts and shades the highlighted bar on bar charts.
        if (mMarker != null && mHighlightEntry != null) {
            float[] p = {mHighlightEntry.getX(), mHighlightEntry.getY()};
            mTransformer.pointValuesToPixel(p);
            mMarker.refreshContent(mHighlightEntry, new Highlight());
            mMarker.draw(canvas, p[0], p[1]);
        }
    }

    private void drawAxis(Canvas canvas, AxisBase axis, float[] values, boolean isX, int edge) {
        RectF ct = mViewPortHandler.getContentRect();
        boolean alongH = edge == TOP || edge == BOTTOM;
        float pad = dp(4);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        float textH = textHeight(TEXT_SIZE);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        mPaint.setTextAlign(alongH ? Paint.Align.CENTER : Paint.Align.RIGHT);
        float[] p = new float[2];
        for (float v : values) {
            p[0] = isX ? v : mXMin;
            p[1] = isX ? mYMin : v;
            mTransformer.pointValuesToPixel(p);
            float pos = alongH ? p[0] : p[1];
            if (pos < (alongH ? ct.left : ct.top) - 1 || pos > (alongH ? ct.right : ct.bottom) + 1) continue;
            String text = axis.getValueFormatter().getFormattedValue(v);
            if (alongH) {
                // a label at either end is pushed inwards to stay whole
                float half = mPaint.measureText(text) / 2;
                canvas.drawText(text, Math.max(half, Math.min(getWidth() - half, pos)),
                        edge == TOP ? ct.top - pad - fm.descent : ct.bottom + pad - fm.ascent, mPaint);
            } else {
                float centre = Math.max(textH / 2, Math.min(getHeight() - textH / 2, pos));
                canvas.drawText(text, ct.left - pad, centre + textH / 2 - fm.descent, mPaint);
            }
            if (axis.isDrawGridLinesEnabled()) {
                if (alongH) canvas.drawLine(pos, ct.top, pos, ct.bottom, mGridPaint);
                else canvas.drawLine(ct.left, pos, ct.right, pos, mGridPaint);
            }
        }
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        float at = edge == LEFT ? ct.left : edge == TOP ? ct.top : ct.bottom;
        if (alongH) canvas.drawLine(ct.left, at, ct.right, at, mPaint);
        else canvas.drawLine(at, ct.top, at, ct.bottom, mPaint);
    }

    private void drawValues(Canvas canvas) {
        float[] p = new float[2];
        mPaint.setStyle(Paint.Style.FILL);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mPaint.setColor(Color.BLACK);
            float textH = textHeight(set.getValueTextSize());
            mPaint.setTextAlign(isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
            int n = visibleCount(set);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                p[0] = e.getX();
                p[1] = e.getY();
                mTransformer.pointValuesToPixel(p);
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                if (isHorizontal()) canvas.drawText(text, p[0] + dp(4), p[1] + textH / 3, mPaint);
                else canvas.drawText(text, p[0], p[1] - dp(4), mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // There is no double tap to zoom and no fling after a drag, though MPAndroidChart's line
        // and bar charts do both by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mMoved = false;
                if (mViewPortHandler.getScaleX() > 1f && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mMoved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMoved && event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mViewPortHandler.translate(event.getX() - mLastX, event.getY() - mLastY);
                    invalidate();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    highlightAt(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Highlights the entry nearest along the x axis to the tap; a second tap on it clears it. */
    private void highlightAt(float x, float y) {
        prepare();
        Entry best = null;
        float bestDist = Float.MAX_VALUE;
        float[] p = new float[2];
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                p[0] = e.getX();
                p[1] = e.getY();
                mTransformer.pointValuesToPixel(p);
                float along = isHorizontal() ? Math.abs(p[1] - y) : Math.abs(p[0] - x);
                float across = isHorizontal() ? Math.abs(p[0] - x) : Math.abs(p[1] - y);
                float dist = along + across * 0.001f;
                if (dist < bestDist) {
                    bestDist = dist;
                    best = e;
                }
            }
        }
        mHighlightEntry = best == mHighlightEntry ? null : best;
        invalidate();
    }
}
