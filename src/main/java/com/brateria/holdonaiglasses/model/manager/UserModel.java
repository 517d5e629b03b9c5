/*
 * Static store for login and device state, saved as preferences in three files. The token, user
 * info and language version are cached in static fields after their first read. Device info,
 * real-time status, duration and alarm settings are parsed again from JSON on each get, and a new
 * default object is returned when nothing is stored. Setters update the cache first and then save
 * with apply(). loginOut wipes the caches and all three files, then restarts at the login screen.
 */
package com.brateria.holdonaiglasses.model.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import basic.common.ble.BleManager;
import basic.common.ble.BleScanner;
import basic.common.messageentity.MessageCode;
import basic.common.messageentity.MessageEntity;
import basic.common.util.ActivityManagerUtil;
import basic.common.util.LogUtil;
import basic.common.widget.application.LXApplication;

import com.google.gson.Gson;
import com.brateria.holdonaiglasses.model.device.AlarmSettingBean;
import com.brateria.holdonaiglasses.model.device.DeviceInfo;
import com.brateria.holdonaiglasses.model.device.RealTimeStatus;
import com.brateria.holdonaiglasses.model.device.TodayUseDuration;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.device.DeviceDetailsActivity;
import com.brateria.holdonaiglasses.ui.device.OpenBluetoothActivity;
import com.brateria.holdonaiglasses.ui.user.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class UserModel {
    /**
     * The caches count as not loaded while null, or -1 for languageVersion. A get then reads from
     * preferences.
     */
    private static UserInfo userinfo;
    private static String token;
    private static int languageVersion = -1;

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        // A stored empty string is cached too, so only null triggers a reload. After loginOut sets
        // it to null, the next call reads the cleared file and gets "".
        if (token != null) return token;
        token = LXApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .getString("token", "");
        return token;
    }

    public static synchronized void setToken(String token) {
        // A null token is ignored, so this cannot log out; loginOut does the clearing.
        if (token == null) return;
        UserModel.token = token;
        // apply() writes in the background, but the cache is already set, so getToken sees the new
        // value at once.
        LXApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .edit().putString("token", token).apply();
    }

    public static UserInfo getUserInfo() {
        // With nothing stored, userinfo stays null and each call reads the preferences again until
        // setUserInfo runs.
        if (userinfo != null) return userinfo;
        String data = LXApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .getString("data", null);
        if (data != null) userinfo = new Gson().fromJson(data, UserInfo.class);

        return userinfo;
    }

    public static synchronized void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        UserModel.userinfo = userInfo;
        String data = new Gson().toJson(userInfo);
        LXApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .edit().putString("data", data).apply();
    }

    /**
     * Never returns null and never caches. Changes made to the returned object are lost unless
     * they are passed back to setDeviceInfo.
     */
    public static DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = null;
        String data = LXApplication.getInstance().getSharedPreferences("device_info", Context.MODE_PRIVATE)
                .getString("device", null);
        if (data != null) deviceInfo = new Gson().fromJson(data, DeviceInfo.class);
        else deviceInfo = new DeviceInfo();
        return deviceInfo;
    }

    public static synchronized void setDeviceInfo(DeviceInfo deviceInfo) {
        // deviceInfo must not be null, because toString is called on it before saving.
        LogUtil.e("brateria",deviceInfo.toString());
        String data = new Gson().toJson(deviceInfo);
        LXApplication.getInstance().getSharedPreferences("device_info", Context.MODE_PRIVATE)
                .edit().putString("device", data).apply();
    }

    /**
     * Behaves like getDeviceInfo: it reads and parses on each call, and falls back to a new
     * RealTimeStatus.
     */
    public static RealTimeStatus getRealTimeStatus() {
        RealTimeStatus realTimeStatus = null;
        String data = LXApplication.getInstance().getSharedPreferences("device_info", Context.MODE_PRIVATE)
                .getString("real_time_status", null);
        if (data != null) realTimeStatus = new Gson().fromJson(data, RealTimeStatus.class);
        else realTimeStatus = new RealTimeStatus();
        return realTimeStatus;
    }

    public static synchronized void setRealTimeStatus(RealTimeStatus realTimeStatus) {
        LogUtil.e("brateria",realTimeStatus.toString());
        String data = new Gson().toJson(realTimeStatus);
        LXApplication.getInstance().getSharedPreferences("device_info", Context.MODE_PRIVATE)
                .edit().putString("real_time_status", data).apply();
    }

    /**
     * Same pattern, falling back to a new TodayUseDuration when the "duration" key is missing.
     */
    public static TodayUseDuration getDuration() {
        TodayUseDuration duration = null;
        String data = LXApplication.getInstance().getSharedPreferences("device_info", Context.MODE_PRIVATE)
                .getString("duration", null);
        if (data != null) duration = new Gson().fromJson(data, TodayUseDuration.class);
        else duration = new TodayUseDuration();
        return duration;
    }

    public static synchronized void setDuration(TodayUseDuration todayUseDuration) {
        String data = new Gson().toJson(todayUseDuration);
        LXApplication.getInstance().getSharedPreferences("device_info", Context.MODE_PRIVATE)
                .edit().putString("duration", data).apply();
    }

    public static AlarmSettingBean getAlarmInfo() {
        AlarmSettingBean alarmInfo = null;
        String data = LXApplication.getInstance().getSharedPreferences("alarm_info", Context.MODE_PRIVATE)
                .getString("alarm", null);
        if (data != null) alarmInfo = new Gson().fromJson(data, AlarmSettingBean.class);
        else alarmInfo = new AlarmSettingBean("3", "1", "1", 1, "1", "2", UserModel.getDeviceInfo().getMac(), UserModel.getToken(), "1", 1, 0);
        return alarmInfo;
    }

    public static synchronized void setAlarmInfo(AlarmSettingBean info) {
        LogUtil.e("brateria",info.toString());
        String data = new Gson().toJson(info);
        LXApplication.getInstance().getSharedPreferences("alarm_info", Context.MODE_PRIVATE)
                .edit().putString("alarm", data).apply();
    }

    /**
     * The order matters. The caches and the Bluetooth link are dropped first. commit() then clears
     * each file synchronously, so no old data is left when the login screen starts. The unbind
     * message is posted and open activities are finished. LoginActivity needs
     * FLAG_ACTIVITY_NEW_TASK because it is started from the application context, not from an
     * Activity.
     */
    public static void loginOut() {
        userinfo = null;
        token = null;
        BleManager.getInstance().disConnDeviceManual(false);
        BleScanner.getInstance().stopScan();
        LXApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .edit().clear().commit();
        LXApplication.getInstance().getSharedPreferences("device_info", Context.MODE_PRIVATE)
                .edit().clear().commit();
        LXApplication.getInstance().getSharedPreferences("alarm_info", Context.MODE_PRIVATE)
                .edit().clear().commit();
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setMessageCode(MessageCode.ACTION_DEVICE_UNBIND_SEND);
        EventBus.getDefault().post(messageEntity);
        ActivityManagerUtil.getInstance().finishAllActivity();
        LXApplication.getInstance().startActivity(new Intent(LXApplication.getInstance(), LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void goBindDevice(Context context) {
        UserInfo userInfo = getUserInfo();
        // A non-empty MAC sends the user to device details. A null or empty MAC sends them to the
        // screen for opening Bluetooth.
        if (userInfo.getMac() != null
                && !TextUtils.isEmpty(userInfo.getMac()))
            context.startActivity(new Intent(context, DeviceDetailsActivity.class));
        else
            context.startActivity(new Intent(context, OpenBluetoothActivity.class));
    }

    public static int getLanguageVersion() {
        // Returns 0 when no language was ever saved. That value is then cached, so later calls
        // skip preferences.
        if (languageVersion != -1) return languageVersion;
        languageVersion = LXApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .getInt("language", 0);
        return languageVersion;
    }

    /**
     * There is no range check. Storing -1 makes the next getLanguageVersion treat the cache as
     * empty and read -1 back from preferences.
     */
    public static synchronized void setLanguageVersion(int version) {
        languageVersion = version;
        LXApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .edit().putInt("language", languageVersion).apply();
    }

}
