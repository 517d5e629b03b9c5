/*
 * Shows centered toast messages through a single reused Toast, so a new message replaces the text
 * of the current toast.
 */
package basic.common.util;

import android.view.Gravity;
import android.widget.Toast;

import basic.common.widget.application.LXApplication;

public class ToastUtil {
    private static Toast toast;
    /**
     * 显示
     */
    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(String text, int duration) {
        if (StrUtil.isNotEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(LXApplication.getInstance(), text, duration);
            }

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(text);
            // This is set on every call because the reused toast would otherwise keep the duration
            // from its first call.
            toast.setDuration(duration);
            toast.show();
        }
    }
}
