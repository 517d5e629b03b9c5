package com.brateria.holdonaiglasses.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import basic.common.util.Utils;
import basic.common.util.net.RetrofitHelper;
import basic.common.widget.application.LXApplication;

import butterknife.internal.DebouncingOnClickListener;

import cn.smssdk.SMSSDK;

import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.api.UserApi;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendStandIn;

/** Steps the account screen tests share. */
final class Accounts {
    private Accounts() {}

    /** @Before of every account test: also a fresh server store and no SMS listeners of old screens. */
    static void setUp() {
        TestSupport.setUp();
        BackendStandIn.reset();
        SMSSDK.unregisterAllEventHandler();
    }

    /** A user tap: ButterKnife's click guard and the app's fast-click guard are re-armed first. */
    static void click(View v) {
        TestSupport.setStatic(Utils.class, "lastClickTime", 0L);
        TestSupport.setStatic(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
    }

    static void tab(SegmentTabLayout tl, int position) {
        ((ViewGroup) tl.getChildAt(0)).getChildAt(position).performClick();
    }

    /** The code the SMS stand-in logged last. */
    static String sms() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    static void assertToast(int res) {
        assertEquals(LXApplication.getInstance().getString(res), ShadowToast.getTextOfLatestToast());
    }

    static Intent assertStarted(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A 6-digit code that is not this one. */
    static String other(String code) {
        return code.substring(0, 5) + (code.endsWith("0") ? "1" : "0");
    }

    /** The hand-over to login: the account comes in "phone", pre-filled; then a login with the password. */
    static LoginActivity logInFrom(Activity from, String account, String password) {
        Intent next = assertStarted(from, LoginActivity.class);
        assertEquals(account, next.getStringExtra("phone"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.etPwd.setText(password);
        click(login.tvLogin);
        return login;
    }

    /** Registers an account on the server directly: "phone" or "email" (with its emailed code). */
    static void seed(String key, String account, String password) {
        UserApi api = RetrofitHelper.create(UserApi.class);
        Map<String, Object> p = new HashMap<>();
        p.put(key, account);
        if (key.equals("email")) {
            p.put("type", 1);
            api.getEmailCode(RetrofitHelper.toBody(p)).blockingFirst();
            p.put("code", BackendStandIn.lastEmailCode(account));
        }
        p.put("password", password);
        assertEquals(200, (key.equals("email") ? api.emailRegister(RetrofitHelper.toBody(p)) : api.register(RetrofitHelper.toBody(p))).blockingFirst().getCode());
    }
}
