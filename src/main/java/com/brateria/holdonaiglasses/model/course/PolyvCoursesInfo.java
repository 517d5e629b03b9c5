/*
 * Models a paged course-list response: a status code, status text and message, plus a Data block.
 * Data carries the paging counters and the list of Course entries. The string constants are the
 * expected values for sort type, course type and the Y/N free flags, which arrive as strings and
 * not booleans. Course is Parcelable so it can cross component boundaries, but only part of its
 * fields survive that trip. The toString methods exist for logging and print the whole tree.
 */
package com.brateria.holdonaiglasses.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PolyvCoursesInfo {

    /**
     * Sort-order values for a course-list request: default, popularity and recommendation.
     */
    public static final String TYPE_DEFAULT = "DEFAULT";//默认排序
    public static final String TYPE_POPULAR = "POPULAR";//人气排序
    public static final String TYPE_RECOMMEND = "RECOMMEND";//推荐排序
    /**
     * Values expected in Course.course_type, distinguishing on-demand from live courses.
     */
    public static final String COURSE_TYPE_VOD = "VOD";
    public static final String COURSE_TYP_LIVE = "LIVE";
    /**
     * Compare these against Course.is_free and is_free_vip with equals, since those fields are
     * strings.
     */
    public static final String IS_FREE_YES = "Y";
    public static final String IS_FREE_NO = "N";

    /*返回课程列表数据*/
    public Data data;
    /*返回信息*/
    public String message;
    /*返回状态*/
    public String status;
    /*返回状态码*/
    public int code;

    @Override
    public String toString() {
        // Concatenating data calls Data.toString, which prints its courses; null fields appear as
        // the text null.
        return "PolyvCoursesInfo{" +
                "data=" + data +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", code=" + code +
                '}';
    }

    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing PolyvCoursesInfo
     * and must be created as outer.new Data().
     */
    public class Data {
        /*一页显示多少个课程*/
        public int page_size;
        /*下一页页码*/
        public int next_page_number;
        /*是否是最后一页*/
        public boolean is_last_page;
        /*课程列表*/
        public List<PolyvCoursesInfo.Course> courses;
        /*课程总个数*/
        public int total_items;
        /*是否有下一页*/
        public boolean has_next_page;
        /*是否是第一页*/
        public boolean is_first_page;
        /*当前页码*/
        public int page_number;
        /*总页数*/
        public int total_pages;
        /*分页列表下标*/
        public int course_size;
        /*频道号*/
        public String school_id;
        /*是否有上一页*/
        public boolean has_pre_page;

        @Override
        public String toString() {
            return "Data{" +
                    "page_size=" + page_size +
                    ", next_page_number=" + next_page_number +
                    ", is_last_page=" + is_last_page +
                    ", courses=" + courses +
                    ", total_items=" + total_items +
                    ", has_next_page=" + has_next_page +
                    ", is_first_page=" + is_first_page +
                    ", page_number=" + page_number +
                    ", total_pages=" + total_pages +
                    ", course_size=" + course_size +
                    ", school_id='" + school_id + '\'' +
                    ", has_pre_page=" + has_pre_page +
                    '}';
        }
    }

    /**
     * Static nested class, so it can be created without a PolyvCoursesInfo; CREATOR below relies
     * on that.
     */
    public static class Course implements Parcelable {
        /*课程描述*/
        public String summary;
        /*课程平均评分*/
        public int avg_rating;
        /*课程封面*/
        public String cover_image;
        /*评论数量*/
        public int review_count;
        /*关键词*/
        public String keyword;
        /*课程分类ID*/
        public String category_id;
        /*课程名*/
        public String title;
        /*课程价格*/
        public float price;
        /*是否针对VIP用户免费*/
        public String is_free_vip;
        /*有效期*/
        public int validity;
        /*学生数量*/
        public int student_count;
        /*子标题*/
        public String subtitle;
        /*课程id*/
        public String course_id;
        /*课程类型*/
        public String course_type;
        /*是否免费*/
        public String is_free;

        @Override
        public String toString() {
            return "Course{" +
                    "summary='" + summary + '\'' +
                    ", avg_rating=" + avg_rating +
                    ", cover_image='" + cover_image + '\'' +
                    ", review_count=" + review_count +
                    ", keyword='" + keyword + '\'' +
                    ", category_id='" + category_id + '\'' +
                    ", title='" + title + '\'' +
                    ", price=" + price +
                    ", is_free_vip='" + is_free_vip + '\'' +
                    ", validity=" + validity +
                    ", student_count=" + student_count +
                    ", subtitle='" + subtitle + '\'' +
                    ", course_id='" + course_id + '\'' +
                    ", course_type='" + course_type + '\'' +
                    ", is_free='" + is_free + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // Zero because the parcel holds only strings and primitives, with no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes seven of the fifteen fields in a fixed order that createFromParcel must match
            // in both order and type, or values shift into the wrong fields. avg_rating,
            // review_count, keyword, category_id, is_free_vip, validity, subtitle and course_type
            // are not written, so they come back null or 0 after unparceling.
            dest.writeString(course_id);
            dest.writeString(summary);
            dest.writeString(title);
            dest.writeString(is_free);
            dest.writeFloat(price);
            dest.writeInt(student_count);
            dest.writeString(cover_image);
        }

        /**
         * Android looks up this static field by name to rebuild Course objects from a Parcel.
         */
        public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {

            @Override
            public Course[] newArray(int size) {
                // Returns an array of nulls of the given size for unparceling arrays.
                return new Course[size];
            }

            @Override
            public Course createFromParcel(Parcel source) {
                // Starts from the implicit no-arg constructor, so fields not read below keep their
                // defaults.
                Course course = new Course();

                // Reads mirror writeToParcel: course_id, summary, title, is_free, price,
                // student_count, cover_image.
                course.course_id = source.readString();
                course.summary = source.readString();
                course.title = source.readString();
                course.is_free = source.readString();
                course.price = source.readFloat();
                course.student_count = source.readInt();
                course.cover_image = source.readString();
                return course;
            }
        };


    }
}
