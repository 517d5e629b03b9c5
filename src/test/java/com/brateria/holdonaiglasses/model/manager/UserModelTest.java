package com.brateria.holdonaiglasses.model.manager;

import static org.junit.Assert.*;

import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.device.AlarmSettingBean;
import com.brateria.holdonaiglasses.model.device.DeviceInfo;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UserModel keeps the login and the device data across restarts; its null / empty rules. */
@RunWith(RobolectricTestRunner.class)
public class UserModelTest {
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void loginAndDeviceDataAreKeptAcrossRestarts() {
        assertFalse(UserModel.isLogin());
        UserModel.setToken("tok1");
        UserModel.setUserInfo(gson.fromJson("{\"name\":\"Ann\"}", UserInfo.class));
        UserModel.setDeviceInfo(gson.fromJson("{\"mac\":\"AA:BB\"}", DeviceInfo.class));
        UserModel.setAlarmInfo(new AlarmSettingBean("25", "1", "355", 1, "1", "80", "mac", "tok1", "1", 1, 0));
        UserModel.setLanguageVersion(1);

        TestSupport.setUp(); // a new process: the in-memory copies are gone, the files stay
        assertEquals("tok1", UserModel.getToken());
        assertEquals("Ann", UserModel.getUserInfo().getName());
        assertEquals("AA:BB", UserModel.getDeviceInfo().getMac());
        assertEquals("355", UserModel.getAlarmInfo().getDistance());
        assertEquals(1, UserModel.getLanguageVersion());
    }

    @Test
    public void nullAndEmptyRules() {
        // nothing saved: no user, but a device and a default alarm for this user
        assertNull(UserModel.getUserInfo());
        assertNotNull(UserModel.getDeviceInfo());
        UserModel.setToken("tok2");
        assertEquals("tok2", UserModel.getAlarmInfo().getUserId());
        assertEquals(0, UserModel.getLanguageVersion());

        // a null token or user is ignored; an empty token is stored and means logged out
        UserModel.setUserInfo(gson.fromJson("{\"name\":\"Bo\"}", UserInfo.class));
        UserModel.setToken(null);
        UserModel.setUserInfo(null);
        assertTrue(UserModel.isLogin());
        assertEquals("Bo", UserModel.getUserInfo().getName());
        UserModel.setToken("");
        TestSupport.setUp();
        assertFalse(UserModel.isLogin());
    }
}
