// Stand-in for MPAndroidChart (com.github.mikephil.charting): the base chart view. It draws the axes
// with their labels and grid, the subclass's data, the values, the marker of a tapped entry, the
// description and the legend; it zooms by pinch and pans by drag.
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;

    protected T mData;
    private String mNoDataText = "No chart data available.";
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mTransformer = new Transformer();
    private MarkerView mMarker;
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    private boolean mTouchEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private float mExtraBottom;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected float mXMin, mXMax, mYMin, mYMax;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mMoved;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setColor(0xffdddddd);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float f = detector.getScaleFactor();
                mViewPortHandler.zoom(mScaleXEnabled ? f : 1f, mScaleYEnabled ? f : 1f, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /** Shows the data (null shows the no-data text) and drops the highlight. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        setData(null);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Both value axes share one range, so they share one transformer. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mTransformer;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Extra space in dp under the chart. */
    public void setExtraBottomOffset(float offsetDp) {
        mExtraBottom = offsetDp;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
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
        animatePhase(true, durationMillis);
    }

    /** Grows the values from the base line over the given time. */
    public void animateY(int durationMillis) {
        animatePhase(false, durationMillis);
    }

    private void animatePhase(final boolean x, int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            if (x) mPhaseX = (float) a.getAnimatedValue();
            else mPhaseY = (float) a.getAnimatedValue();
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

    protected float phasedY(float y) {
        float base = baseY();
        return base + (y - base) * mPhaseY;
    }

    private YAxis valueAxis() {
        return mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
    }

    private void calcMinMax() {
        float pad = getXPadding();
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - pad;
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + pad;
        if (mXMax <= mXMin) {
            mXMin -= 1f;
            mXMax += 1f;
        }
        YAxis axis = valueAxis();
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        float space = (yMax > yMin ? yMax - yMin : Math.max(Math.abs(yMax), 1f)) * 0.1f;
        mYMin = axis.isAxisMinCustom() ? axis.getAxisMinimum() : (startsAtZero() && yMin >= 0 ? 0f : yMin - space);
        mYMax = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : (startsAtZero() && yMax <= 0 ? 0f : yMax + space);
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    /** Label positions between min and max: rounded steps, or exactly the label count if forced. */
    private static float[] axisValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float range = max - min;
        if (!(range > 0)) {
            return new float[]{min};
        }
        if (axis.isForceLabelsEnabled()) {
            float[] out = new float[count];
            for (int i = 0; i < count; i++) out[i] = min + range * i / (count - 1);
            return out;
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
        mPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0;
        for (float v : values) w = Math.max(w, mPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        return w;
    }

    private List<IDataSet<? extends Entry>> legendSets() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        if (mLegend.isEnabled()) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getLabel() != null && !set.getLabel().isEmpty()) sets.add(set);
            }
        }
        return sets;
    }

    private void calcContent(float[] xValues, float[] leftValues, float[] rightValues) {
        float pad = dp(4);
        float l = pad, t = pad, r = pad, b = pad + dp(mExtraBottom);
        boolean xOn = mXAxis.isEnabled();
        boolean xLow = xOn && mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        boolean xHigh = xOn && mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        if (!isHorizontal()) {
            float h = textHeight(mXAxis.getTextSize()) + pad;
            if (xHigh) t += h;
            if (xLow) b += h;
            if (mAxisLeft.isEnabled()) l += labelWidth(mAxisLeft, leftValues) + pad;
            if (mAxisRight.isEnabled()) r += labelWidth(mAxisRight, rightValues) + pad;
        } else {
            float w = labelWidth(mXAxis, xValues) + pad;
            if (xLow) l += w;
            if (xHigh) r += w;
            if (mAxisLeft.isEnabled()) t += textHeight(mAxisLeft.getTextSize()) + pad;
            if (mAxisRight.isEnabled()) b += textHeight(mAxisRight.getTextSize()) + pad;
        }
        if (!legendSets().isEmpty()) {
            b += textHeight(mLegend.getTextSize()) + pad;
        }
        mViewPortHandler.setContentRect(new RectF(l, t, Math.max(l + 1, getWidth() - r), Math.max(t + 1, getHeight() - b)));
    }

    /** Sets ranges, content area and the value-to-pixel mapping for the current data and size. */
    private void prepare() {
        calcMinMax();
        calcContent(axisValues(mXAxis, mXMin, mXMax), axisValues(mAxisLeft, mYMin, mYMax), axisValues(mAxisRight, mYMin, mYMax));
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
        YAxis valueAxis = valueAxis();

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

        if (mXAxis.isEnabled()) {
            float[] values = axisValues(mXAxis, xVis, xVis + xSpan);
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            boolean grid = true;
            if (pos != XAxis.XAxisPosition.TOP) {
                drawAxis(canvas, mXAxis, values, true, isHorizontal() ? LEFT : BOTTOM, grid);
                grid = false;
            }
            if (pos != XAxis.XAxisPosition.BOTTOM) {
                drawAxis(canvas, mXAxis, values, true, isHorizontal() ? RIGHT : TOP, grid);
            }
        }
        if (mAxisLeft.isEnabled()) {
            drawAxis(canvas, mAxisLeft, axisValues(mAxisLeft, yVis, yVis + ySpan), false, isHorizontal() ? TOP : LEFT, valueAxis == mAxisLeft);
        }
        if (mAxisRight.isEnabled()) {
            drawAxis(canvas, mAxisRight, axisValues(mAxisRight, yVis, yVis + ySpan), false, isHorizontal() ? BOTTOM : RIGHT, valueAxis == mAxisRight);
        }

        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawValues(canvas);
        canvas.restoreToCount(save);

        if (mMarker != null && mHighlightEntry != null) {
            float[] p = {mHighlightEntry.getX(), mHighlightEntry.getY()};
            mTransformer.pointValuesToPixel(p);
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, p[0], p[1]);
        }
        drawDescriptionAndLegend(canvas);
    }

    private void drawAxis(Canvas canvas, AxisBase axis, float[] values, boolean isX, int edge, boolean grid) {
        RectF ct = mViewPortHandler.getContentRect();
        boolean alongH = edge == TOP || edge == BOTTOM;
        float pad = dp(4);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        float textH = textHeight(axis.getTextSize());
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        mPaint.setTextAlign(alongH ? Paint.Align.CENTER : edge == LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float[] p = new float[2];
        for (float v : values) {
            p[0] = isX ? v : mXMin;
            p[1] = isX ? mYMin : v;
            mTransformer.pointValuesToPixel(p);
            float pos = alongH ? p[0] : p[1];
            if (pos < (alongH ? ct.left : ct.top) - 1 || pos > (alongH ? ct.right : ct.bottom) + 1) continue;
            String text = axis.getValueFormatter().getAxisLabel(v, axis);
            if (alongH) {
                // a label at either end is pushed inwards to stay whole
                float half = mPaint.measureText(text) / 2;
                canvas.drawText(text, Math.max(half, Math.min(getWidth() - half, pos)),
                        edge == TOP ? ct.top - pad - fm.descent : ct.bottom + pad - fm.ascent, mPaint);
            } else {
                float centre = Math.max(textH / 2, Math.min(getHeight() - textH / 2, pos));
                canvas.drawText(text, edge == LEFT ? ct.left - pad : ct.right + pad, centre + textH / 2 - fm.descent, mPaint);
            }
            if (grid && axis.isDrawGridLinesEnabled()) {
                if (alongH) canvas.drawLine(pos, ct.top, pos, ct.bottom, mGridPaint);
                else canvas.drawLine(ct.left, pos, ct.right, pos, mGridPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float at = edge == LEFT ? ct.left : edge == RIGHT ? ct.right : edge == TOP ? ct.top : ct.bottom;
            if (alongH) canvas.drawLine(ct.left, at, ct.right, at, mPaint);
            else canvas.drawLine(at, ct.top, at, ct.bottom, mPaint);
        }
    }

    private void drawValues(Canvas canvas) {
        float[] p = new float[2];
        mPaint.setStyle(Paint.Style.FILL);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mPaint.setColor(set.getValueTextColor());
            float textH = textHeight(set.getValueTextSize());
            mPaint.setTextAlign(isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
            int n = visibleCount(set);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                p[0] = e.getX();
                p[1] = phasedY(e.getY());
                mTransformer.pointValuesToPixel(p);
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                if (isHorizontal()) canvas.drawText(text, p[0] + dp(4), p[1] + textH / 3, mPaint);
                else canvas.drawText(text, p[0], p[1] - dp(4), mPaint);
            }
        }
    }

    private void drawDescriptionAndLegend(Canvas canvas) {
        float pad = dp(4);
        mPaint.setStyle(Paint.Style.FILL);
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null) {
            mPaint.setColor(mDescription.getTextColor());
            textHeight(mDescription.getTextSize());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - pad, getHeight() - pad - mPaint.getFontMetrics().descent, mPaint);
        }
        float textH = textHeight(mLegend.getTextSize());
        float baseline = getHeight() - pad - mPaint.getFontMetrics().descent;
        float mid = baseline - textH / 3;
        float form = dp(8);
        float x = pad;
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (IDataSet<? extends Entry> set : legendSets()) {
            mPaint.setColor(set.getColor());
            if (set instanceof ILineDataSet) {
                mPaint.setStrokeWidth(dp(((ILineDataSet) set).getFormLineWidth()));
                canvas.drawLine(x, mid, x + form, mid, mPaint);
            } else {
                canvas.drawRect(x, mid - form / 2, x + form, mid + form / 2, mPaint);
            }
            x += form + pad;
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, mPaint);
            x += mPaint.measureText(set.getLabel()) + 2 * pad;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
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
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the entry nearest along the x axis to the tap; a second tap on it clears it. */
    private void highlightAt(float x, float y) {
        prepare();
        Entry best = null;
        int bestSet = -1;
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
                    bestSet = s;
                }
            }
        }
        if (best == null || best == mHighlightEntry) {
            mHighlight = null;
            mHighlightEntry = null;
        } else {
            mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
            mHighlightEntry = best;
        }
        invalidate();
    }
}
