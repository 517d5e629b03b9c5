package com.brateria.holdonaiglasses.model.api;

import static org.junit.Assert.*;

import basic.common.model.BaseBean;
import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.user.UserInfo;

import io.reactivex.Observable;

import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J25: every API interface builds through RetrofitHelper, and calls are answered by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    private static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    @Test
    public void everyCallOfEveryInterfaceBuilds() throws Exception {
        Class<?>[] apis = {CommonApi.class, CourseApi.class, DataApi.class, DeviceApi.class, DictationApi.class,
                LiveApi.class, PKApi.class, PassApi.class, UserApi.class};
        for (Class<?> api : apis) {
            Object service = RetrofitHelper.create(api);
            for (Method m : api.getDeclaredMethods()) {
                Object[] args = new Object[m.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    Class<?> t = m.getParameterTypes()[i];
                    args[i] = t == int.class ? 0 : t == long.class ? 0L : t == boolean.class ? false
                            : t == double.class ? 0d : t == float.class ? 0f : null;
                }
                assertTrue(api.getSimpleName() + "." + m.getName(), m.invoke(service, args) instanceof Observable);
            }
        }
    }

    @Test
    public void callsReachTheStandInAndAreAnsweredFromItsData() {
        String phone = String.format("138%08d", Math.floorMod(System.nanoTime(), 100000000L));
        UserApi users = RetrofitHelper.create(UserApi.class);
        assertEquals(200, users.register(json("{\"phone\":\"" + phone + "\",\"password\":\"pw1\",\"name\":\"Ann\"}")).blockingFirst().getCode());
        BaseBean<UserInfo> login = users.login(json("{\"phone\":\"" + phone + "\",\"password\":\"pw1\"}")).blockingFirst();
        String token = login.getData().getToken();
        assertEquals("Ann", login.getData().getName());

        users.updateUserInfo(json("{\"userId\":\"" + token + "\",\"name\":\"Anna\"}")).blockingFirst();
        String mac = ("A1" + phone.substring(1)).replaceAll("(..)(?!$)", "$1:");
        assertEquals(200, RetrofitHelper.create(DeviceApi.class).bindDevice(token, mac).blockingFirst().getCode());
        UserInfo user = users.getUserInfo(token).blockingFirst().getData();
        assertEquals("Anna " + mac, user.getName() + " " + user.getMac());
    }
}
