package com.brateria.holdonaiglasses.model.device;

/**
 * The bound glasses: MAC, battery in percent and the connection state (a
 * BluetoothProfile.STATE_* value, 0 disconnected until set).
 */
public class DeviceInfo {

    private String mac;
    private int battery;
    private int state;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getBattery() {
        return battery;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "DeviceInfo{mac=" + mac + ", battery=" + battery + ", state=" + state + "}";
    }
}
