/*
 * Holds eight weekly figures as plain fields with getters and setters, all int except jzNum, which
 * is a double. Every field defaults to 0, and no field is computed from the others. Accessors
 * appear in a different order from the fields, which has no effect on behaviour.
 */
package com.brateria.holdonaiglasses.model.device;

public class WeeklyReportAverage {

    private int dzNum;
    private int eyeNum;
    private int fydNum;
    /**
     * The only double here, so assigning it to an int elsewhere needs an explicit cast that
     * truncates; for example, 3.7 becomes 3.
     */
    private double jzNum;
    private int luxNum;
    private int outNum;
    private int sportNum;
    private int ydNum;

    public int getDzNum() {
        return dzNum;
    }

    public void setDzNum(int dzNum) {
        this.dzNum = dzNum;
    }

    public int getOutNum() {
        return outNum;
    }

    public void setOutNum(int outNum) {
        this.outNum = outNum;
    }

    public int getSportNum() {
        return sportNum;
    }

    public void setSportNum(int sportNum) {
        this.sportNum = sportNum;
    }

    public int getLuxNum() {
        return luxNum;
    }

    public void setLuxNum(int luxNum) {
        this.luxNum = luxNum;
    }

    public double getJzNum() {
        return jzNum;
    }

    public void setJzNum(double jzNum) {
        this.jzNum = jzNum;
    }

    public int getEyeNum() {
        return eyeNum;
    }

    public void setEyeNum(int eyeNum) {
        this.eyeNum = eyeNum;
    }

    public int getYdNum() {
        return ydNum;
    }

    public void setYdNum(int ydNum) {
        this.ydNum = ydNum;
    }

    public int getFydNum() {
        return fydNum;
    }

    public void setFydNum(int fydNum) {
        this.fydNum = fydNum;
    }
}
