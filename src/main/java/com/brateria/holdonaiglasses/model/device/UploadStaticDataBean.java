/*
 * Same envelope shape as UploadDetailsDataBean: a mac, a user id and a list of nested DataBean
 * records. Here, though, each record holds a text dataTime with five int fields instead of angle,
 * distance and flag readings. The list is stored and returned by reference and stays null until
 * setData is called.
 */
package com.brateria.holdonaiglasses.model.device;

import java.util.List;

public class UploadStaticDataBean {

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

    public static class DataBean {

        private String dataTime;
        /**
         * fydTime and ydTime share their names with the two fields of ReadingDurationBean. No
         * conversion between the types exists here, so copying values across is done field by
         * field.
         */
        private int fydTime;
        private int lightSum;
        private int stepNum;
        private int syTime;
        private int ydTime;

        public String getDataTime() {
            return dataTime;
        }

        public void setDataTime(String dataTime) {
            this.dataTime = dataTime;
        }

        public int getFydTime() {
            return fydTime;
        }

        public void setFydTime(int fydTime) {
            this.fydTime = fydTime;
        }

        public int getLightSum() {
            return lightSum;
        }

        public void setLightSum(int lightSum) {
            this.lightSum = lightSum;
        }

        public int getStepNum() {
            return stepNum;
        }

        public void setStepNum(int stepNum) {
            this.stepNum = stepNum;
        }

        public int getSyTime() {
            return syTime;
        }

        public void setSyTime(int syTime) {
            this.syTime = syTime;
        }

        public int getYdTime() {
            return ydTime;
        }

        public void setYdTime(int ydTime) {
            this.ydTime = ydTime;
        }
    }
}
