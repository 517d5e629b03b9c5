/*
 * Data holder for the information shown when a video ends: course id and name, child course id,
 * done and total counts, and the after-class questions. The questions reuse the error book's
 * BookListBean type. Setters store values as given, with no relation enforced between alreadyDone
 * and totalDone.
 */
package com.brateria.holdonaiglasses.model.course;

import com.brateria.holdonaiglasses.model.mine.ErrorBookInfoListBean;

import java.util.List;

/**
 *视频结束时--信息
 */
public class VideoHomework {

    private int courseId;             //课程Id
    private String courseName;        //课程名称
    private int courseChildId;        //课程子Id
    /**
     * Counts of questions finished so far versus the total; a progress ratio needs a check for
     * totalDone being 0.
     */
    private int alreadyDone;          //已完成
    private int totalDone;            //总数
    /**
     * Stored by reference in setBookList and returned as is by getBookList, so a caller's later
     * changes to the list show through this object.
     */
    private List<ErrorBookInfoListBean.BookListBean>bookList;          //课后题列表

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseChildId() {
        return courseChildId;
    }

    public void setCourseChildId(int courseChildId) {
        this.courseChildId = courseChildId;
    }

    public int getAlreadyDone() {
        return alreadyDone;
    }

    public void setAlreadyDone(int alreadyDone) {
        this.alreadyDone = alreadyDone;
    }

    public int getTotalDone() {
        return totalDone;
    }

    public void setTotalDone(int totalDone) {
        this.totalDone = totalDone;
    }

    public List<ErrorBookInfoListBean.BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<ErrorBookInfoListBean.BookListBean> bookList) {
        this.bookList = bookList;
    }
}
