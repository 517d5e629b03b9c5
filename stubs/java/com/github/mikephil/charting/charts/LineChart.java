// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart of lines through the entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int n = visibleCount(set);
            if (n == 0) continue;
            float[] pts = new float[n * 2];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                pts[2 * i] = e.getX();
                pts[2 * i + 1] = phasedY(e.getY());
            }
            mTransformer.pointValuesToPixel(pts);
            mPath.reset();
            mPath.moveTo(pts[0], pts[1]);
            for (int i = 1; i < n; i++) {
                float px = pts[2 * i - 2], py = pts[2 * i - 1], x = pts[2 * i], y = pts[2 * i + 1];
                switch (set.getMode()) {
                    case STEPPED:
                        mPath.lineTo(x, py);
                        mPath.lineTo(x, y);
                        break;
                    case HORIZONTAL_BEZIER:
                        float mid = (px + x) / 2;
                        mPath.cubicTo(mid, py, mid, y, x, y);
                        break;
                    case CUBIC_BEZIER:
                        int before = Math.max(i - 2, 0), after = Math.min(i + 1, n - 1);
                        mPath.cubicTo(px + (x - pts[2 * before]) * 0.2f, py + (y - pts[2 * before + 1]) * 0.2f,
                                x - (pts[2 * after] - px) * 0.2f, y - (pts[2 * after + 1] - py) * 0.2f, x, y);
                        break;
                    default:
                        mPath.lineTo(x, y);
                        break;
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(mPath, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                for (int i = 0; i < n; i++) canvas.drawCircle(pts[2 * i], pts[2 * i + 1], dp(3), mPaint);
            }
        }
    }
}
