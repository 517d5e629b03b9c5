package basic.common.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import basic.common.model.BaseBean;
import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.api.UserApi;
import com.brateria.holdonaiglasses.ui.mine.EditUserNameActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J23: BaseCallback with ServerCodeUtil turns server answers and failures into onSuccess or toasts. */
@RunWith(RobolectricTestRunner.class)
public class BaseCallbackTest {
    private EditUserNameActivity view;
    private final List<Object> successes = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.setUp();
        view = Robolectric.buildActivity(EditUserNameActivity.class).setup().get();
    }

    private <T extends BaseBean<?>> BaseCallback<T> callback() {
        view.showLoading();
        return new BaseCallback<T>(view) {
            @Override
            public void onSuccess(T t) {
                successes.add(t.getCode());
            }
        };
    }

    /** The toast shown, after checking that the loading dialog went away. */
    private static String toast() {
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    private static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    private static BaseBean<Object> bean(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseBean<Object>>() {}.getType());
    }

    @Test
    public void serverAnswersReachOnSuccessOrShowTheTextOfTheirCode() {
        UserApi api = RetrofitHelper.create(UserApi.class);
        api.getEmailCode(json("{\"email\":\"callback@test.example\",\"type\":\"1\"}")).subscribe(callback());
        assertEquals(1, successes.size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        api.login(json("{\"phone\":\"10000000000\",\"password\":\"none\"}")).subscribe(callback());
        assertEquals(view.getString(R.string.User_does_not_exist), toast());
        assertEquals(1, successes.size());
    }

    @Test
    public void otherCodesShowTheServersMessageAndFailuresTheirToasts() {
        Observable.just(bean("{\"code\":1234,\"msg\":\"Device is busy\"}")).subscribe(callback());
        assertEquals("Device is busy", toast());
        Observable.just(bean("{\"code\":1234}")).subscribe(callback());
        assertEquals("请求失败，请重试！", toast());
        Observable.<BaseBean<Object>>error(new SocketTimeoutException()).subscribe(callback());
        assertEquals(view.getString(R.string.error_time_out), toast());
        Observable.<BaseBean<Object>>error(new IOException("reset")).subscribe(callback());
        assertEquals(view.getString(R.string.error_server_fail), toast());

        ConnectivityManager cm = (ConnectivityManager) view.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Observable.<BaseBean<Object>>error(new IOException("no route")).subscribe(callback());
        assertEquals(view.getString(R.string.no_net), toast());
        assertTrue(successes.isEmpty());
    }
}
