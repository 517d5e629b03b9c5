package com.brateria.holdonaiglasses.model.api;

import basic.common.model.BaseBean;

import com.brateria.holdonaiglasses.model.pk.PKMatchBean;
import com.brateria.holdonaiglasses.model.pk.PKRankBean;
import com.brateria.holdonaiglasses.model.pk.PKResult;
import com.brateria.holdonaiglasses.model.pk.PkIndexInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * PK API
 */
public interface PKApi {

    /**
     * PK首页信息
     */
    @FormUrlEncoded
    @POST("api/PkCollect/PkIndexInfo")
    Observable<BaseBean<PkIndexInfoBean>> getPkIndexInfo(@FieldMap Map<String, String> map);

    /**
     * PK排行榜列表
     */
    @FormUrlEncoded
    @POST("api/PkCollect/PkRankList")
    Observable<BaseBean<PKRankBean>> getPkRankList(@FieldMap Map<String, String> map);

    /**
     * PK比赛成绩列表
     */
    @FormUrlEncoded
    @POST("api/PkCollect/PkBatteList")
    Observable<BaseBean<PKMatchBean>> getPkBatteList(@FieldMap Map<String, String> map);

    /**
     * PK规则说明
     */
    @GET("api/PkCollect/PkRuleInfo")
    Observable<BaseBean<String>> getPkRuleInfo();

    /**
     * PK闯关记录保存
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("api/PkCollect/Save")
    Observable<BaseBean<PKResult>> pkSave(@Body RequestBody date);

    /**
     * PK积分提交
     */
    @FormUrlEncoded
    @POST("api/PkCollect/AddCoin")
    Observable<BaseBean> addCoin(@FieldMap Map<String, String> map);
}
