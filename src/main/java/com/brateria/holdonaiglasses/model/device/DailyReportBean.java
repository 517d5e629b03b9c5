/*
 * Flat holder for eight numbered int values, each paired with a double score, plus a sumScore
 * total. Every field is independent, so setting any varNScore does not update sumScore; whoever
 * fills the bean must compute and set the total itself. A fresh instance reports 0 and 0.0
 * everywhere. Only plain getters and setters exist, with no range checks.
 */
package com.brateria.holdonaiglasses.model.device;

public class DailyReportBean {

    /**
     * Fields follow a fixed pattern, varN as an int and varNScore as a double for N from 1 to 8.
     * Adding a ninth pair means adding both fields and their accessors by hand, since nothing
     * loops over them.
     */
    private int var1;
    private double var1Score;
    private int var2;
    private double var2Score;
    private int var3;
    private double var3Score;
    private int var4;
    private double var4Score;
    private int var5;
    private double var5Score;
    private int var6;
    private double var6Score;
    private int var7;
    private double var7Score;
    private int var8;
    private double var8Score;
    /**
     * Not derived from the eight scores here; for example, setting var1Score to 2.5 leaves
     * sumScore at whatever value was last set.
     */
    private double sumScore;

    public int getVar1() {
        return var1;
    }

    public void setVar1(int var1) {
        this.var1 = var1;
    }

    public double getVar1Score() {
        return var1Score;
    }

    public void setVar1Score(double var1Score) {
        this.var1Score = var1Score;
    }

    public int getVar2() {
        return var2;
    }

    public void setVar2(int var2) {
        this.var2 = var2;
    }

    public double getVar2Score() {
        return var2Score;
    }

    public void setVar2Score(double var2Score) {
        this.var2Score = var2Score;
    }

    public int getVar3() {
        return var3;
    }

    public void setVar3(int var3) {
        this.var3 = var3;
    }

    public double getVar3Score() {
        return var3Score;
    }

    public void setVar3Score(double var3Score) {
        this.var3Score = var3Score;
    }

    public int getVar4() {
        return var4;
    }

    public void setVar4(int var4) {
        this.var4 = var4;
    }

    public double getVar4Score() {
        return var4Score;
    }

    public void setVar4Score(double var4Score) {
        this.var4Score = var4Score;
    }

    public int getVar5() {
        return var5;
    }

    public void setVar5(int var5) {
        this.var5 = var5;
    }

    public double getVar5Score() {
        return var5Score;
    }

    public void setVar5Score(double var5Score) {
        this.var5Score = var5Score;
    }

    public int getVar6() {
        return var6;
    }

    public void setVar6(int var6) {
        this.var6 = var6;
    }

    public double getVar6Score() {
        return var6Score;
    }

    public void setVar6Score(double var6Score) {
        this.var6Score = var6Score;
    }

    public int getVar7() {
        return var7;
    }

    public void setVar7(int var7) {
        this.var7 = var7;
    }

    public double getVar7Score() {
        return var7Score;
    }

    public void setVar7Score(double var7Score) {
        this.var7Score = var7Score;
    }

    public int getVar8() {
        return var8;
    }

    public void setVar8(int var8) {
        this.var8 = var8;
    }

    public double getVar8Score() {
        return var8Score;
    }

    public void setVar8Score(double var8Score) {
        this.var8Score = var8Score;
    }

    public double getSumScore() {
        return sumScore;
    }

    public void setSumScore(double sumScore) {
        this.sumScore = sumScore;
    }
}
