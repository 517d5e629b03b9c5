/*
 * Finds nearby glasses over Bluetooth and binds the chosen one to the user. checkBluetooth
 * registers a permission-result handler, then requests the permissions. Once they are granted, it
 * asks for Bluetooth to be switched on if needed, and startScan runs either directly or from
 * onActivityResult. Each scan result adds its address to macs and a label to the adapter at the
 * same position, so a tapped row maps back to its MAC. Binding stops the scan and registers the
 * MAC on the server. On success it stores the MAC, connects to it and returns to MainActivity with
 * the success-dialog flag.
 */
package com.brateria.holdonaiglasses.ui.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataActivity;
import basic.common.ble.BleManager;
import basic.common.ble.BleScanner;
import basic.common.controller.IPermissionEnum;
import basic.common.model.BaseBean;
import basic.common.util.UiUtil;
import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.api.DeviceApi;
import com.brateria.holdonaiglasses.model.device.DeviceInfo;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.common.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定眼镜：打开蓝牙，扫描附近的设备，选中后绑定到当前用户
 */
@SuppressLint("MissingPermission")
public class OpenBluetoothActivity extends BaseDataActivity {
    /**
     * Request code that onActivityResult matches to recognise the answer to the enable-Bluetooth
     * request.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    /**
     * Kept parallel to the adapter's rows: index i in both refers to the same device, and
     * startScan clears both together.
     */
    private final List<String> macs = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected String getCustomTitle() {
        return getString(R.string.main_bind_title);
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_bluetooth);
        UiUtil.setCommonTopBarHeight(findViewById(R.id.headerLayout));
        setDefaultBack();
        setCustomTitle(getCustomTitle());
        ListView lvDevices = findViewById(R.id.lv_devices);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvDevices.setAdapter(adapter);
        lvDevices.setEmptyView(findViewById(R.id.tv_empty));
        // The row position indexes macs directly; this holds only while macs and the adapter are
        // filled in the same order.
        lvDevices.setOnItemClickListener((parent, view, position, id) -> bindDevice(macs.get(position)));
        findViewById(R.id.tv_rescan).setOnClickListener(v -> checkBluetooth());
        checkBluetooth();
    }

    /**
     * Asks for the scan permissions, then for Bluetooth to be switched on, then scans.
     */
    private void checkBluetooth() {
        // The handler is set before the request, so it is in place when the answer arrives. Each
        // rescan tap sets it again and repeats the whole chain: permissions, adapter present,
        // adapter enabled, scan.
        setListener((requestCode, permissions, grantResults) -> {
            if (!isAllPermissionGranted(grantResults)) {
                UiUtil.toast(R.string.main_bluetooth_permission);
            } else if (BluetoothAdapter.getDefaultAdapter() == null) {
                UiUtil.toast(R.string.main_no_bluetooth);
            } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            } else {
                startScan();
            }
            return true;
        });
        // From API level S the scan and connect permissions are requested; below it, fine location
        // is requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermission(IPermissionEnum.PERMISSION.BLUETOOTH_SCAN, IPermissionEnum.PERMISSION.BLUETOOTH_CONNECT);
        } else {
            requestPermission(IPermissionEnum.PERMISSION.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refusal or cancel leaves the list as it was; tapping rescan starts the chain again.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            startScan();
        }
    }

    private void startScan() {
        // Both lists are cleared together so positions stay matched for the new scan.
        macs.clear();
        adapter.clear();
        BleScanner.getInstance().startScan((device, rssi) -> {
            macs.add(device.getAddress());
            // The label is the device name, or a fixed unknown-device string when the name is
            // null, with the address on a second line.
            adapter.add((device.getName() == null ? getString(R.string.main_unknown_device) : device.getName())
                    + "\n" + device.getAddress());
        });
    }

    private void bindDevice(String mac) {
        // No rows are added while the bind request is pending.
        BleScanner.getInstance().stopScan();
        showLoading();
        composite(RetrofitHelper.create(DeviceApi.class).bindDevice(UserModel.getToken(), mac)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<Object>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        // A fresh DeviceInfo holds only the new MAC, so no battery level from
                        // earlier glasses is kept.
                        DeviceInfo deviceInfo = new DeviceInfo();
                        deviceInfo.setMac(mac);
                        UserModel.setDeviceInfo(deviceInfo);
                        UserInfo userInfo = UserModel.getUserInfo();
                        userInfo.setMac(mac);
                        UserModel.setUserInfo(userInfo);
                        // The stored MAC is already set when the connect starts, so listeners
                        // comparing link changes against the user's MAC accept this link.
                        BleManager.getInstance().connect(OpenBluetoothActivity.this, mac);
                        // The main screen below (if any) is replaced; it shows BindDeviceSuccessDialog.
                        startActivity(new Intent(OpenBluetoothActivity.this, MainActivity.class)
                                .putExtra(MainActivity.EXTRA_BIND_SUCCESS, true)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // Closing this screen leaves MainActivity on top; with CLEAR_TOP, screens
                        // above an existing MainActivity are cleared.
                        finish();
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Opened from the walkthrough (is_first) nothing lies below: binding can be done later.
        if (getIntent().getBooleanExtra("is_first", false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // super then closes this screen, so the MainActivity started just above becomes the
        // visible screen.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The scanner is a shared instance whose callback writes to this screen's lists, so
        // scanning stops whenever the screen is destroyed.
        BleScanner.getInstance().stopScan();
        super.onDestroy();
    }
}
