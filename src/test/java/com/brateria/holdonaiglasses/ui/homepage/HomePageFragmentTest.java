/*
 * Tests the home page fragment inside MainActivity. Readings stored in UserModel are shown with
 * warning icons where they pass the alarm thresholds saved on the server, Sync uploads the day's
 * totals, pull to refresh fetches the health score, and each top link starts its screen. open
 * builds the activity and returns the view of the fragment tagged with the home tab id, so
 * readings and the MAC must be stored before it is called. click idles the main looper after every
 * tap, and bound stores only the MAC in the user info, with no device info.
 */
package com.brateria.holdonaiglasses.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import basic.common.ble.BleManager;
import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.api.DataApi;
import com.brateria.holdonaiglasses.model.api.DeviceApi;
import com.brateria.holdonaiglasses.model.device.DailyReportBean;
import com.brateria.holdonaiglasses.model.device.RealTimeStatus;
import com.brateria.holdonaiglasses.model.device.TodayUseDuration;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.LoggedIn;
import com.brateria.holdonaiglasses.ui.common.MainActivity;
import com.brateria.holdonaiglasses.ui.device.DeviceDetailsActivity;
import com.brateria.holdonaiglasses.ui.mine.DailyReportActivity;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home page shows the stored readings against the alarm setting, syncs them, opens its links. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private static final String MAC = "A4:C1:38:00:22:01";
    /**
     * Readings dated with this timestamp count as today's; it is computed once, when the class
     * loads.
     */
    private static final String NOW = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    private final Gson gson = new Gson();
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    private View open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.homeRb)).getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static boolean warns(View v, int id) {
        // Compares the resource the icon was created from; any drawable other than
        // ic_status_warning counts as no warning.
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.ic_status_warning;
    }

    private static void click(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's click guard
    }

    /** Glasses bound as a new login brings them back: the MAC in the user info alone. */
    private void bound() {
        UserInfo user = UserModel.getUserInfo();
        user.setMac(MAC);
        UserModel.setUserInfo(user);
    }

    @Test
    public void readingsWarnPastTheAlarmAndAreSynced() {
        // Bo registers first, so a second user with an empty day exists for the score comparison
        // later; Ann logs in last and stays the current user.
        LoggedIn.user("Bo");
        String token = LoggedIn.user("Ann");
        // Ann's thresholds are stored on the server: angle 30, distance 300, light 100.
        RetrofitHelper.create(DeviceApi.class).uploadAlarmSetting(LoggedIn.json("{\"userId\":\"" + token
                + "\",\"angle\":\"30\",\"distance\":\"300\",\"lightIntensity\":\"100\"}")).blockingFirst();
        bound();
        // syTime 125 is shown as "2h 5min" (125 = 2 × 60 + 5); ydTime 50 is the figure Sync
        // uploads.
        UserModel.setDuration(gson.fromJson("{\"dataTime\":\"" + NOW + "\",\"syTime\":125,\"ydTime\":50}", TodayUseDuration.class));
        // angle2Flag 1 makes angle2 10 show as "-10°", and distance 200 shows as "20 cm", i.e.
        // millimetres.
        UserModel.setRealTimeStatus(gson.fromJson("{\"dataTime\":\"" + NOW + "\",\"angle1\":40,\"angle2\":10,\"angle2Flag\":1,"
                + "\"distance\":200,\"lightIntensity\":500}", RealTimeStatus.class));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleManager.getInstance().disConnDeviceManual(false);

        View v = open();
        assertEquals(MAC, text(v, R.id.tv_device_mac));
        assertEquals(MAC, BleManager.getInstance().getMac()); // reconnected
        assertEquals(main.getString(R.string.main_connecting), text(v, R.id.tv_device_state));
        assertEquals("--", text(v, R.id.tv_device_battery)); // no level known yet
        assertEquals("2h 5min", text(v, R.id.tv_duration));
        assertEquals("40°", text(v, R.id.tv_angle1));
        assertEquals("-10°", text(v, R.id.tv_angle2));
        assertEquals("20 cm", text(v, R.id.tv_distance));
        assertEquals("500 lux", text(v, R.id.tv_light));
        // the server's thresholds: 30°, 300 mm, 100 lux
        assertTrue(warns(v, R.id.iv_angle1) && !warns(v, R.id.iv_angle2) && warns(v, R.id.iv_distance) && !warns(v, R.id.iv_light));
        click(v, R.id.ll_exception);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exception dialog lists only the angle that warned.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_angle1).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_angle2).getVisibility());

        click(v, R.id.tv_sync_data);
        assertEquals(main.getString(R.string.main_sync_success), ShadowToast.getTextOfLatestToast());
        // The report is looked up by today's date, the first ten characters of NOW; var2 holds the
        // ydTime and var1 the lux that Sync sent.
        DailyReportBean day = RetrofitHelper.create(DataApi.class).getDailyReport(NOW.substring(0, 10), token).blockingFirst().getData();
        assertEquals(50, day.getVar2()); // ydTime
        assertEquals(500, day.getVar1()); // lux
        // a later Sync of the grown totals of the day: they stand for the day, not added
        UserModel.setDuration(gson.fromJson("{\"dataTime\":\"" + NOW.substring(0, 11) + "23:59:59\",\"ydTime\":60}", TodayUseDuration.class));
        click(v, R.id.tv_sync_data);
        assertEquals(60, RetrofitHelper.create(DataApi.class).getDailyReport(NOW.substring(0, 10), token).blockingFirst().getData().getVar2());

        // pull: Ann's synced day beats Bo's empty one
        ((SpringView) v.findViewById(R.id.srl)).callFresh();
        // The page's SeekBar shows the server's percentage rounded (Math.round), while the text
        // shows the unrounded double.
        double beaten = RetrofitHelper.create(DataApi.class).getHealthScore(token).blockingFirst().getData();
        assertTrue(beaten > 0);
        assertEquals(Math.round(beaten), ((SeekBar) v.findViewById(R.id.seekBar)).getProgress());
        assertEquals(main.getString(R.string.main_format_defeat_percent, "" + beaten), text(v, R.id.tv_defeat_percent));

        Class<?>[] links = {DailyReportActivity.class, EyeRiskPredictionActivity.class, DeviceDetailsActivity.class};
        int[] ids = {R.id.ll_health_status, R.id.ll_top_risk, R.id.ll_top_device};
        // LoggedIn.started takes each launch off the shadow in turn, so every tap is checked
        // against its own intent.
        for (int i = 0; i < ids.length; i++) {
            click(v, ids[i]);
            assertEquals(links[i].getName(), LoggedIn.started(main));
        }
        click(v, R.id.ll_top_service);
        // The service link starts an intent whose data is the server URL plus "page/service".
        assertEquals(ActionKey.SERVER_URL + "page/service", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void syncNeedsGlassesAndReadingsOfToday() {
        LoggedIn.user("Bo");
        View v = open();
        // Bo has no glasses stored, so Sync only shows main_no_device.
        click(v, R.id.tv_sync_data);
        assertEquals(main.getString(R.string.main_no_device), ShadowToast.getTextOfLatestToast());
        // no reading yet: no warning, though 0 lux is below the default
        assertEquals("--", text(v, R.id.tv_light));
        assertFalse(warns(v, R.id.iv_light));

        bound();
        // The reading is dated 2020-01-01, so it is not today's.
        UserModel.setRealTimeStatus(gson.fromJson("{\"dataTime\":\"2020-01-01 08:00:00\",\"distance\":200}", RealTimeStatus.class));
        ((SpringView) v.findViewById(R.id.srl)).callFresh();
        assertEquals(MAC, text(v, R.id.tv_device_mac));
        click(v, R.id.tv_sync_data);
        assertEquals(main.getString(R.string.main_no_data_today), ShadowToast.getTextOfLatestToast());
    }
}
