/*
 * Retrofit declarations for binding devices by MAC, reporting firmware versions, alarm settings
 * and uploading collected glasses data, plus a phone login shared with DataApi. Form calls send
 * userId, mac and version values as plain fields. Upload calls take a caller-built JSON
 * RequestBody and return an untyped Object payload.
 */
package com.brateria.holdonaiglasses.model.api;

import basic.common.model.BaseBean;

import com.brateria.holdonaiglasses.model.device.AlarmSettingBean;
import com.brateria.holdonaiglasses.model.user.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceApi {


    @GET("data/sysGlassesParam/list")
    Observable<BaseBean<AlarmSettingBean>> getAlarmSetting(@Query("userId") String userId);


    /**
     * Binding and unbinding send the same two fields, so only the path decides which action the
     * server takes.
     */
    @FormUrlEncoded
    @POST("glasses/app/device/bind")
    Observable<BaseBean<Object>> bindDevice(@Field("userId") String userId, @Field("mac") String mac);

    @FormUrlEncoded
    @POST("glasses/app/device/unBind")
    Observable<BaseBean<Object>> unBindDevice(@Field("userId") String userId, @Field("mac") String mac);

    /**
     * The new version goes out as an int form field, next to the MAC and fullName strings.
     */
    @FormUrlEncoded
    @POST("data/sysAppUpgrade/uploadFirmware")
    Observable<BaseBean<Object>> uploadFirmwareVersion(@Field("mac") String mac, @Field("newVersion") int newFirmwareVersion, @Field("fullName") String fullName);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("data/glassesUserVersion/uploadVersion")
    Observable<BaseBean<Object>> uploadVersionData(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("data/sysGlassesParam/receiveParamsData")
    Observable<BaseBean<Object>> uploadAlarmSetting(@Body RequestBody body);

    @FormUrlEncoded
    @POST("glasses/app/fastLogin")
    Observable<BaseBean<UserInfo>> phoneLogin(@Field("phone") String phone);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("data/sysGlassesDetails/staticData")
    Observable<BaseBean<Object>> uploadStaticData(@Body RequestBody body);

    /**
     * Only the MAC is sent, and the reply is parsed as a bare Object, so callers must inspect its
     * contents themselves.
     */
    @FormUrlEncoded
    @POST("glasses/app/device/getInfoByMac")
    Observable<BaseBean<Object>> isUnbindMac(@Field("mac") String mac);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("data/sysGlassesDetails/detailsData")
    Observable<BaseBean<Object>> uploadDetailsData(@Body RequestBody body);

}
