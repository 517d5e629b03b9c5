/*
 * onDraw fits a square ring inside the view, draws the full grey track, and then overlays the
 * coloured arc, whose sweep is the clamped progress divided by maxProgress. The setters only store
 * a value and request a redraw.
 */
package basic.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brateria.holdonaiglasses.R;

/**
 * Ring progress: a grey ring with a coloured arc from the top, clockwise, for progress / max.
 */
public class CustomCircleProgressBar extends View {
    private static final int RING_COLOR = 0xffe6e6e6;
    private int progress;
    private int maxProgress = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** Ignored unless positive. */
    public void setMaxProgress(int maxProgress) {
        // Zero or a negative value would break the sweep division, so either one keeps the old
        // max.
        if (maxProgress > 0) {
            this.maxProgress = maxProgress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the smaller side and at least 1 px, so a 240 px view gets a
        // 20 px ring.
        float stroke = Math.max(1f, size / 12);
        // Inset by half the stroke so the ring stays inside the square: for a 300x240 view, the
        // rect runs from 40,10 to 260,230.
        rect.set((getWidth() - size + stroke) / 2, (getHeight() - size + stroke) / 2,
                (getWidth() + size - stroke) / 2, (getHeight() + size - stroke) / 2);
        paint.setStrokeWidth(stroke);
        paint.setColor(RING_COLOR);
        canvas.drawArc(rect, 0, 360, false, paint);
        // progress beyond max fills the ring, below 0 leaves it empty
        float sweep = 360f * Math.max(0, Math.min(progress, maxProgress)) / maxProgress;
        if (sweep > 0) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.public_txt_color_417ffe));
            // An angle of -90 starts the arc at twelve o'clock; progress 25 of 100 sweeps 90
            // degrees, to three o'clock.
            canvas.drawArc(rect, -90, sweep, false, paint);
        }
    }
}
