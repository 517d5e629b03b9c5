/*
 * Runs one Bluetooth LE scan at a time and reports each device address at most once per scan.
 * startScan first stops any earlier scan, then clears the set of seen addresses and registers a
 * fresh callback, so the listener of an earlier scan gets no further results. stopScan releases
 * the scanner and callback, so a later start begins clean.
 */
package basic.common.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.HashSet;
import java.util.Set;

/**
 * 低功耗蓝牙扫描：每次扫描中每台设备只报告一次
 */
@SuppressLint("MissingPermission")
public class BleScanner {
    private static BleScanner instance;
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    /**
     * Addresses already reported in the current scan; cleared by each startScan.
     */
    private final Set<String> found = new HashSet<>();

    public interface ScanCallbackListener {
        void onDeviceFound(BluetoothDevice device, int rssi);
    }

    public static synchronized BleScanner getInstance() {
        if (instance == null) {
            instance = new BleScanner();
        }
        return instance;
    }

    /**
     * Stops any running scan and starts a new one. Returns false when Bluetooth is missing or off.
     */
    public boolean startScan(final ScanCallbackListener listener) {
        stopScan();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The LE scanner is checked as well as the adapter, since the adapter may give none.
        if (adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
            return false;
        }
        scanner = adapter.getBluetoothLeScanner();
        found.clear();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                // Set.add returns false for an address already seen, so a device reported again by
                // the stack is dropped.
                if (device != null && found.add(device.getAddress())) {
                    listener.onDeviceFound(device, result.getRssi());
                }
            }
        };
        scanner.startScan(scanCallback);
        return true;
    }

    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Stopping with Bluetooth already off throws; the scan has ended with it anyway.
        if (scanner != null && adapter != null && adapter.isEnabled()) {
            scanner.stopScan(scanCallback);
        }
        scanner = null;
        scanCallback = null;
    }
}
