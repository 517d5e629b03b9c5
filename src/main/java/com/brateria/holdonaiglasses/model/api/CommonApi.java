/*
 * Retrofit declarations for upgrade lists, ads, grade lists, a firmware lookup by MAC and a raw
 * firmware download. Each call returns an RxJava Observable that starts its request only when
 * subscribed. Paths beginning with "/" resolve against the host root, and the others resolve under
 * the base URL's path.
 */
package com.brateria.holdonaiglasses.model.api;

import basic.common.model.BaseBean;

import com.brateria.holdonaiglasses.model.AppUpgrade;
import com.brateria.holdonaiglasses.model.device.MacVersionBean;
import com.brateria.holdonaiglasses.model.user.BannerBean;
import com.brateria.holdonaiglasses.model.user.GradeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonApi {

    /**
     * This and getFirmwareUpgrade map to the same endpoint with the same arguments; the results
     * differ only through the type and languageType the caller passes.
     */
    @GET("data/sysAppUpgrade/appList/{type}/{languageType}")
    Observable<BaseBean<List<AppUpgrade>>> getAppUpgrade(@Path("type") int type, @Path("languageType") int languageType);

    @GET("data/sysAppUpgrade/appList/{type}/{languageType}")
    Observable<BaseBean<List<AppUpgrade>>> getFirmwareUpgrade(@Path("type") int type, @Path("languageType") int languageType);

    @GET("/api/Ad")
    Observable<BaseBean<List<BannerBean>>> getAdList();

    @GET
    @Streaming
    Observable<ResponseBody> downloadFirmware(@Url String url);

    @GET("data/sysAppUpgrade/getHistoryFirmware/{mac}")
    Observable<BaseBean<MacVersionBean>> getFirmwareByMac(@Path("mac") String mac);

    @GET("/api/User/GetGradeList")
    Observable<BaseBean<List<GradeBean>>> getGradeList(@Query("typeId") int typeId);
}
