/*
 * Extends the compat EditText to read a colour from the CusBgColorEditText styleable into a paint,
 * and stores its measured size less 10 px; drawing is left entirely to the parent.
 */
package basic.common.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brateria.holdonaiglasses.R;

public class CusBgColorEditText extends androidx.appcompat.widget.AppCompatEditText {
    private Paint mPaint;
    private Context mContext;
    private int width,height;

    /**
     * Skips init, so mPaint stays null when the view is built from code.
     */
    public CusBgColorEditText(Context context) {
        super(context);
    }

    public CusBgColorEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public CusBgColorEditText(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.mContext = context;
        mPaint =new Paint();
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CusBgColorEditText, 0, 0);
        // getIndex(0) returns the styleable index of the first attribute present. Only when that
        // index is 0 is the colour read, with black as the fallback; otherwise color stays 0,
        // which is fully transparent.
        int index = mTypedArray.getIndex(0);
        int color=0;
        switch (index)
        {
            case 0:
                color = mTypedArray.getColor(index, context.getResources().getColor(R.color.black));
                break;
        }
        mTypedArray.recycle();
        mPaint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A 300 by 120 measurement stores 290 by 110.
        width = getMeasuredWidth() - 10;
        height = getMeasuredHeight() - 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
