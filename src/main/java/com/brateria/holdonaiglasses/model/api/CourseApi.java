/*
 * Retrofit declarations for course listings, details, favorites, video play parameters, homework,
 * watch-time reporting, orders and payment. Each response arrives through an RxJava Observable
 * that sends its request only when subscribed, and most are wrapped in BaseBean. Query and field
 * keys are sent exactly as written, so they must stay in step with the server even where they
 * differ from the Java parameter names, as with cateoryId, couerseId and courseld.
 */
package com.brateria.holdonaiglasses.model.api;

import basic.common.model.BaseBean;

import com.brateria.holdonaiglasses.model.course.CourseAuditionVideo;
import com.brateria.holdonaiglasses.model.course.CourseDetails;
import com.brateria.holdonaiglasses.model.course.CourseHomeBean;
import com.brateria.holdonaiglasses.model.course.CourseHomeClassify;
import com.brateria.holdonaiglasses.model.course.CourseOrder;
import com.brateria.holdonaiglasses.model.course.CourseVideoBean;
import com.brateria.holdonaiglasses.model.course.OrderStatus;
import com.brateria.holdonaiglasses.model.course.PolyvPlayParam;
import com.brateria.holdonaiglasses.model.course.VideoHomework;
import com.brateria.holdonaiglasses.model.course.WxPay;
import com.brateria.holdonaiglasses.model.homepage.RecommendCourse;
import com.brateria.holdonaiglasses.model.live.LiveList;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paged calls take a pageIndex, and its numbering is set by the server, not here. setWatchTime
 * reports through a GET under the key Timestamp. getLiveList uses a relative path that carries its
 * own query string, so it resolves under the base URL's path rather than the host root.
 */
public interface CourseApi {

    //根据课程类别和筛选条件分页查询课程

    /**
     * @param classType  类型
     * @param cateoryId  分类ID
     * @param selectType 筛选条件
     * @param pageIndex  页码
     */
    @GET("/api/Course/GetCouerseList")
    Observable<BaseBean<CourseHomeBean>> getCourseHomeList(@Query("classType") int classType,
                                                           @Query("cateoryId") int cateoryId,
                                                           @Query("selectType") int selectType,
                                                           @Query("pageIndex") int pageIndex);

    /**
     * 根据课程类别首页分类查询课程列表
     */
    @GET("/api/Course/GetIndexList")
    Observable<BaseBean<CourseHomeClassify>> getCourseHomeClassify(@Query("classType") int classType, @Query("pageIndex") int pageIndex);

    /**
     * The id goes out under the key couerseId, while setCourseCollect and the homework calls use
     * courseId.
     */
    @GET("/api/Course/GetDetailed")
    Observable<BaseBean<CourseDetails>> getCourseDetails(@Query("couerseId") int couerseId);


    /**
     * 收藏课程
     *
     * @param courseId 课程id
     * @param collect  收藏状态
     */
    @FormUrlEncoded
    @POST("/api/Course/SetCourseCollect")
    Observable<BaseBean<Object>> setCourseCollect(@Field("courseId") int courseId, @Field("collect") int collect);


    /**
     * @param type          分类
     * @param courseld      课程ID
     * @param courseChildId 子课程ID
     */
    @GET("/api/Course/GetVideoLiveInfo")
    Observable<BaseBean<PolyvPlayParam>> getPolyvPlayParam(@Query("type") int type, @Query("courseld") int courseld, @Query("courseChildId") int courseChildId);


    /**
     * @param courseId      课程ID
     * @param courseChildId 子课程ID
     * @param alreadyDone   是否已做
     */
    @GET("/api/Course/GetCourseItemBankList")
    Observable<BaseBean<VideoHomework>> getVideoHomework(@Query("courseId") int courseId,
                                                         @Query("courseChildId") int courseChildId,
                                                         @Query("alreadyDone") int alreadyDone);


    /**
     * 当前正在播放的点播视频时长
     */
    @GET("/api/Course/SetCourseWatchTime")
    Observable<BaseBean<String>> setWatchTime(@Query("courseId") int courseId,
                                              @Query("courseChildId") int courseChildId,
                                              @Query("Timestamp") int timestamp);


    //获取分页试听视频列表
    @GET("/api/Course/GetCourseItemList")
    Observable<BaseBean<CourseVideoBean>> getVideoList(@Query("courseId") int courseId, @Query("pageIndex") int pageIndex);

    //获取子课程明细列表信息（点播）

    @GET("/api/Course/GetCourseChild")
    Observable<BaseBean<CourseAuditionVideo>> getAuditionVideo(@Query("pid") int pid);


    /**
     * Looks up order data by course id. An existing order is looked up by its number through
     * getOrderStatus instead.
     */
    @GET("/api/Course/GetOrder")
    Observable<BaseBean<CourseOrder>> getCourseOrder(@Query("courseId") int courseId);


    //热门课程推荐
    @GET("/api/Course/GetHomeCouerseList")
    Observable<BaseBean<RecommendCourse>> getHomeCourse(@Query("classType") int classType, @Query("pageIndex") int pageIndex);


    //直播列表
    @GET("index.php?m=api&c=course&a=get_live_broadcast_list")
    Observable<BaseBean<LiveList>> getLiveList();


    /**
     * The order number is a String and is sent as a query parameter on a GET.
     */
    @GET("/api/Course/GetOrderDetailed")
    Observable<BaseBean<OrderStatus>> getOrderStatus(@Query("OrderNo") String orderNo);


    @FormUrlEncoded
    @POST("bank/payGameGoods/")
    Observable<BaseBean<WxPay>> gameGoodsPay(@FieldMap Map<String, String> map);


}
