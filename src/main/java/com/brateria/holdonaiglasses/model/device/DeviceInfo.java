package com.brateria.holdonaiglasses.model.device;

/**
 * The bound glasses: MAC and battery in percent (null until known).
 */
public class DeviceInfo {

    private String mac;
    private Integer battery;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Integer getBattery() {
        return battery;
    }

    @Override
    public String toString() {
        return "DeviceInfo{mac=" + mac + ", battery=" + battery + "}";
    }
}
