/*
 * Shows the bound glasses' MAC and link state and lets the user unbind them. getStateText maps the
 * shared BleManager link to a string resource; the home page uses it too. An unbind asks the
 * server first. Only on success does the code clear the MAC from the stored user and device info,
 * tell other screens through EventBus, drop the link and open the bind screen in place of this
 * one.
 */
package com.brateria.holdonaiglasses.ui.device;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataActivity;
import basic.common.ble.BleManager;
import basic.common.messageentity.MessageCode;
import basic.common.messageentity.MessageEntity;
import basic.common.model.BaseBean;
import basic.common.util.UiUtil;
import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.api.DeviceApi;
import com.brateria.holdonaiglasses.model.device.DeviceInfo;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备详情：已绑定眼镜的MAC与连接状态，解除绑定
 */
public class DeviceDetailsActivity extends BaseDataActivity {

    /**
     * Read once in onCreate from the stored user; unBind sends this value to the server.
     */
    private String mac;

    @Override
    protected String getCustomTitle() {
        return getString(R.string.home_device);
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    /**
     * The text of the link's state if the link is to the glasses with this MAC, else "Not connected".
     */
    public static int getStateText(String mac) {
        BleManager ble = BleManager.getInstance();
        // The link counts only when BleManager is linked to this same MAC, compared without case;
        // a link to other glasses reads as disconnected. mac must not be null, since it is the
        // receiver of equalsIgnoreCase.
        int state = mac.equalsIgnoreCase(ble.getMac()) ? ble.getConnectionState() : BluetoothProfile.STATE_DISCONNECTED;
        if (state == BluetoothProfile.STATE_CONNECTED) return R.string.main_connected;
        if (state == BluetoothProfile.STATE_CONNECTING) return R.string.main_connecting;
        // Every other state, disconnecting included, falls through to the disconnected text.
        return R.string.home_disconnected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_details);
        UiUtil.setCommonTopBarHeight(findViewById(R.id.headerLayout));
        setDefaultBack();
        setCustomTitle(getCustomTitle());
        // getStateText needs a non-null value, so opening this screen relies on glasses being
        // bound.
        mac = UserModel.getUserInfo().getMac();
        ((TextView) findViewById(R.id.tv_device_mac)).setText(mac);
        ((TextView) findViewById(R.id.tv_device_state)).setText(getStateText(mac));
        findViewById(R.id.tv_unbind).setOnClickListener(v -> unBind());
    }

    private void unBind() {
        showLoading();
        composite(RetrofitHelper.create(DeviceApi.class).unBindDevice(UserModel.getToken(), mac)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseCallback<BaseBean<Object>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        UserInfo userInfo = UserModel.getUserInfo();
                        // Only the MAC is cleared on the stored user, and its other fields are
                        // kept. A fresh DeviceInfo replaces the old one, so no earlier battery
                        // level remains.
                        userInfo.setMac(null);
                        UserModel.setUserInfo(userInfo);
                        UserModel.setDeviceInfo(new DeviceInfo());
                        MessageEntity messageEntity = new MessageEntity();
                        messageEntity.setMessageCode(MessageCode.ACTION_DEVICE_UNBIND_SEND);
                        EventBus.getDefault().post(messageEntity);
                        // Runs after the stored MAC is cleared, so a listener comparing link
                        // changes against the user's MAC finds no match.
                        BleManager.getInstance().disConnDeviceManual(true);
                        UiUtil.toast(R.string.main_unbind_success);
                        startActivity(new Intent(DeviceDetailsActivity.this, OpenBluetoothActivity.class));
                        // Closing this screen means back from the bind screen does not return to
                        // details of glasses that are no longer bound.
                        finish();
                    }
                }));
    }
}
