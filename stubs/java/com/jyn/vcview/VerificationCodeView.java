// Stand-in for VerificationCodeView (com.jyn.vcview): a digit field drawn as one box per digit; the
// listener hears each change and the whole code once all digits are typed.
package com.jyn.vcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class VerificationCodeView extends EditText {
    /**
     * Always six boxes, and no attribute in attrs sets the count, unlike the library's
     * VerificationCodeView, whose number of boxes comes from its vcv_et_number attribute.
     */
    private static final int NUMBER = 6;

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private OnCodeFinishListener mListener;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDigitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER)});
        setCursorVisible(false);
        setBackground(null);
        setMinHeight((int) (48 * density));
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mDigitPaint.setTextAlign(Paint.Align.CENTER);
        mDigitPaint.setTextSize(20 * density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (mListener != null) {
                    mListener.onTextChange(VerificationCodeView.this, content);
                    if (content.length() == NUMBER) {
                        mListener.onComplete(VerificationCodeView.this, content);
                    }
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        float box = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (NUMBER - 1)) / NUMBER;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        String content = getText().toString();
        Paint.FontMetrics fm = mDigitPaint.getFontMetrics();
        mDigitPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < NUMBER; i++) {
            float left = getPaddingLeft() + i * (box + gap);
            // the box the next digit goes into is marked
            mBoxPaint.setColor(i == content.length() && isFocused() ? 0xff417ffe : Color.LTGRAY);
            canvas.drawRect(left, top, left + box, bottom, mBoxPaint);
            if (i < content.length()) {
                canvas.drawText(content.substring(i, i + 1), left + box / 2, (top + bottom - fm.ascent - fm.descent) / 2, mDigitPaint);
            }
        }
    }
}
