/*
 * Declares the Retrofit endpoints for accounts. They cover phone, username-password and email
 * logins, registration, password resets, reading and updating user info, requesting an email code,
 * uploading an avatar, and fetching a token for an organisation and app named in the path. Most
 * calls take a prebuilt okhttp RequestBody, so the caller builds the JSON. Each call returns an
 * RxJava Observable that sends its request only when subscribed.
 */
package com.brateria.holdonaiglasses.model.api;

import basic.common.model.BaseBean;

import com.brateria.holdonaiglasses.model.mine.CECTokenBean;
import com.brateria.holdonaiglasses.model.user.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    // 手机号快捷登录
    @FormUrlEncoded
    @POST("glasses/app/fastLogin")
    Observable<BaseBean<UserInfo>> phoneLogin(@Field("phone") String phone);

    // 用户名密码登录
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("glasses/app/login")
    Observable<BaseBean<UserInfo>> login(@Body RequestBody body);

    // 邮箱验证码登录
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("glasses/app/email/codeLogin")
    Observable<BaseBean<UserInfo>> emailCodeLogin(@Body RequestBody body);

    // 邮箱密码登录
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("glasses/app/email/login")
    Observable<BaseBean<UserInfo>> emailPasswordLogin(@Body RequestBody body);

    // 获取用户信息
    @GET("glasses/app/user/get")
    Observable<BaseBean<UserInfo>> getUserInfo(@Query("userId") String userId);

    // 重置邮箱登录密码
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("glasses/app/user/modifyPassEmail")
    Observable<BaseBean<Object>> resetEmailPwd(@Body RequestBody body);

    // 重置登录密码
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("glasses/app/user/modifyPass")
    Observable<BaseBean<Object>> resetPwd(@Body RequestBody body);

    // 更新用户信息
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("glasses/app/user/modify")
    Observable<BaseBean<Object>> updateUserInfo(@Body RequestBody body);

    // 注册
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("glasses/app/register")
    Observable<BaseBean<Object>> register(@Body RequestBody body);

    // 邮箱注册
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("glasses/app/email/register")

    Observable<BaseBean<Object>> emailRegister(@Body RequestBody body);

    // 上传用户头像
    @Multipart
    @POST("image/images/photoFileUpload")
    Observable<BaseBean<Object>> updateUserAvatar(@Part List<MultipartBody.Part> files, @Part("userId") RequestBody userId);

    // 获取邮箱验证码
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("glasses/app/sendEmail")
    Observable<BaseBean<Object>> getEmailCode(@Body RequestBody body);


    // 获取CEC token
    @Headers({"Content-Type: application/json", "Accept: application/json"}) // 需要添加头
    @POST("/{orgName}/{appName}/token")
    Observable<CECTokenBean> getCECToken(@Path("orgName") String orgName, @Path("appName") String appName, @Body RequestBody body);
}
