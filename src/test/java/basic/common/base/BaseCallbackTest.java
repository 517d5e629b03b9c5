package basic.common.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import basic.common.model.BaseBean;
import basic.common.util.net.RetrofitHelper;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.api.UserApi;
import com.brateria.holdonaiglasses.ui.LoggedIn;
import com.brateria.holdonaiglasses.ui.mine.EditUserNameActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** BaseCallback with ServerCodeUtil turns server answers and failures into onSuccess or toasts. */
@RunWith(RobolectricTestRunner.class)
public class BaseCallbackTest {
    private EditUserNameActivity view;
    /**
     * Counts onSuccess calls across every answer in one test, so an assertion after several
     * answers proves that none of the later ones succeeded.
     */
    private int successes;

    @Before
    public void setUp() {
        TestSupport.setUp();
        view = Robolectric.buildActivity(EditUserNameActivity.class).setup().get();
    }

    /** Subscribes a callback of the loading view to the answer; gives the toast shown, if any. */
    private String answer(Observable<? extends BaseBean<?>> answer) {
        view.showLoading();
        answer.subscribe(new BaseCallback<BaseBean<?>>(view) {
            @Override
            public void onSuccess(BaseBean<?> bean) {
                successes++;
            }
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Null when no toast has been shown in this test, which is how a success with no message
        // is recognised.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Observable<BaseBean<Object>> bean(String json) {
        // The TypeToken keeps the generic type BaseBean<Object>, so Gson fills in code and msg
        // from the JSON.
        return Observable.just(new Gson().fromJson(json, new TypeToken<BaseBean<Object>>() {}.getType()));
    }

    @Test
    public void serverAnswersReachOnSuccessOrShowTheTextOfTheirCode() {
        UserApi api = RetrofitHelper.create(UserApi.class);
        assertNull(answer(api.getEmailCode(LoggedIn.json("{\"email\":\"cb@test.example\",\"type\":\"1\"}"))));
        assertEquals(1, successes);
        assertEquals(view.getString(R.string.User_does_not_exist),
                answer(api.login(LoggedIn.json("{\"phone\":\"10000000000\",\"password\":\"none\"}"))));
        assertEquals(1, successes);
    }

    @Test
    public void otherCodesShowTheServersMessageAndFailuresTheirToasts() {
        assertEquals("Device is busy", answer(bean("{\"code\":1234,\"msg\":\"Device is busy\"}")));
        // The same unmapped code without a msg falls back to the fixed text on the left.
        assertEquals("请求失败，请重试！", answer(bean("{\"code\":1234}")));
        assertEquals(view.getString(R.string.error_time_out), answer(Observable.error(new SocketTimeoutException())));
        assertEquals(view.getString(R.string.error_server_fail), answer(Observable.error(new IOException("reset"))));
        shadowOf(view.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(view.getString(R.string.no_net), answer(Observable.error(new IOException("no route"))));
        assertEquals(0, successes);
    }
}
