/*
 * Registers through RegisterActivity's email tab and phone tab, then logs in with the new account
 * through Accounts.logInFrom, which takes the LoginActivity intent the register screen started.
 * fillAndRegister fills the code, name and both passwords, ticks the agreement and submits, so
 * each test only supplies the code. With "isFirstInstall" stored as true the login goes to
 * MainActivity; in the email test, without that setting, it goes to the walkthrough.
 */
package com.brateria.holdonaiglasses.ui.user;

import static com.brateria.holdonaiglasses.ui.user.Accounts.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import basic.common.widget.application.LXApplication;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.ui.common.GuidePageActivity;
import com.brateria.holdonaiglasses.ui.common.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendStandIn;

/** Register, each kind followed by a login with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Before
    public void setUp() {
        Accounts.setUp();
    }

    @Test
    public void registerByEmailThenFirstLoginOpensWalkthrough() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        r.etEmail.setText("ann@example.com");
        // The code link has the server mail a code to the typed address; the test reads it back by
        // address.
        click(r.tvEmailVerifyCode);
        fillAndRegister(r, BackendStandIn.lastEmailCode("ann@example.com"));
        assertStarted(logInFrom(r, "ann@example.com", "secret1"), GuidePageActivity.class);
        // After login the token is non-empty and matches the user record's, and the name given at
        // registration is kept.
        assertFalse(UserModel.getToken().isEmpty());
        assertEquals(UserModel.getToken(), UserModel.getUserInfo().getToken());
        assertEquals("Ann", UserModel.getUserInfo().getName());
    }

    @Test
    public void registerByPhoneThenLoginOpensMain() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Tab 1 switches the form to phone; the code is sent by SMS and read from the log.
        tab(r.tl2, 1);
        r.etPhone.setText("13800000001");
        click(r.tvPhoneVerifyCode);
        fillAndRegister(r, sms());
        // commit writes synchronously, so the value is stored before the login decides which
        // screen to open.
        LXApplication.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("isFirstInstall", true).commit();
        assertStarted(logInFrom(r, "13800000001", "secret1"), MainActivity.class);
        assertTrue(UserModel.isLogin());
    }

    @Test
    public void refusalsAndTermsPage() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Refusals come in order: empty account, then mismatched passwords, then the unticked
        // agreement, and only then does the server check the code; none of them starts another
        // screen.
        click(r.tvRegister);
        assertToast(R.string.Please_enter_your_email_number);
        r.etEmail.setText("bob@example.com");
        r.etName.setText("Bob");
        r.etPwd.setText("secret1");
        r.etRePwd.setText("secret2");
        r.etVerifyCode.setText("123456");
        click(r.tvRegister);
        assertToast(R.string.The_two_passwords_are_different);
        r.etRePwd.setText("secret1");
        click(r.tvRegister);
        assertToast(R.string.Please_agree_to_the_agreement);
        click(r.ivSelect);
        click(r.tvRegister);
        assertToast(R.string.The_verification_code_or_mailbox_is_invalid);
        assertNull(shadowOf(r).getNextStartedActivity());
        // The terms link opens the server's page/terms URL as the intent's data.
        click(r.findViewById(R.id.tv_terms_of_service));
        assertEquals(ActionKey.SERVER_URL + "page/terms", shadowOf(r).getNextStartedActivity().getDataString());
    }

    private static void fillAndRegister(RegisterActivity r, String code) {
        r.etVerifyCode.setText(code);
        r.etName.setText("Ann");
        r.etPwd.setText("secret1");
        r.etRePwd.setText("secret1");
        click(r.ivSelect);
        click(r.tvRegister);
    }
}
