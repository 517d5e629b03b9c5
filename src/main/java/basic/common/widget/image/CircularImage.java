/*
 * Draws an image view whose corner radius comes from getDefaultRadius: 10000 when isGoodCircle is
 * set, 10 otherwise. onDraw adds up to three extras around the image: a grey placeholder fill
 * beneath it, two stroked arcs that meet at the top edge, and a bottom cover band with centred
 * text. The arcs show once enableStroke or setArcData has run, and stop after disableStroke. The
 * band shows from setCoverColorAndText until clearCover. Band height and text size are worked out
 * on the first cover draw and cached in coverBgHeight; clearCover resets that to zero so the next
 * cover measures again.
 */
package basic.common.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brateria.holdonaiglasses.R;

public class CircularImage extends RoundedImageView {
    /**
     * Fraction of the view height given to the cover band: a 100 px tall view gets a 40 px band
     * and 24 px text, which is 0.6 of the band.
     */
    private static final float COVER_BG_HEIGHT_PERCENT = 0.4f;
    private boolean isGoodCircle = true;
    private Paint paint;
    private int coverBgHeight = 0;
    private float fontHeight = 0;
    private float textSizePx = 0;
    private String text = "";
    private boolean isShowCover = false;
    private int coverColor;
    private int textColor;
    public static final int CIRCLE_RADIUS = 10;//默认的圆形半径
    public static final int DEFAULT_STROKE_WIDTH = 2;//默认描边的宽度
    public static final int DEFAULT_STROKE_COLOR_RES = R.color.gray;//默认画笔的颜色
    /**
     * Turned on by enableStroke and off by disableStroke; onDraw strokes the arcs only while it is
     * set.
     */
    private boolean enableTwoPowerDisplay = false;
    private Paint twoPowerDisplayPaint;
    private RectF twoPowerDisplayRectF;
    private double power;//电量弧线比例 0-1
    /**
     * Fraction of a half turn swept clockwise from the top by the second arc; 0.5 sweeps 90
     * degrees.
     */
    private double range;
    private Context context;
    private boolean needPlaceHolder = false;//是否绘制占位底色
    private static final int COLOR_POWER = 0xff1bb7c2;
    private static final int COLOR_RANGE = 0xffec344d;

