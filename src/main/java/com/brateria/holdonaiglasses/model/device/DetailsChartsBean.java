package com.brateria.holdonaiglasses.model.device;

import java.util.List;

/**
 * A day's chart: one DataBean per hour and the day's sum of their values.
 */
public class DetailsChartsBean {

    private int sum;
    private List<DataBean> data;

    public int getSum() {
        return sum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int hour;
        private int num;

        public int getHour() {
            return hour;
        }

        public int getNum() {
            return num;
        }
    }
}
