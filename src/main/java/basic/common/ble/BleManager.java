package basic.common.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 眼镜的低功耗蓝牙连接。状态取BluetoothProfile.STATE_*，监听在主线程回调
 */
@SuppressLint("MissingPermission")
public class BleManager {
    private static BleManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnConnectionStateListener> listeners = new CopyOnWriteArrayList<>();
    private BluetoothGatt gatt;
    private String mac;
    private int state = BluetoothProfile.STATE_DISCONNECTED;
    private boolean manualDisconnect;

    public interface OnConnectionStateListener {
        void onConnectionStateChanged(String mac, int state);
    }

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /**
     * Drops any earlier link and connects to the device with this MAC. Returns false when
     * Bluetooth is missing or off, or the MAC is not valid.
     */
    public synchronized boolean connect(Context context, String mac) {
        String address = mac == null ? null : mac.toUpperCase(Locale.US);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        closeGatt();
        this.mac = address;
        manualDisconnect = false;
        setState(BluetoothProfile.STATE_CONNECTING);
        gatt = adapter.getRemoteDevice(address).connectGatt(context.getApplicationContext(), false, gattCallback);
        if (gatt == null) {
            setState(BluetoothProfile.STATE_DISCONNECTED);
            return false;
        }
        return true;
    }

    public int getConnectionState() {
        return state;
    }

    /**
     * The MAC of the device connected or being connected, null after disConnDeviceManual.
     */
    public String getMac() {
        return mac;
    }

    /**
     * True when the last disconnect was asked for by the user, so screens do not reconnect.
     */
    public boolean isManualDisconnect() {
        return manualDisconnect;
    }

    public void addConnectionStateListener(OnConnectionStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConnectionStateListener(OnConnectionStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Drops the link and forgets the device. manual: the user asked for it.
     */
    public synchronized void disConnDeviceManual(boolean manual) {
        manualDisconnect = manual;
        closeGatt();
        if (state != BluetoothProfile.STATE_DISCONNECTED) {
            setState(BluetoothProfile.STATE_DISCONNECTED);
        }
        mac = null;
    }

    private void closeGatt() {
        // Cleared first, so the callback of this disconnect is seen as from an old link.
        BluetoothGatt old = gatt;
        gatt = null;
        if (old != null) {
            old.disconnect();
            old.close();
        }
    }

    private void setState(final int newState) {
        state = newState;
        final String address = mac;
        Runnable notify = () -> {
            for (OnConnectionStateListener listener : listeners) {
                listener.onConnectionStateChanged(address, newState);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            synchronized (BleManager.this) {
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // The device went away: free the link but keep the MAC.
                    g.close();
                    gatt = null;
                }
                setState(newState);
            }
        }
    };
}