    public CircularImage(Context context) {
        super(context);
        init(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only the attrs path reads the styleable (index 0, default true) and switches the scale type
     * to CENTER_CROP; with null attrs the scale type is left as inherited. Both paths set
     * cornerRadius after isGoodCircle is settled, because getDefaultRadius reads it.
     */
    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs == null) {
            cornerRadius = getDefaultRadius();
            paint = new Paint();
            return;
        }
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CircularImage);
        isGoodCircle = a.getBoolean(0, true);
        cornerRadius = getDefaultRadius();
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        a.recycle();
        paint = new Paint();
    }

    public void setNeedPlaceHolder(boolean needPlaceHolder) {
        this.needPlaceHolder = needPlaceHolder;
        postInvalidate();
    }

    public void enableStroke() {
        enableStroke(DEFAULT_STROKE_WIDTH, DEFAULT_STROKE_COLOR_RES);
    }

    /**
     * Besides setting the border, this switches the arc overlay on, so the arcs are stroked at
     * this border width. The colour argument is a resource id, resolved through the stored
     * context.
     */
    public void enableStroke(float borderWidth, int borderColorRes) {
        enableTwoPowerDisplay = true;
        setBorderWidth(borderWidth);
        setBorderColor(context.getResources().getColor(borderColorRes));
    }

    public void disableStroke() {
        setBorderWidth(0);
        enableTwoPowerDisplay = false;
    }

    public void setGoodCircle(boolean isGoodCircle) {
        this.isGoodCircle = isGoodCircle;
        cornerRadius = getDefaultRadius();
    }

    /**
     * Colour and text take effect at the next draw. coverBgHeight is kept, so the text size stays
     * the one measured on the first cover draw until clearCover runs.
     */
    public void setCoverColorAndText(int coverColor, String text,int textColor) {
        this.coverColor = coverColor;
        this.textColor = textColor;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        this.text = text;
        isShowCover = true;
    }

    public void clearCover() {
        isShowCover = false;
        coverBgHeight = 0;
    }

    /**
     * The rectangle is inset by half the border width so the stroke, which is centred on the path,
     * stays inside the view. It is built only once, from the size and border width at the first
     * draw.
     */
    private void showTwoPowerDisplay(Canvas canvas) {
        if (twoPowerDisplayRectF == null) {
            twoPowerDisplayRectF = new RectF(
                    0 + getBorderWidth() / 2,
                    0 + getBorderWidth() / 2,
                    getWidth() - getBorderWidth() / 2,
                    getHeight() - getBorderWidth() / 2
            );
        }
        if (twoPowerDisplayPaint == null) {
            twoPowerDisplayPaint = new Paint();
            twoPowerDisplayPaint.setStyle(Paint.Style.STROKE);
            twoPowerDisplayPaint.setAntiAlias(true);
        }
        twoPowerDisplayPaint.setStrokeWidth(getBorderWidth());
        twoPowerDisplayPaint.setColor(COLOR_POWER);
        // Android angles run clockwise from 3 o'clock, so 270 is the top. With power 0.5 the sweep
        // is 90 and the start is 180, so the power arc runs from the left edge up to the top. The
        // range arc starts at the top and runs clockwise.
        float powerAngle = (float) (power * 180);
        canvas.drawArc(twoPowerDisplayRectF, 270 - powerAngle, powerAngle, false, twoPowerDisplayPaint);
        twoPowerDisplayPaint.setColor(COLOR_RANGE);
        float rangeAngle = (float) (range * 180);
        canvas.drawArc(twoPowerDisplayRectF, 270, rangeAngle, false, twoPowerDisplayPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Filled before super.onDraw so the image covers it wherever the image has opaque pixels.
        if (needPlaceHolder) {
            canvas.drawColor(0xffd9d9d9);
        }
        super.onDraw(canvas);
        if (enableTwoPowerDisplay) {
            showTwoPowerDisplay(canvas);
        }

        if (!isShowCover) {
            return;
        }

        // Zero marks the band as not yet measured. Measuring needs getHeight, so it waits for the
        // first draw after layout.
        if (coverBgHeight == 0) {
            coverBgHeight = (int) (getHeight() * COVER_BG_HEIGHT_PERCENT);
            textSizePx = coverBgHeight * 0.6f;
            paint.setTextSize(textSizePx);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        paint.setColor(coverColor);

        // The band is built in a view-sized offscreen bitmap so that DST_OUT erases only the
        // band's own pixels and not the image already on the canvas.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvasTemp = new Canvas(bitmap);
        paint.setStyle(Paint.Style.FILL);
        // Corner radii scale with the view size. For a circle, a 200 px wide view gets
        // 200*10000/100 = 20000, far past half the width. The non-circle case gets 200*10/100 = 20
        // px.
        canvasTemp.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), getWidth() * getDefaultRadius() / 100, getHeight() * getDefaultRadius() / 100, paint);
        // 擦除上半部分，只保留底部遮罩条
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvasTemp.drawRect(new RectF(0, 0, getWidth(), getHeight() - coverBgHeight), paint);
        // The mode is cleared because the same paint draws the text and the bitmaps next.
        paint.setXfermode(null);

        paint.setColor(this.textColor);

        int topHeight = getHeight() - coverBgHeight;
        int bottomHeigth = getHeight();

        // Centres the glyph box vertically in the band. Font metrics top is negative: with a 40 px
        // band, top -25 and bottom 7, the box is 32 px, the spare 8 px splits to 4 on each side,
        // and the baseline lands 4 + 25 = 29 px below the band top.
        float splitHeight = (bottomHeigth - topHeight - paint.getFontMetrics().bottom + paint.getFontMetrics().top) / 2 - (paint.getFontMetrics().top);
        canvasTemp.drawText(text, getWidth() / 2, topHeight + splitHeight, paint);
        canvasTemp.drawBitmap(bitmap, 0, 0, paint);

        canvas.drawBitmap(bitmap, 0, 0, paint);

    }

    @Override
    protected float getDefaultRadius() {
        return isGoodCircle ? 10000 : 10;
    }

    /**
     * Calls enableStroke first, which resets the border to DEFAULT_STROKE_WIDTH and the gray
     * colour on every call; the new values are read at the next draw.
     */
    public void setArcData(double power, double range) {
        enableStroke();
        this.power = power;
        this.range = range;
    }
}
