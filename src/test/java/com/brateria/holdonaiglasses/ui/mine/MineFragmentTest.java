/*
 * Drives the main screen opened on the mine tab through one logged-in user's rename, its
 * navigation rows and logout, checking the cached UserModel and the server record after each step.
 * LoggedIn.user must create the account before open, because the name row is filled when the
 * screen is created. row and typeName both act on the activity held in main, so open has to run
 * first. State carries through the single test: the renamed user, then the MAC saved on it, decide
 * what later rows and logout do.
 */
package com.brateria.holdonaiglasses.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.device.DeviceInfo;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.LoggedIn;
import com.brateria.holdonaiglasses.ui.common.MainActivity;
import com.brateria.holdonaiglasses.ui.device.DeviceDetailsActivity;
import com.brateria.holdonaiglasses.ui.device.OpenBluetoothActivity;
import com.brateria.holdonaiglasses.ui.smartglass.CervicalVertebraActivity;
import com.brateria.holdonaiglasses.ui.smartglass.WeeklyReportActivity;
import com.brateria.holdonaiglasses.ui.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab: rename saved on the server, its rows (device: by the MAC), log out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Set by open; row and typeName read it, so open must be called before either of them.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /**
     * Builds MainActivity through setup (create, start, resume) with the mine tab chosen by the
     * "tab" extra, so the fragment's views can be found from the activity.
     */
    private void open() {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", R.id.myRb)).setup().get();
    }

    /**
     * Taps the view with this id and returns what LoggedIn.started reports for the activity; the
     * test compares it with an activity class name.
     */
    private String row(int id) {
        main.findViewById(id).performClick();
        return LoggedIn.started(main);
    }

    /**
     * The name row must start UserNameInputActivity for a result, and the typed text comes back as
     * RESULT_OK under ActionKey.NAME, the key UserNameInputActivity sets on save.
     */
    private void typeName(String typed) {
        main.findViewById(R.id.tv_edit_name).performClick();
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserNameInputActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(ActionKey.NAME, typed));
    }

    @Test
    public void renameRowsAndLogOut() {
        // The returned token identifies this user on the server, so LoggedIn.onServer can read the
        // stored record after the rename.
        String token = LoggedIn.user("Ann");
        open();
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("Ann", name.getText().toString());
        typeName("Neo");
        assertEquals("Neo", name.getText().toString());
        // The rename has to reach both the cached user record and the server copy.
        assertEquals("Neo", UserModel.getUserInfo().getName());
        assertEquals("Neo", LoggedIn.onServer(token).getName());
        // back from the name screen with nothing typed changes nothing
        typeName("");
        assertEquals("Neo", LoggedIn.onServer(token).getName());

        assertEquals(DailyReportActivity.class.getName(), row(R.id.tv_daily_report));
        assertEquals(WeeklyReportActivity.class.getName(), row(R.id.tv_weekly_report));
        assertEquals(CervicalVertebraActivity.class.getName(), row(R.id.tv_cervical));
        // With no MAC on the user the device row leads to OpenBluetoothActivity; once a MAC is
        // saved into UserModel the same row opens DeviceDetailsActivity, so the target is chosen
        // at click time from the stored user.
        assertEquals(OpenBluetoothActivity.class.getName(), row(R.id.tv_device));
        UserInfo user = UserModel.getUserInfo();
        user.setMac("A4:C1:38:00:33:01");
        UserModel.setUserInfo(user);
        assertEquals(DeviceDetailsActivity.class.getName(), row(R.id.tv_device));

        // A device with the user's MAC is stored so logout can be seen to clear it: afterwards
        // device info is still returned, but its MAC is null.
        DeviceInfo device = new DeviceInfo();
        device.setMac(user.getMac());
        UserModel.setDeviceInfo(device);
        main.findViewById(R.id.tv_logout).performClick();
        assertFalse(UserModel.isLogin());
        assertNull(UserModel.getUserInfo());
        assertNull(UserModel.getDeviceInfo().getMac());
        // Logout finishes the main activity and starts LoginActivity through the application, so
        // the started intent is read from the application's shadow, not the activity's.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
