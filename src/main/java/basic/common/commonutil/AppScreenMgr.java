package basic.common.commonutil;

import android.content.Context;

/**
 * 屏幕相关
 */
public class AppScreenMgr {

    /**
     * Status bar height in pixels, 0 when the system gives none.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
