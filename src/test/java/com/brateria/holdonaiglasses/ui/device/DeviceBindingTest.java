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
import basic.common.messageentity.MessageEntity;
import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.api.DeviceApi;
import com.brateria.holdonaiglasses.model.device.DeviceInfo;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.LoggedIn;
import com.brateria.holdonaiglasses.ui.common.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J13 binding the glasses a scan finds, J14 unbinding them; Robolectric's Bluetooth shadows are the glasses. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindingTest {
    private static final String MAC = "A4:C1:38:00:11:22";

    public static class Receiver {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(MessageEntity entity) {
            codes.add(entity.getMessageCode());
        }
    }

    @Before
    public void setUp() {
        TestSupport.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Glasses with this MAC are in range of the next scan. */
    private static void nearby(String mac) {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = bt.getRemoteDevice(mac);
        shadowOf(device).setName("HoldOn");
        shadowOf(bt.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
    }

    /** The user taps the listed glasses with this MAC. */
    private static void pick(OpenBluetoothActivity a, String mac) {
        ListView list = a.findViewById(R.id.lv_devices);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals("HoldOn\n" + mac)) {
                list.performItemClick(null, i, 0);
                return;
            }
        }
        fail(mac + " is not listed");
    }

    @Test
    public void j13_aScannedDeviceIsBound() {
        String token = LoggedIn.user("Ann");
        nearby(MAC);
        OpenBluetoothActivity a = Robolectric.buildActivity(OpenBluetoothActivity.class).setup().get();
        pick(a, MAC);
        assertEquals(MAC, UserModel.getDeviceInfo().getMac());
        assertEquals(MAC, UserModel.getUserInfo().getMac());
        assertEquals(MAC, LoggedIn.onServer(token).getMac());
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(a.isFinishing());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bluetoothOffFirstAskedThenAlreadyBoundCodesRefused() {
        String ann = LoggedIn.user("Ann");
        RetrofitHelper.create(DeviceApi.class).bindDevice(ann, MAC).blockingFirst();
        LoggedIn.user("Bo");
        nearby(MAC);
        nearby("A4:C1:38:00:11:33");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityController<OpenBluetoothActivity> c = Robolectric.buildActivity(OpenBluetoothActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenBluetoothActivity.class).putExtra("is_first", true)).setup();
        Intent ask = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(c.get()).receiveResult(ask, Activity.RESULT_OK, null);

        pick(c.get(), MAC); // Ann's glasses
        assertEquals(c.get().getString(R.string.The_device_has_been_bound_to_a_user), ShadowToast.getTextOfLatestToast());
        assertNull(UserModel.getUserInfo().getMac());
        UserModel.setToken(ann);
        pick(c.get(), "A4:C1:38:00:11:33");
        assertEquals(c.get().getString(R.string.User_bound_device), ShadowToast.getTextOfLatestToast());
        assertNull(UserModel.getDeviceInfo().getMac());

        // from the walkthrough, back goes on to the main screen
        c.get().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j14_unbindClearsTheMacPostsTheEventAndDisconnects() {
        String token = LoggedIn.user("Ann");
        RetrofitHelper.create(DeviceApi.class).bindDevice(token, MAC).blockingFirst();
        UserInfo user = UserModel.getUserInfo();
        user.setMac(MAC);
        UserModel.setUserInfo(user);
        DeviceInfo device = new DeviceInfo();
        device.setMac(MAC);
        UserModel.setDeviceInfo(device);
        BleManager.getInstance().connect(RuntimeEnvironment.getApplication(), MAC);
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);

        DeviceDetailsActivity a = Robolectric.buildActivity(DeviceDetailsActivity.class).setup().get();
        assertEquals(MAC, ((TextView) a.findViewById(R.id.tv_device_mac)).getText().toString());
        assertEquals(a.getString(R.string.main_connecting), ((TextView) a.findViewById(R.id.tv_device_state)).getText().toString());
        a.findViewById(R.id.tv_unbind).performClick();
        EventBus.getDefault().unregister(receiver);
        assertNull(LoggedIn.onServer(token).getMac());
        assertNull(UserModel.getUserInfo().getMac());
        assertNull(UserModel.getDeviceInfo().getMac());
        assertEquals(1, receiver.codes.size());
        assertTrue(BleManager.getInstance().isManualDisconnect());
        assertNull(BleManager.getInstance().getMac());
        assertEquals(OpenBluetoothActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // nothing bound on the server any more: 1009, and the local MAC stays
        user.setMac(MAC);
        UserModel.setUserInfo(user);
        a = Robolectric.buildActivity(DeviceDetailsActivity.class).setup().get();
        a.findViewById(R.id.tv_unbind).performClick();
        assertEquals(a.getString(R.string.User_unbound_device), ShadowToast.getTextOfLatestToast());
        assertEquals(MAC, UserModel.getUserInfo().getMac());
    }
}
