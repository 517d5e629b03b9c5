/*
 * The header callbacks only set ArcView's sweep and spinning flag and invalidate it. ArcView draws
 * a 12dp-radius arc at its centre and, while spinning, advances its rotation and schedules its own
 * next frame.
 */
package basic.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.brateria.holdonaiglasses.R;
import com.liaoinstan.springview.container.BaseHeader;

/**
 * Pull-to-refresh header of SpringView: an arc that closes into a ring as the content is pulled to
 * the refresh limit, and spins while refreshing.
 */
public class CustomHeader extends BaseHeader {
    private final Context context;
    private ArcView arcView;

    public CustomHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Created here, so every other callback needs getView to have run first.
        arcView = new ArcView(context);
        arcView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (60 * context.getResources().getDisplayMetrics().density)));
        return arcView;
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
        // While spinning, further drag movement leaves the refresh arc unchanged.
        if (!arcView.spinning) {
            // At least 1, so a zero drag limit cannot lead to a division by zero.
            int limit = Math.max(1, getDragLimitHeight(rootView));
            // For example, a dy of 60 with a 120 px limit gives 180 degrees; pulling past the
            // limit stays at a full ring.
            arcView.sweep = Math.min(360f, 360f * dy / limit);
            arcView.invalidate();
        }
    }

    @Override
    public void onStartAnim() {
        arcView.spinning = true;
        // Three quarters of a ring, which ArcView turns by its rotation while spinning.
        arcView.sweep = 270f;
        arcView.invalidate();
    }

    @Override
    public void onFinishAnim() {
        arcView.spinning = false;
        // Rotation is not reset, so the next spin continues from the angle where this one stopped.
        arcView.sweep = 0f;
        arcView.invalidate();
    }

    private static class ArcView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float sweep;
        private float rotation;
        private boolean spinning;

        ArcView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.5f * getResources().getDisplayMetrics().density);
            paint.setColor(ContextCompat.getColor(context, R.color.public_txt_color_417ffe));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = 12 * getResources().getDisplayMetrics().density;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            if (spinning) {
                // The arc turns 10 degrees per frame; postInvalidateOnAnimation redraws it on the
                // next frame, so onDraw keeps looping until spinning is cleared.
                rotation = (rotation + 10) % 360;
                postInvalidateOnAnimation();
            }
            // Subtracting 90 puts angle zero at the top, so the arc grows clockwise from twelve
            // o'clock, offset by the current rotation.
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, rotation - 90, sweep, false, paint);
        }
    }
}
