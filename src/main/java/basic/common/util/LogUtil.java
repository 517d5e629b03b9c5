/*
 * Thin logging wrappers; a null message is printed as null, and e1 logs under the fixed tag
 * LogUtil.
 */
package basic.common.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e1(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
