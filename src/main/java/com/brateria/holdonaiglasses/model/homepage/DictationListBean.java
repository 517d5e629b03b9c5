/*
 * Mutable, serializable row model for a list that shows more than one kind of row. Its getItemType
 * returns the same type field that setType writes, so the type field picks the row's view type.
 * Every other field is plain state for display, with no checks or derived values.
 */
package com.brateria.holdonaiglasses.model.homepage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DictationListBean implements Serializable, MultiItemEntity {

    /**
     * Starts false, like the other boolean flags, until a setter changes it.
     */
    private boolean isOver = false;
    private int unitCode;
    private String rankingCode;
    private String title;
    /**
     * Kept as raw text; nothing here parses it or checks it against degreeOfCompletionValue.
     */
    private String degreeOfCompletion;
    private String degreeOfCompletionValue;
    private boolean isVisible = false;
    private boolean isVisibleBottom = false;
    private boolean isVisibleTop = false;
    /**
     * Doubles as the view type returned by getItemType. It defaults to 1, so rows whose type is
     * never set all report view type 1.
     */
    private int type = 1;
    private boolean isLast = false;
    private String typeStr;

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public boolean isVisibleBottom() {
        return isVisibleBottom;
    }

    public void setVisibleBottom(boolean visibleBottom) {
        isVisibleBottom = visibleBottom;
    }

    public boolean isVisibleTop() {
        return isVisibleTop;
    }

    public void setVisibleTop(boolean visibleTop) {
        isVisibleTop = visibleTop;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    public int getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(int unitCode) {
        this.unitCode = unitCode;
    }

    public String getRankingCode() {
        return rankingCode;
    }

    public void setRankingCode(String rankingCode) {
        this.rankingCode = rankingCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDegreeOfCompletion() {
        return degreeOfCompletion;
    }

    public void setDegreeOfCompletion(String degreeOfCompletion) {
        this.degreeOfCompletion = degreeOfCompletion;
    }

    public String getDegreeOfCompletionValue() {
        return degreeOfCompletionValue;
    }

    public void setDegreeOfCompletionValue(String degreeOfCompletionValue) {
        this.degreeOfCompletionValue = degreeOfCompletionValue;
    }

    /**
     * Returns the type field directly. For example, after setType(2) this returns 2, and there is
     * no separate view-type state to keep in step.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
