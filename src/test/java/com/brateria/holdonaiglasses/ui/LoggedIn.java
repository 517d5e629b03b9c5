package com.brateria.holdonaiglasses.ui;

import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.model.api.UserApi;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Test helper: a new user on the stand-in, logged in as the app keeps him; his token is returned. */
public final class LoggedIn {
    private LoggedIn() {}

    public static String user(String name) {
        String phone = String.format("137%08d", Math.floorMod(System.nanoTime(), 100000000L));
        UserApi api = RetrofitHelper.create(UserApi.class);
        api.register(json("{\"phone\":\"" + phone + "\",\"password\":\"pw1234\",\"name\":\"" + name + "\"}")).blockingFirst();
        UserInfo user = api.login(json("{\"phone\":\"" + phone + "\",\"password\":\"pw1234\"}")).blockingFirst().getData();
        UserModel.setToken(user.getToken());
        UserModel.setUserInfo(user);
        return user.getToken();
    }

    public static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    }

    /** The user as the stand-in holds him. */
    public static UserInfo onServer(String token) {
        return RetrofitHelper.create(UserApi.class).getUserInfo(token).blockingFirst().getData();
    }
}
