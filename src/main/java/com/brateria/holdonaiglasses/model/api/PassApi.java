package com.brateria.holdonaiglasses.model.api;

import basic.common.model.BaseBean;

import com.brateria.holdonaiglasses.model.pass.PassInfoBean;
import com.brateria.holdonaiglasses.model.pass.PassRankBean;
import com.brateria.holdonaiglasses.model.pass.PassResult;
import com.brateria.holdonaiglasses.model.pass.PassState;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 闯关API
 */
public interface PassApi {

    /**
     * 获取用户闯关状态
     */
    @GET("api/game/GetUserGameState")
    Observable<BaseBean<PassState>> getUserGameState(@QueryMap Map<String, String> map);

    /**
     * 获取闯关信息
     */
    @GET("api/game/Get")
    Observable<BaseBean<PassInfoBean>> getPass(@QueryMap Map<String, String> map);


    /**
     * 获取闯关排行榜
     */
    @GET("api/game/GetRankingBoard")
    Observable<BaseBean<PassRankBean>> getRankingBoard(@QueryMap Map<String, String> map);


    /**
     * 闯关记录保存
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("api/game/Save")
    Observable<BaseBean<PassResult>> passSave(@Body RequestBody date);

    /**
     * 闯关积分提交
     */
    @FormUrlEncoded
    @POST("api/game/AddCoin")
    Observable<BaseBean> addCoin(@FieldMap Map<String, String> map);
}
