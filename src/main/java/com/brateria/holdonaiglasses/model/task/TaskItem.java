/*
 * Describes one task row shown in a multi-type list: the task and category ids, captions, sort
 * keys, completion flag and reward scores, plus nested content lines. It implements the adapter
 * library's MultiItemEntity, so the value of type decides which row layout the adapter uses, and
 * isLast marks the final row. Apart from getItemType, every method is a plain getter or setter
 * with no checks.
 */
package com.brateria.holdonaiglasses.model.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TaskItem implements MultiItemEntity {
    private int taskLogId;
    private int action;
    /**
     * Completion is stored as an int rather than a boolean, so callers compare it against numeric
     * values.
     */
    private int isFinish;
    private int actScore;
    private String taskIcon;
    /**
     * Nested content lines for the task; the list stays null until setItems is called.
     */
    private List<Content> items;
    private int categoryId;
    private int taskId;
    private int expScore;
    private String taskCaption;
    private String btnCaption;
    private int goldScore;
    /**
     * taskSort and categorySort are stored only; no sorting happens in this class.
     */
    private int taskSort;
    private String categoryCaption;
    private int categorySort;
    /**
     * Starts at 1, so each item reports view type 1 unless setType is called before the adapter
     * binds it.
     */
    private int type = 1;
    /**
     * Marks the last row of a group or list; it defaults to false.
     */
    private boolean isLast;


    public int getTaskLogId() {
        return taskLogId;
    }

    public void setTaskLogId(int taskLogId) {
        this.taskLogId = taskLogId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public List<Content> getItems() {
        return items;
    }

    public void setItems(List<Content> items) {
        this.items = items;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCaption() {
        return categoryCaption;
    }

    public void setCategoryCaption(String categoryCaption) {
        this.categoryCaption = categoryCaption;
    }

    public int getCategorySort() {
        return categorySort;
    }

    public void setCategorySort(int categorySort) {
        this.categorySort = categorySort;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskCaption() {
        return taskCaption;
    }

    public void setTaskCaption(String taskCaption) {
        this.taskCaption = taskCaption;
    }

    public int getTaskSort() {
        return taskSort;
    }

    public void setTaskSort(int taskSort) {
        this.taskSort = taskSort;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getActScore() {
        return actScore;
    }

    public void setActScore(int actScore) {
        this.actScore = actScore;
    }

    public int getGoldScore() {
        return goldScore;
    }

    public void setGoldScore(int goldScore) {
        this.goldScore = goldScore;
    }

    public int getExpScore() {
        return expScore;
    }

    public void setExpScore(int expScore) {
        this.expScore = expScore;
    }

    public String getBtnCaption() {
        return btnCaption;
    }

    public void setBtnCaption(String btnCaption) {
        this.btnCaption = btnCaption;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }


    /**
     * Returns the same value as getType, so changing type through setType also changes the layout
     * the adapter picks for this row.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * A single content line that holds only a title string.
     */
    public static class Content {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
