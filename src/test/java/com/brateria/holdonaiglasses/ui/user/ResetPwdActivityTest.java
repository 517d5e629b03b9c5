/*
 * Resets a seeded account's password twice, once with an SMS code on the phone tab and once with
 * an emailed code on the default email tab, then logs in with the new password; both logins end on
 * GuidePageActivity. The submit button keeps the id tv_register.
 */
package com.brateria.holdonaiglasses.ui.user;

import static com.brateria.holdonaiglasses.ui.user.Accounts.*;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.ui.common.GuidePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendStandIn;

/** Reset by SMS code and by email code, then login with the new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {
    @Before
    public void setUp() {
        Accounts.setUp();
    }

    @Test
    public void resetByPhoneAndByEmailThenLogin() {
        seed("phone", "13800000005", "old111");
        ResetPwdActivity p = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        // Tab 1 is the phone form; the code the link requests is read from the SMS log.
        tab(p.tl2, 1);
        p.etPhone.setText("13800000005");
        click(p.tvPhoneVerifyCode);
        p.etVerifyCode.setText(sms());
        p.etPwd.setText("new222");
        click(p.findViewById(R.id.tv_register));
        assertStarted(logInFrom(p, "13800000005", "new222"), GuidePageActivity.class);

        seed("email", "dan@example.com", "old111");
        ResetPwdActivity e = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        e.etEmail.setText("dan@example.com");
        click(e.tvEmailVerifyCode);
        e.etVerifyCode.setText(BackendStandIn.lastEmailCode("dan@example.com"));
        e.etPwd.setText("new333");
        click(e.findViewById(R.id.tv_register));
        assertStarted(logInFrom(e, "dan@example.com", "new333"), GuidePageActivity.class);
    }
}
