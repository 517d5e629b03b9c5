package com.brateria.holdonaiglasses.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.model.api.UserApi;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Screen test helpers: a logged-in user on the stand-in, JSON bodies, started screens. */
public final class LoggedIn {
    private LoggedIn() {}

    /** A new user on the stand-in, logged in as the app keeps him; returns his token. */
    public static String user(String name) {
        String phone = String.format("137%08d", Math.floorMod(System.nanoTime(), 100000000L));
        UserApi api = RetrofitHelper.create(UserApi.class);
        String account = "{\"phone\":\"" + phone + "\",\"password\":\"pw1234\"";
        api.register(json(account + ",\"name\":\"" + name + "\"}")).blockingFirst();
        UserInfo user = api.login(json(account + "}")).blockingFirst().getData();
        UserModel.setToken(user.getToken());
        UserModel.setUserInfo(user);
        return user.getToken();
    }

    public static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    }

    /** The class name of the screen the activity started last. */
    public static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The user as the stand-in holds him. */
    public static UserInfo onServer(String token) {
        return RetrofitHelper.create(UserApi.class).getUserInfo(token).blockingFirst().getData();
    }
}
