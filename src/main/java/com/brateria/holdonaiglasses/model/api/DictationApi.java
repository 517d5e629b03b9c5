/*
 * Declares the Retrofit endpoints for dictation. They read a user's dictation info and ranking
 * board, save a result with total, correct and error counts, page through saved history, fetch
 * characters and lesson lists to dictate, and post form fields for handwriting OCR. Each call
 * returns an RxJava Observable, so the request is sent only when something subscribes.
 */
package com.brateria.holdonaiglasses.model.api;

import basic.common.model.BaseBean;

import com.brateria.holdonaiglasses.model.homepage.DictationHistoryBean;
import com.brateria.holdonaiglasses.model.homepage.DictationNewWordBean;
import com.brateria.holdonaiglasses.model.homepage.DictationPatternBean;
import com.brateria.holdonaiglasses.model.homepage.DictationRankingBean;
import com.brateria.holdonaiglasses.model.homepage.DictationResultBean;
import com.brateria.holdonaiglasses.model.homepage.DictationUserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths that begin with a slash replace any path in the Retrofit base URL, while the OCR path has
 * no leading slash and resolves relative to it. Query and field keys are sent with their exact
 * casing, so pageindex and pageIndex are different keys. The OCR call alone returns a raw String
 * instead of a BaseBean wrapper.
 */
public interface DictationApi {

    // 默写用户信息
    @GET("/api/Dictation/GetUserInfo")
    Observable<BaseBean<DictationUserInfo>> dictationUserInfo(@Query("userId") int uId);

    // 默写排行榜
    @GET("/api/Dictation/GetRankingBoard")
    Observable<BaseBean<DictationRankingBean>> getRankingBoard(@Query("userId") String userId);

    // 保存默写结果
    @FormUrlEncoded
    @POST("/api/Dictation/Save")
    Observable<BaseBean<DictationResultBean>> dictationResult(@Field("codding") String codding, @Field("sum") int sum, @Field("correctsum") int correctsum
            , @Field("errorsum") int errorsum, @Field("userid") int userid);

    // 获取默写记录
    @GET("/api/Dictation/HistorySave")
    Observable<BaseBean<List<DictationHistoryBean>>> getDictationHistory(@Query("userId") int uId, @Query("pageindex") int pageIndex, @Query("pagesize") int pageSize);

    // 获取默写生字
    @GET("/api/Dictation/GetChars")
    Observable<BaseBean<DictationNewWordBean>> getChars(@Query("codding") String codding);

    // OCR文字识别
    @FormUrlEncoded
    @POST("api.ai.qq.com/fcgi-bin/ocr/ocr_handwritingocr")
    Observable<String> ocrHandwriting(@FieldMap Map<String, String> params);

    // 获取课文默写数据
    @GET("/api/Dictation/GetLesson")
    Observable<BaseBean<List<DictationPatternBean>>> getLesson(@Query("grade") String grade, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
}
