/*
 * Mutable holder for five running counts (weak light, close distance overall, close distance while
 * reading, close distance at a computer, and wrong posture), each read and written through a plain
 * getter and setter.
 */
package com.brateria.holdonaiglasses.model;

/**
 * The fields are package-private and have no initializer, so they start at 0 and same-package code
 * can change them without going through the setters. The setters store any int, including
 * negatives.
 */
public class AccumulativeTimes {
    //光线过弱累计次数
    int lightWeak;
    //距离过近累计次数
    int distanceTooClose;
    //眼睛距离屏幕过近次数-阅读
    int distanceTooCloseReading;
    //眼睛距离屏幕过近次数-电脑
    int distanceTooCloseComputer;
    //错误坐姿累计次数
    int wrongPosture;

    public int getWrongPosture() {
        return wrongPosture;
    }

    public void setWrongPosture(int wrongPosture) {
        this.wrongPosture = wrongPosture;
    }

    public int getDistanceTooClose() {
        return distanceTooClose;
    }

    public void setDistanceTooClose(int distanceTooClose) {
        this.distanceTooClose = distanceTooClose;
    }

    public int getLightWeak() {
        return lightWeak;
    }

    public void setLightWeak(int lightWeak) {
        this.lightWeak = lightWeak;
    }

    public int getDistanceTooCloseReading() {
        return distanceTooCloseReading;
    }

    public void setDistanceTooCloseReading(int distanceTooCloseReading) {
        this.distanceTooCloseReading = distanceTooCloseReading;
    }

    public int getDistanceTooCloseComputer() {
        return distanceTooCloseComputer;
    }

    public void setDistanceTooCloseComputer(int distanceTooCloseComputer) {
        this.distanceTooCloseComputer = distanceTooCloseComputer;
    }
}
