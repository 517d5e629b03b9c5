package com.brateria.holdonaiglasses.model.api;

import static org.junit.Assert.*;

import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.LoggedIn;

import io.reactivex.Observable;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every API interface builds through RetrofitHelper, and calls are answered by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void everyCallOfEveryInterfaceBuilds() throws Exception {
        Class<?>[] apis = {CommonApi.class, CourseApi.class, DataApi.class, DeviceApi.class, DictationApi.class,
                LiveApi.class, PKApi.class, PassApi.class, UserApi.class};
        for (Class<?> api : apis) {
            Object service = RetrofitHelper.create(api);
            for (Method m : api.getDeclaredMethods()) {
                // Primitive parameters need zero values because Method.invoke rejects null for
                // them. Reference parameters get null.
                Object[] args = new Object[m.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    Class<?> t = m.getParameterTypes()[i];
                    args[i] = t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : t == float.class ? (Object) 0f
                            : t == double.class ? (Object) 0d : t == boolean.class ? (Object) false : null;
                }
                // Nothing is subscribed, so no request is sent. The check is that each method
                // builds an Observable. The message names the failing interface and method.
                assertTrue(api.getSimpleName() + "." + m.getName(), m.invoke(service, args) instanceof Observable);
            }
        }
    }

    @Test
    public void callsReachTheStandInAndAreAnsweredFromItsData() {
        // The returned string is used as the user id in the update body and as the token in later
        // calls.
        String token = LoggedIn.user("Ann");
        UserApi users = RetrofitHelper.create(UserApi.class);
        users.updateUserInfo(LoggedIn.json("{\"userId\":\"" + token + "\",\"name\":\"Anna\"}")).blockingFirst();
        // The MAC is built from the token.
        String mac = "A1:B2:" + token;
        assertEquals(200, RetrofitHelper.create(DeviceApi.class).bindDevice(token, mac).blockingFirst().getCode());
        UserInfo user = users.getUserInfo(token).blockingFirst().getData();
        // One assertion covers both changes: the new name from the update and the MAC from the
        // binding.
        assertEquals("Anna " + mac, user.getName() + " " + user.getMac());
    }
}
