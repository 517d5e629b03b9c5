package com.brateria.holdonaiglasses.model.api;

import basic.common.model.BaseBean;

import com.brateria.holdonaiglasses.model.live.LiveList;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 直播API
 */

public interface LiveApi {

    /**
     * 获取保利威直播列表
     */
    @GET("index.php?m=api&c=course&a=get_live_broadcast_list")
    Observable<BaseBean<LiveList>> getLiveList();

}
