package basic.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import basic.common.widget.application.LXApplication;

import java.util.regex.Pattern;

/**
 * 网络、点击、号码工具
 */
public class Utils {
    private static final long FAST_CLICK_INTERVAL = 1000;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static long lastClickTime;

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) LXApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True for a click within a second of the previous counted one; such a click is not counted.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNum(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
