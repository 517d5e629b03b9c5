/*
 * Pairs two strings, data and dateOrTime, both null until set and never parsed here, so callers
 * decide what format each one carries.
 */
package com.brateria.holdonaiglasses.model.device;

public class WeeklyReportLowCoverage {

    private String data;
    private String dateOrTime;

    public String getDateOrTime() {
        return dateOrTime;
    }

    public void setDateOrTime(String dateOrTime) {
        this.dateOrTime = dateOrTime;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
