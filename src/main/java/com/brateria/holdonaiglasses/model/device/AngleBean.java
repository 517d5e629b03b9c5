/*
 * Holds an int angle and a separate boolean isPlus; the two are set and read independently, and
 * nothing here keeps them consistent.
 */
package com.brateria.holdonaiglasses.model.device;

public class AngleBean {
    private int angle;
    private boolean isPlus;

    public boolean isPlus() {
        return isPlus;
    }

    public void setPlus(boolean plus) {
        isPlus = plus;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }
}
