/*
 * Shows a rounded image that, while the upload tied to uid is in progress, lays a translucent
 * black cover over it with the percentage from UploadEntityManager in the centre. onDraw asks
 * drawUploadPercent to draw. Whenever it did, onDraw schedules another draw after FRAME_DELAY ms,
 * so the overlay refreshes about 60 times a second until the percent reaches 100 or uid is 0.
 */
package basic.common.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import basic.common.controller.UploadEntityManager;
import basic.common.util.PixelUtil;

import com.brateria.holdonaiglasses.R;

public class RoundRectImage extends RoundedImageView {
    private float xRadius = 10;
    private float yRadius = 10;
    private Paint percentPaint = new Paint();
    protected Paint coverPaint = new Paint();
    protected final static long FRAME_DELAY = 16;
    protected long uid;
    /**
     * Alpha 0xa0, which is 160 out of 255, for the black cover.
     */
    public final static int COVER_ALPHA = 0x0a0;
    public final static int TYPE_ROUND_CORNER_LEFT_TOP = 0;
    public final static int TYPE_ROUND_CORNER_RIGHT_TOP = 1;
    /**
     * Any value other than TYPE_ROUND_CORNER_LEFT_TOP squares off the top-right corner of the
     * cover.
     */
    protected int typeCorner = TYPE_ROUND_CORNER_RIGHT_TOP;
    private Paint paint;

    public RoundRectImage(Context context) {
        super(context);
        init(context, null);
    }

    public RoundRectImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundRectImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The radii are read only when attrs is non-null; the paints are configured either way.
     */
    protected void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImage);
            // Styleable indices 0 and 1 are read; only the x radius is copied into cornerRadius.
            xRadius = a.getFloat(0, xRadius);
            yRadius = a.getFloat(1, yRadius);
            cornerRadius = xRadius;
            a.recycle();
        }

        coverPaint.setARGB(COVER_ALPHA, 0, 0, 0);
        percentPaint.setARGB(0xff, 0xff, 0xff, 0xff);
        percentPaint.setTextSize(PixelUtil.sp2px(context, 13));
        percentPaint.setTextAlign(Paint.Align.CENTER);
        percentPaint.setAntiAlias(true);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffff0000);
    }

    public void setUseRoundRect(boolean useRoundRect) {
    }

    public void setxRadius(int xRadius) {
        this.xRadius = xRadius;
        cornerRadius = xRadius;
        invalidate();
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * forceDraw bypasses both early exits, so the overlay draws even with no uid or a finished
     * upload. The return value tells onDraw whether to keep polling.
     */
    protected boolean drawUploadPercent(Canvas canvas, boolean forceDraw) {
        if (uid == 0 && !forceDraw) {
            return false;
        }
        int percent = UploadEntityManager.getInstance().getUploadingPercent(uid);
        if (percent >= 100 && !forceDraw) {
            return false;
        }
        drawXferModeBg(canvas);
        // Half the ascent-to-descent span, halved again, drops the baseline below centre: with
        // ascent -12 and descent 4, heigth is 8 and the baseline sits 4 px below the middle.
        float heigth = (percentPaint.descent() - percentPaint.ascent()) / 2;
        canvas.drawText(percent + "%", getWidth() / 2, getHeight() / 2 + heigth / 2, percentPaint);
        return true;
    }

    // 绘制上传进度的半透明遮罩
    protected void drawXferModeBg(Canvas canvas) {
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // Radii are cornerRadius percent of each side, so cornerRadius 10 on a 200 px wide view
        // gives 20 px. The red colour matters only for coverage, because SRC_IN below keeps just
        // the alpha of what is drawn here.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), getWidth() * cornerRadius / 100, getHeight() * cornerRadius / 100, paint);
        int textLen = 50;
        if (typeCorner == TYPE_ROUND_CORNER_LEFT_TOP) {
            // A 50 px square over one top corner fills in the rounding there, giving the cover a
            // square corner on that side.
            canvas.drawRect(new RectF(0, 0, textLen, textLen), paint);
        } else {
            canvas.drawRect(new RectF(getWidth() - textLen, 0, getWidth(), textLen), paint);
        }
        // SRC_IN keeps the cover only where the layer already holds the shapes above.
        // restoreToCount then composites the masked cover onto the image.
        coverPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), coverPaint);
        coverPaint.setXfermode(null);
        canvas.restoreToCount(layerId);
    }

    public void setTypeCorner(int typeCorner){
        this.typeCorner = typeCorner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawUploadPercent(canvas, false)) {
            postInvalidateDelayed(FRAME_DELAY);
        }
    }


}
