package basic.common.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn clipped to a rounded rectangle, with an optional border along its edge.
 * cornerRadius is a percentage of the width (x radius) and height (y radius); 50 or more gives an
 * oval, or a circle for a square view.
 */
public class RoundedImageView extends AppCompatImageView {
    private static final float DEFAULT_RADIUS = 10;
    protected float cornerRadius = DEFAULT_RADIUS;
    private float borderWidth;
    private int borderColor = Color.WHITE;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected float getDefaultRadius() {
        return DEFAULT_RADIUS;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rx = Math.min(getWidth() * cornerRadius / 100, getWidth() / 2f);
        float ry = Math.min(getHeight() * cornerRadius / 100, getHeight() / 2f);
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, rx, ry, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            // the stroke is centred on its path, so the path is inset by half the width
            rect.inset(borderWidth / 2, borderWidth / 2);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawRoundRect(rect, Math.max(0, rx - borderWidth / 2), Math.max(0, ry - borderWidth / 2), borderPaint);
        }
    }
}
