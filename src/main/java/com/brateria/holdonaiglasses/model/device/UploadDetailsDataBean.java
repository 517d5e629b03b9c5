/*
 * Upload envelope that ties a mac and a user id to a list of per-record entries held in the nested
 * DataBean. The outer bean stores the list reference it is given and returns that same reference,
 * so a change made through getData by one holder is seen by every other holder. data stays null
 * until setData is called, so callers iterating it must check for null first. Each DataBean
 * carries a text dataTime plus int readings and flags, all with plain accessors.
 */
package com.brateria.holdonaiglasses.model.device;

import java.util.List;

public class UploadDetailsDataBean {

    private String mac;
    private String userId;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances can be built without an outer UploadDetailsDataBean.
     * UploadStaticDataBean also has a nested type named DataBean, so references must qualify it
     * with the outer class name to tell the two apart.
     */
    public static class DataBean {

        /**
         * Angles come in pairs, angle1 with angle1Flag and angle2 with angle2Flag; nothing here
         * checks that a flag matches its value.
         */
        private int angle1;
        private int angle1Flag;
        private int angle2;
        private int angle2Flag;
        /**
         * The only non-numeric field; it is kept as a string, so its format is set by whoever
         * fills it.
         */
        private String dataTime;
        private int distance;
        private int env;
        private int exGzFlag;
        private int exJlFlag;
        private int exJzFlag;
        private int lightIntensity;
        private int model;
        private int stepNum;

        public int getAngle1() {
            return angle1;
        }

        public void setAngle1(int angle1) {
            this.angle1 = angle1;
        }

        public int getAngle1Flag() {
            return angle1Flag;
        }

        public void setAngle1Flag(int angle1Flag) {
            this.angle1Flag = angle1Flag;
        }

        public int getAngle2() {
            return angle2;
        }

        public void setAngle2(int angle2) {
            this.angle2 = angle2;
        }

        public int getAngle2Flag() {
            return angle2Flag;
        }

        public void setAngle2Flag(int angle2Flag) {
            this.angle2Flag = angle2Flag;
        }

        public String getDataTime() {
            return dataTime;
        }

        public void setDataTime(String dataTime) {
            this.dataTime = dataTime;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getEnv() {
            return env;
        }

        public void setEnv(int env) {
            this.env = env;
        }

        public int getExGzFlag() {
            return exGzFlag;
        }

        public void setExGzFlag(int exGzFlag) {
            this.exGzFlag = exGzFlag;
        }

        public int getExJlFlag() {
            return exJlFlag;
        }

        public void setExJlFlag(int exJlFlag) {
            this.exJlFlag = exJlFlag;
        }

        public int getExJzFlag() {
            return exJzFlag;
        }

        public void setExJzFlag(int exJzFlag) {
            this.exJzFlag = exJzFlag;
        }

        public int getLightIntensity() {
            return lightIntensity;
        }

        public void setLightIntensity(int lightIntensity) {
            this.lightIntensity = lightIntensity;
        }

        public int getModel() {
            return model;
        }

        public void setModel(int model) {
            this.model = model;
        }

        public int getStepNum() {
            return stepNum;
        }

        public void setStepNum(int stepNum) {
            this.stepNum = stepNum;
        }
    }
}
