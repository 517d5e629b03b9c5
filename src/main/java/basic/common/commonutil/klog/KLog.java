/*
 * Error logging that accepts a null message and logs it as the text null.
 */
package basic.common.commonutil.klog;

import android.util.Log;

/**
 * 日志
 */
public class KLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
