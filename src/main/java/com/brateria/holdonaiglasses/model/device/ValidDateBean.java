package com.brateria.holdonaiglasses.model.device;

/**
 * One day of a month (date as yyyy-MM-dd); flag is 1 when the day has uploaded data, else 0.
 */
public class ValidDateBean {

    private String date;
    private int flag;

    public String getDate() {
        return date;
    }

    public int getFlag() {
        return flag;
    }
}
