/*
 * Robolectric tests of binding and unbinding glasses through OpenBluetoothActivity and
 * DeviceDetailsActivity. nearby registers a named BluetoothDevice as a scan result on the shadow
 * LE scanner, and pick taps its row in the device list. Each test then checks the MAC in
 * UserModel's device and user info and on the server through LoggedIn.onServer. Bindings stay on
 * the server for the whole run, so each test uses its own MAC and registers new users. setUp
 * grants the scan and connect permissions and turns the adapter on before any activity is built.
 */
package com.brateria.holdonaiglasses.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import basic.common.ble.BleManager;
import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.api.DeviceApi;
import com.brateria.holdonaiglasses.model.device.DeviceInfo;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.LoggedIn;
import com.brateria.holdonaiglasses.ui.common.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Binding the glasses a scan finds, and unbinding; Robolectric's Bluetooth shadows are the glasses. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindingTest {
    // one MAC per test: bindings last the run
    private static final String MAC = "A4:C1:38:00:11:22", MAC2 = "A4:C1:38:00:11:33", MAC3 = "A4:C1:38:00:11:44",
            MAC4 = "A4:C1:38:00:11:55";

    @Before
    public void setUp() {
        TestSupport.setUp();
        // Both runtime permissions are granted up front, so the activity's scanning and connecting
        // don't stop at a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Glasses with this MAC are in range of the next scan. */
    private static void nearby(String mac) {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = bt.getRemoteDevice(mac);
        shadowOf(device).setName("HoldOn");
        // The result has RSSI −50 and no scan record; it is queued on the shadow scanner, so
        // nearby must run before the activity starts its scan.
        shadowOf(bt.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
    }

    /** The user taps the listed glasses with this MAC. */
    private static void pick(OpenBluetoothActivity a, String mac) {
        ListView list = a.findViewById(R.id.lv_devices);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched on the name set in nearby, a newline, then the MAC; if no row
            // matches, fail ends the test.
            if (list.getAdapter().getItem(i).equals("HoldOn\n" + mac)) {
                // A null view and id 0 are enough to fire the list's item listener at position i.
                list.performItemClick(null, i, 0);
                return;
            }
        }
        fail(mac + " is not listed");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aScannedDeviceIsBound() {
        String token = LoggedIn.user("Ann");
        nearby(MAC);
        OpenBluetoothActivity a = Robolectric.buildActivity(OpenBluetoothActivity.class).setup().get();
        pick(a, MAC);
        assertEquals(MAC, UserModel.getDeviceInfo().getMac());
        assertEquals(MAC, UserModel.getUserInfo().getMac());
        // onServer fetches the user by token, so this shows the bind reached the server and not
        // only the local model.
        assertEquals(MAC, LoggedIn.onServer(token).getMac());
        assertTrue(a.isFinishing());
        // the main screen shows BindDeviceSuccessDialog
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(a.getString(R.string.main_connecting), text(main, R.id.tv_device_state)); // the link's own state
        // "--" means no battery level has been received.
        assertEquals("--", text(main, R.id.tv_device_battery));
    }

    @Test
    public void bluetoothOffAskedAlreadyBoundRefused() {
        String ann = LoggedIn.user("Ann");
        // MAC2 is bound to Ann directly on the server; Bo then logs in and becomes the current
        // user, so MAC2 belongs to someone else.
        RetrofitHelper.create(DeviceApi.class).bindDevice(ann, MAC2).blockingFirst();
        LoggedIn.user("Bo");
        nearby(MAC2);
        nearby(MAC3);
        // The adapter is off when the screen is built, so it asks for Bluetooth with
        // ACTION_REQUEST_ENABLE; the adapter is turned on before the OK result is fed back, so the
        // scan that follows can run.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        OpenBluetoothActivity a = Robolectric.buildActivity(OpenBluetoothActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenBluetoothActivity.class).putExtra("is_first", true)).setup().get();
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, null);

        pick(a, MAC2); // Ann's glasses
        assertEquals(a.getString(R.string.The_device_has_been_bound_to_a_user), ShadowToast.getTextOfLatestToast());
        // The token becomes Ann's, who already has MAC2, while UserModel's user info stays as it
        // was; picking MAC3 is then refused, and that user info still has no MAC.
        UserModel.setToken(ann);
        pick(a, MAC3);
        assertEquals(a.getString(R.string.User_bound_device), ShadowToast.getTextOfLatestToast());
        assertNull(UserModel.getUserInfo().getMac());

        // from the walkthrough, back goes on to the main screen
        a.onBackPressed();
        // The screen was opened with is_first true, so back starts MainActivity.
        assertEquals(MainActivity.class.getName(), LoggedIn.started(a));
    }

    @Test
    public void unbindClearsPostsAndDisconnects() {
        String token = LoggedIn.user("Ann");
        // MAC4 is bound on the server and also stored locally in both the user info and the device
        // info, as a logged-in user with glasses would have it.
        RetrofitHelper.create(DeviceApi.class).bindDevice(token, MAC4).blockingFirst();
        UserInfo user = UserModel.getUserInfo();
        user.setMac(MAC4);
        UserModel.setUserInfo(user);
        DeviceInfo device = new DeviceInfo();
        device.setMac(MAC4);
        UserModel.setDeviceInfo(device);
        BleManager.getInstance().disConnDeviceManual(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get(); // connects the glasses

        DeviceDetailsActivity a = Robolectric.buildActivity(DeviceDetailsActivity.class).setup().get();
        assertEquals(MAC4, text(a, R.id.tv_device_mac));
        assertEquals(a.getString(R.string.main_connecting), text(a, R.id.tv_device_state));
        // The one unbind clears the MAC on the server, in the user info and in the device info. It
        // updates the home screen, leaves BleManager without a MAC and marked as manually
        // disconnected, and opens Bluetooth setup.
        a.findViewById(R.id.tv_unbind).performClick();
        assertNull(LoggedIn.onServer(token).getMac());
        assertNull(UserModel.getUserInfo().getMac());
        assertNull(UserModel.getDeviceInfo().getMac());
        assertEquals(a.getString(R.string.home_no_device), text(home, R.id.tv_device_mac)); // by the event
        assertTrue(BleManager.getInstance().isManualDisconnect());
        assertNull(BleManager.getInstance().getMac());
        assertEquals(OpenBluetoothActivity.class.getName(), LoggedIn.started(a));

        // nothing bound on the server now: 1009, the local MAC stays
        user.setMac(MAC4);
        // The MAC is restored only locally, so the local model and the server disagree; the second
        // unbind is refused with a toast and leaves the local MAC in place.
        UserModel.setUserInfo(user);
        a = Robolectric.buildActivity(DeviceDetailsActivity.class).setup().get();
        a.findViewById(R.id.tv_unbind).performClick();
        assertEquals(a.getString(R.string.User_unbound_device), ShadowToast.getTextOfLatestToast());
        assertEquals(MAC4, UserModel.getUserInfo().getMac());
    }
}
