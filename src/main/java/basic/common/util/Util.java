package basic.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.brateria.holdonaiglasses.model.device.AlarmSettingBean;
import com.brateria.holdonaiglasses.model.manager.UserModel;

import java.util.Locale;

/**
 * 通用工具
 */
public class Util {

    public static Locale getCurrentLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().isEmpty() ? null : configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    /**
     * The alarm thresholds {angle, distance, light} of the saved setting; a value that is not a
     * number gives 0.
     */
    public static int[] getAlarmSettingValue() {
        AlarmSettingBean info = UserModel.getAlarmInfo();
        return new int[]{toInt(info.getAngle()), toInt(info.getDistance()), toInt(info.getLightIntensity())};
    }

    /**
     * Hour of the day as an axis label, e.g. 9 gives "09:00".
     */
    public static String getFormatedHourValue(int hour) {
        return String.format(Locale.US, "%02d:00", hour);
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
