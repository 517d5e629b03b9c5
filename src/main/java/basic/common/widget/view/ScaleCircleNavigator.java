/*
 * Draws a centred horizontal row of circles, one per page, and lets the pager's scroll callbacks
 * decide which circle looks selected. onPageScrolled and onPageSelected store the current index
 * and scroll fraction; onDraw reads them and blends radius and colour between the current circle
 * and the next. Measuring, drawing and hit testing all use the same slot of one maximum diameter
 * plus spacing per circle, so a tap maps back to an index by the same arithmetic. A tap counts
 * only when the finger moves no more than the touch slop between down and up.
 */
package basic.common.widget.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page indicator for MagicIndicator: one circle per page in a centred row; the selected circle is
 * larger and in the selected colour, growing and shrinking smoothly while the pager scrolls.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private int mCircleCount;
    private int mNormalCircleColor = Color.LTGRAY;
    private int mSelectedCircleColor = Color.GRAY;
    /**
     * Radii and gap are in pixels, fixed at construction from 3, 4 and 8 dp times the screen
     * density.
     */
    private final float mMinRadius;
    private final float mMaxRadius;
    private final float mCircleSpacing;
    /**
     * The pager's page and its scroll fraction (0 to 1) toward the next page; only the pager
     * callbacks set them.
     */
    private int mCurrentIndex;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private OnCircleClickListener mCircleClickListener;

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mMinRadius = 3 * density;
        mMaxRadius = 4 * density;
        mCircleSpacing = 8 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    /** Takes a colour value, not a resource id. */
    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        mCircleClickListener = listener;
    }

    /**
     * Every circle takes a full max-diameter slot even when drawn smaller, and each neighbouring
     * pair adds one gap. At density 2, 3 circles give 3*16 + 2*16 = 80 px; 0 circles give 0.
     */
    private float rowWidth() {
        return mCircleCount * 2 * mMaxRadius + Math.max(0, mCircleCount - 1) * mCircleSpacing;
    }

    /**
     * The row's left edge when centred, plus half a slot, plus one slot and gap per index. In a
     * 200 px wide view with the 80 px row above, index 0 sits at 60+8 = 68 and index 1 at 68+32 =
     * 100.
     */
    private float centerX(int index) {
        return (getWidth() - rowWidth()) / 2 + mMaxRadius + index * (2 * mMaxRadius + mCircleSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the row plus padding in width and one max diameter plus padding in height.
        // resolveSize then honours an exact or at-most size from the parent.
        int width = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mMaxRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            // share of "selected" this circle has while moving from the current page to the next
            float f = i == mCurrentIndex ? 1 - mOffset : i == mCurrentIndex + 1 ? mOffset : 0;
            // Colour and radius both move by f. With offset 0.25 the current circle gets f 0.75
            // and the next gets 0.25. At f=0 a circle is the normal colour at mMinRadius; at f=1
            // it is the selected colour at mMaxRadius.
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(f, mNormalCircleColor, mSelectedCircleColor));
            canvas.drawCircle(centerX(i), cy, mMinRadius + (mMaxRadius - mMinRadius) * f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // The view claims the down event only when a listener is set, so the rest of the
                // gesture arrives here. Without a listener the gesture is not taken.
                return mCircleClickListener != null;
            case MotionEvent.ACTION_UP:
                // A tap is an up within the touch slop of the down on both axes; larger moves are
                // ignored as drags.
                if (mCircleClickListener != null && mCircleCount > 0
                        && Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    // Divides the distance from the first centre by the slot pitch and rounds, so
                    // the nearer circle wins. With pitch 32 and a tap 45 px right of circle 0,
                    // 45/32 = 1.4 rounds to 1. Taps beyond either end are clamped into 0..count-1.
                    int index = Math.round((event.getX() - centerX(0)) / (2 * mMaxRadius + mCircleSpacing));
                    mCircleClickListener.onClick(Math.max(0, Math.min(mCircleCount - 1, index)));
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager calls this repeatedly during a drag. Storing position and offset and redrawing
        // is what animates the change.
        mCurrentIndex = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Zeroing the offset draws the chosen circle at full size and colour, with no partial
        // selection on its neighbour.
        mCurrentIndex = position;
        mOffset = 0;
        invalidate();
    }

}
