/*
 * Builds a title bar in code from three square image buttons, each hidden until showButtonImage
 * gives it an image. The constructor creates them in order, because button 3 is placed left of
 * button 2 by id and so needs button 2 to exist first. Every click goes through onButtonClick,
 * which forwards it by number to the single listener, if one is set.
 */
package basic.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Title bar built in code: button 1 on the left, button 2 on the right and button 3 left of it. A
 * button shows once it is given an image.
 */
public class Topbar extends RelativeLayout {
    private final ImageView[] buttons = new ImageView[3];
    private TopBarListener mListener;

    public interface TopBarListener {
        void onButton1Click(View v);

        void onButton2Click(View v);

        void onButton3Click(View v);
    }

    public Topbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each button is a 48 dp square with a quarter of that, 12 dp, as padding on every side,
        // leaving 24 dp for the image.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int padding = size / 4;
        for (int i = 0; i < buttons.length; i++) {
            // The lambda needs a final copy of the number; the 1-based value is what onButtonClick
            // and showButtonImage use.
            final int which = i + 1;
            ImageView button = new ImageView(context);
            // A generated id lets the LEFT_OF rule of button 3 refer to button 2.
            button.setId(View.generateViewId());
            button.setPadding(padding, padding, padding, padding);
            button.setVisibility(View.GONE);
            button.setOnClickListener(v -> onButtonClick(which, v));
            LayoutParams lp = new LayoutParams(size, size);
            lp.addRule(CENTER_VERTICAL);
            if (which == 1) {
                lp.addRule(ALIGN_PARENT_LEFT);
            } else if (which == 2) {
                lp.addRule(ALIGN_PARENT_RIGHT);
            } else {
                lp.addRule(LEFT_OF, buttons[1].getId());
            }
            addView(button, lp);
            buttons[i] = button;
        }
    }

    private void onButtonClick(int which, View v) {
        if (mListener == null) {
            return;
        }
        if (which == 1) {
            mListener.onButton1Click(v);
        } else if (which == 2) {
            mListener.onButton2Click(v);
        } else {
            mListener.onButton3Click(v);
        }
    }

    /**
     * Shows button which (1 left, 2 right, 3 left of button 2) with the image res.
     */
    public void showButtonImage(int res, int which) {
        // which is 1-based; values outside 1 to 3 index past the array and throw
        // ArrayIndexOutOfBoundsException.
        ImageView button = buttons[which - 1];
        button.setImageResource(res);
        button.setVisibility(View.VISIBLE);
    }

    public void setmListener(TopBarListener listener) {
        this.mListener = listener;
    }
}
