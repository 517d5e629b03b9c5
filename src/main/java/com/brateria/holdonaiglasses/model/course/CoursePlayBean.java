/*
 * Serializable holder pairing a course id with a list of play entries, each entry being an id plus
 * a child sort value.
 */
package com.brateria.holdonaiglasses.model.course;

import java.io.Serializable;
import java.util.List;

/**
 * 课程播放信息
 */
public class CoursePlayBean implements Serializable {

    private int courseId;
    private List<CoursePlay> coursePlayList;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public List<CoursePlay> getCoursePlayList() {
        return coursePlayList;
    }

    public void setCoursePlayList(List<CoursePlay> coursePlayList) {
        this.coursePlayList = coursePlayList;
    }

    /**
     * Also implements Serializable, because the outer object's list holds these entries and Java
     * serialization fails on a non-serializable element.
     */
    public static class CoursePlay implements Serializable {
        private int id;
        private int childSort;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getChildSort() {
            return childSort;
        }

        public void setChildSort(int childSort) {
            this.childSort = childSort;
        }

        /**
         * This is the only constructor, so every entry is created with both values set.
         */
        public CoursePlay(int id, int childSort) {
            this.id = id;
            this.childSort = childSort;
        }
    }
}
