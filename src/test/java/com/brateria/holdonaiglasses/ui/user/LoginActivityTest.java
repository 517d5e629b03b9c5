/*
 * Covers LoginActivity against the backend store that Accounts.setUp resets before each test.
 * Accounts are created by seed straight through the API, open starts the screen with the account
 * in the "phone" extra, and taps go through Accounts.click so the click guards do not swallow
 * repeats. Codes are read back from the SMS log by sms or from BackendStandIn.lastEmailCode, and
 * other gives a wrong code of the same length.
 */
package com.brateria.holdonaiglasses.ui.user;

import static com.brateria.holdonaiglasses.ui.user.Accounts.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.CountryEntity;
import com.brateria.holdonaiglasses.ui.common.GuidePageActivity;
import com.brateria.holdonaiglasses.ui.common.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.server.BackendStandIn;

/** Login's refusals and code links, code login, area code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        Accounts.setUp();
    }

    /**
     * The account arrives pre-filled through the "phone" extra; null leaves the field empty.
     */
    private static LoginActivity open(String account) {
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("phone", account)).setup().get();
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() {
        seed("phone", "13800000002", "secret1");
        // With nothing typed, login stops at the enter-account toast.
        click(open(null).tvLogin);
        assertToast(R.string.Please_enter_your_email_number);
        LoginActivity a = open("13800000002");
        a.etPwd.setText("secret9");
        click(a.tvLogin);
        assertToast(R.string.Wrong_user_name_or_password);
        assertFalse(UserModel.isLogin());
    }

    @Test
    public void smsCodeLoginAndEmailCodeLogin() {
        seed("phone", "13800000003", "secret1");
        LoginActivity a = open("13800000003");
        // For a phone account the code link opens VerifyCodeActivity and requests an SMS code,
        // read back from the log.
        click(a.tvPhoneVerifyCode);
        VerifyCodeActivity v = Robolectric.buildActivity(VerifyCodeActivity.class, assertStarted(a, VerifyCodeActivity.class)).setup().get();
        String code = sms();
        // A complete code is submitted without a button: a wrong one shows the code error, the
        // right one logs in and opens MainActivity, with the stored token matching the user
        // record's.
        v.vciView.setText(other(code));
        assertToast(R.string.sms_code_eror);
        v.vciView.setText(code);
        assertStarted(v, MainActivity.class);
        assertEquals(UserModel.getToken(), UserModel.getUserInfo().getToken());

        seed("email", "cy@example.com", "secret1");
        LoginActivity b = open("cy@example.com");
        click(b.tvEmailVerifyCode);
        // For an email account the code link has the server mail a code, which is typed into the
        // password field; a wrong code is refused, and the right one logs in and opens the
        // walkthrough.
        code = BackendStandIn.lastEmailCode("cy@example.com");
        b.etPwd.setText(other(code));
        click(b.tvLogin);
        assertToast(R.string.The_verification_code_or_mailbox_is_invalid);
        b.etPwd.setText(code);
        click(b.tvLogin);
        assertStarted(b, GuidePageActivity.class);
    }

    @Test
    public void areaCodePickReturnsToLogin() {
        LoginActivity a = open("13800000004");
        click(a.llAreaCode);
        // The area picker is started for a result with request code 100; picking row 2 returns its
        // CountryEntity under "code", and handing that result back shows the code after a plus
        // sign.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        AreaCodeActivity pick = Robolectric.buildActivity(AreaCodeActivity.class, request.intent).setup().get();
        ((ListView) pick.findViewById(R.id.lv_country)).performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Intent data = shadowOf(pick).getResultIntent();
        String code = ((CountryEntity) data.getSerializableExtra("code")).code;
        assertEquals(CountryEntity.getCountry().get(2).code, code);
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, data);
        assertEquals("+" + code, a.tvAreaCode.getText().toString());
    }
}
