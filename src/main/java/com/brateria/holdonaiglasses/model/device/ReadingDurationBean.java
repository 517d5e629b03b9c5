/*
 * Holds two int values, ydTime and fydTime, with plain accessors; both default to 0, and the same
 * pair of names appears in UploadStaticDataBean.DataBean.
 */
package com.brateria.holdonaiglasses.model.device;

public class ReadingDurationBean {
    private int ydTime;
    private int fydTime;

    public int getYdTime() {
        return ydTime;
    }

    public void setYdTime(int ydTime) {
        this.ydTime = ydTime;
    }

    public int getFydTime() {
        return fydTime;
    }

    public void setFydTime(int fydTime) {
        this.fydTime = fydTime;
    }
}
