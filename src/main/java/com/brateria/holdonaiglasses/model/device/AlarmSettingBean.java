/*
 * Mutable holder for one set of alarm parameters tied to a mac and a user id. It is filled all at
 * once through the eleven-argument constructor and then read or changed field by field through
 * getters and setters. It declares no no-argument constructor, so every new instance needs all
 * eleven values up front. Several thresholds are kept as strings, while inter, flag and
 * sensitivity are ints. No parsing or range checking happens here.
 */
package com.brateria.holdonaiglasses.model.device;

public class AlarmSettingBean {
    /**
     * Stored as text rather than a number, unlike sensitivity and flag, so whoever fills the bean
     * decides its format.
     */
    private String angle;
    private String dhTime;
    private String distance;
    private int inter;
    private String kdsTime;
    private String lightIntensity;
    private String mac;
    private String userId;
    private String wdnTime;
    private int flag;
    private int sensitivity;

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getDhTime() {
        return dhTime;
    }

    public void setDhTime(String dhTime) {
        this.dhTime = dhTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getInter() {
        return inter;
    }

    public void setInter(int inter) {
        this.inter = inter;
    }

    public String getKdsTime() {
        return kdsTime;
    }

    public void setKdsTime(String kdsTime) {
        this.kdsTime = kdsTime;
    }

    public String getLightIntensity() {
        return lightIntensity;
    }

    public void setLightIntensity(String lightIntensity) {
        this.lightIntensity = lightIntensity;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWdnTime() {
        return wdnTime;
    }

    public void setWdnTime(String wdnTime) {
        this.wdnTime = wdnTime;
    }

    /**
     * Arguments follow the same order as the field declarations. Swapping two adjacent String
     * parameters, such as angle and dhTime, still compiles but stores the values in the wrong
     * fields.
     */
    public AlarmSettingBean(String angle, String dhTime, String distance, int inter, String kdsTime, String lightIntensity, String mac, String userId, String wdnTime, int flag, int sensitivity) {
        this.angle = angle;
        this.dhTime = dhTime;
        this.distance = distance;
        this.inter = inter;
        this.kdsTime = kdsTime;
        this.lightIntensity = lightIntensity;
        this.mac = mac;
        this.userId = userId;
        this.wdnTime = wdnTime;
        this.flag = flag;
        this.sensitivity = sensitivity;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
