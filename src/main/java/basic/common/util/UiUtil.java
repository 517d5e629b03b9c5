/*
 * UI helpers that take resources from the application instance, so they need no Context but do
 * need LXApplication to be created first.
 */
package basic.common.util;

import android.view.View;
import android.view.ViewGroup;

import basic.common.commonutil.AppScreenMgr;
import basic.common.widget.application.LXApplication;

/**
 * 界面工具
 */
public class UiUtil {

    public static void toast(int resId) {
        ToastUtil.show(LXApplication.getInstance().getString(resId));
    }

    public static void toast(String text) {
        ToastUtil.show(text);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28.
        return (int) (dp * LXApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Header height is the status bar plus 49.5dp, never less than 69.5dp.
     */
    public static void setCommonTopBarHeight(View header) {
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        int height = AppScreenMgr.getStatusHeight(LXApplication.getInstance()) + dpToPx(49.5f);
        // With no status bar height, the result falls back to 69.5dp instead of 49.5dp.
        layoutParams.height = Math.max(height, dpToPx(69.5f));
        header.setLayoutParams(layoutParams);
    }
}
