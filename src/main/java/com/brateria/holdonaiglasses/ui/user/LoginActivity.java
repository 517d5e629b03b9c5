/*
 * Signs the user in on one of two tabs, email (position 0) or phone (position 1); selectTab keeps
 * the visible fields and the isEmailLogin and isEmailCodeLogin flags in step with the tab. The
 * tv_login click checks the inputs and calls login, which picks one of three endpoints from those
 * two flags. On success it stores the token and the user info, then opens either MainActivity or
 * GuidePageActivity. A successful getEmailCode switches the password field into email-code mode
 * until the tab changes. The area code comes back from AreaCodeActivity under request 100 and is
 * passed on to VerifyCodeActivity.
 */
package com.brateria.holdonaiglasses.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataActivity;
import basic.common.commonutil.AppValidationMgr;
import basic.common.commonutil.klog.KLog;
import basic.common.model.BaseBean;
import basic.common.util.CounterUtils;
import basic.common.util.UiUtil;
import basic.common.util.Util;
import basic.common.util.Utils;
import basic.common.util.net.RetrofitHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.api.UserApi;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.CountryEntity;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.common.GuidePageActivity;
import com.brateria.holdonaiglasses.ui.common.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;


import qiu.niorgai.StatusBarCompat;

/**
 * Login by email or phone with the password, or by a code: the email code is typed into the
 * password field, the SMS code on VerifyCodeActivity.
 */
public class LoginActivity extends BaseDataActivity {
    private final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.et_phone_email)
    EditText etPhoneEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_phone_verify_code)
    TextView tvPhoneVerifyCode;
    @BindView(R.id.tv_email_verify_code)
    TextView tvEmailVerifyCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_reset_pwd)
    TextView tvResetPwd;
    @BindView(R.id.tl_2)
    SegmentTabLayout tl2;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.ll_area_code)
    LinearLayout llAreaCode;
    /**
     * The tab labels. Index 0 must be email and index 1 phone, because selectTab treats position 0
     * as email.
     */
    private String[] mTitles = new String[2];
    private boolean isEmailLogin = true;
    // set once an email code was sent: tv_login then logs in with that code
    private boolean isEmailCodeLogin = false;
    /**
     * Kept without the "+", which is added only for display. It becomes "81" when the language
     * version is 1, and it is replaced by whatever AreaCodeActivity returns.
     */
    private String areaCode = "86";
    /**
     * The layout's original hint, restored by selectTab after email-code mode has changed it.
     */
    private CharSequence pwdHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
        initView();
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    private void initView() {
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvResetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPhoneVerifyCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvEmailVerifyCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Captured before anything can change the hint, so it really is the layout default.
        pwdHint = etPwd.getHint();
        mTitles[0] = getString(R.string.hint_email);
        mTitles[1] = getString(R.string.hint_phone);
        tl2.setTabData(mTitles);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        if (UserModel.getLanguageVersion() == 1) {
            areaCode = "81";
        }
        tvAreaCode.setText("+" + areaCode);
        // the "phone" extra holds the phone or the email just registered or reset
        String account = getIntent().getStringExtra("phone");
        boolean isPhone = !TextUtils.isEmpty(account) && !account.contains("@");
        if (isPhone) {
            etPhone.setText(account);
        } else {
            etEmail.setText(account);
        }
        tl2.setCurrentTab(isPhone ? 1 : 0);
        // Calling selectTab directly ensures the field visibility and the flags match the starting
        // tab.
        selectTab(isPhone ? 1 : 0);
    }

    private void selectTab(int position) {
        // Changing tabs always drops email-code mode and clears etPwd, so a code typed on one tab
        // is never sent as a password from the other.
        isEmailLogin = position == 0;
        isEmailCodeLogin = false;
        etPwd.setText("");
        etPwd.setHint(pwdHint);
        etEmail.setVisibility(isEmailLogin ? View.VISIBLE : View.GONE);
        tvEmailVerifyCode.setVisibility(isEmailLogin ? View.VISIBLE : View.GONE);
        etPhone.setVisibility(isEmailLogin ? View.GONE : View.VISIBLE);
        llAreaCode.setVisibility(isEmailLogin ? View.GONE : View.VISIBLE);
        tvPhoneVerifyCode.setVisibility(isEmailLogin ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.et_phone, R.id.tv_phone_verify_code, R.id.tv_email_verify_code, R.id.tv_login, R.id.tv_register, R.id.tv_reset_pwd, R.id.ll_area_code})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_login:
                // This returns early on rapid repeat taps, so only one login request goes out.
                if (Utils.isFastClick()) {
                    return;
                }
                if (isEmailLogin && TextUtils.isEmpty(email)) {
                    UiUtil.toast(R.string.Please_enter_your_email_number);
                    return;
                }
                if (!isEmailLogin && TextUtils.isEmpty(phone)) {
                    UiUtil.toast(R.string.Please_enter_your_mobile_phone_number);
                    return;
                }
                // etPwd holds either the password or the emailed code, so the empty-field message
                // depends on which mode is active.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    UiUtil.toast(isEmailCodeLogin ? R.string.Input_error : R.string.Password_format_error);
                    return;
                }
                // The format checks run only after the emptiness checks. A phone number must be
                // longer than 5 characters, so "12345" is rejected and "123456" passes.
                if ((isEmailLogin && !AppValidationMgr.isEmail(email)) || (!isEmailLogin && phone.length() <= 5)) {
                    UiUtil.toast(R.string.Input_error);
                    return;
                }
                login(isEmailLogin ? email : phone);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_reset_pwd:
                startActivity(new Intent(this, ResetPwdActivity.class));
                break;
            case R.id.ll_area_code:
                // Request code 100 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, AreaCodeActivity.class), 100);
                break;
            case R.id.tv_phone_verify_code:
                // This uses the same length rule as login. The SMS code itself is requested and
                // checked on VerifyCodeActivity.
                if (phone.length() <= 5) {
                    UiUtil.toast(R.string.Please_enter_your_mobile_phone_number);
                    return;
                }
                // The phone goes under both keys, together with the bare area code without the
                // "+".
                startActivity(new Intent(this, VerifyCodeActivity.class).putExtra(ActionKey.PHONE, phone)
                        .putExtra(VerifyCodeActivity.PHONENUMBER, phone).putExtra("areaCode", areaCode));
                break;
            case R.id.tv_email_verify_code:
                if (AppValidationMgr.isEmail(email)) {
                    getEmailCode(email);
                } else {
                    UiUtil.toast(R.string.Please_enter_your_email_number);
                }
                break;
        }
    }

    private void login(String account) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // The account key follows the tab, and the secret key follows the mode, so the email-code
        // endpoint receives "email" plus "code".
        params.put(isEmailLogin ? "email" : "phone", account);
        params.put(isEmailCodeLogin ? "code" : "password", etPwd.getText().toString().trim());
        UserApi api = RetrofitHelper.create(UserApi.class);
        // The phone tab uses api.login. The email tab uses emailCodeLogin in code mode and
        // emailPasswordLogin otherwise.
        Observable<BaseBean<UserInfo>> call = !isEmailLogin ? api.login(RetrofitHelper.toBody(params))
                : isEmailCodeLogin ? api.emailCodeLogin(RetrofitHelper.toBody(params)) : api.emailPasswordLogin(RetrofitHelper.toBody(params));
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // the callbacks can touch views and start activities.
        composite(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseCallback<BaseBean<UserInfo>>(this) {
            @Override
            public void onSuccess(BaseBean<UserInfo> res) {
                dismissLoading();
                KLog.e(TAG, "login success");
                // The token and the user info are stored before the next screen starts, so that
                // screen can read them.
                UserModel.setToken(res.getData().getToken());
                UserModel.setUserInfo(res.getData());
                // Only the presence of the "isFirstInstall" key in the "setting" preferences is
                // checked; its value is ignored. When the key is present MainActivity opens,
                // otherwise GuidePageActivity opens.
                boolean installed = getSharedPreferences("setting", Context.MODE_PRIVATE).contains("isFirstInstall");
                startActivity(new Intent(LoginActivity.this, installed ? MainActivity.class : GuidePageActivity.class));
                // Finishing here removes login from the back stack.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The inputs are left as typed so the user can retry.
                dismissLoading();
                KLog.e(TAG, "login failure");
            }
        }));
    }

    private void getEmailCode(String email) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("area", emailLanguage(this));
        params.put("email", email);
        // This sends type 2, whereas RegisterActivity sends type 1 to the same endpoint.
        params.put("type", 2);
        composite(RetrofitHelper.create(UserApi.class).getEmailCode(RetrofitHelper.toBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(BaseBean<Object> res) {
                dismissLoading();
                UiUtil.toast(getString(R.string.Verification_code_sent));
                KLog.e(TAG, "get email code success");
                // From now on tv_login sends etPwd as "code" to emailCodeLogin; the field is
                // cleared and its hint changes to show this.
                isEmailCodeLogin = true;
                etPwd.setText("");
                etPwd.setHint(R.string.Email_verification_code);
                // tvEmailVerifyCode is handed to CounterUtils with 60 and the Get_captcha text.
                new CounterUtils(60, tvEmailVerifyCode, getString(R.string.Get_captcha)).startCounter();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                KLog.e(TAG, "get email code failure");
            }
        }));
    }

    /**
     * The language of the emailed code: 0 Chinese (also for no locale), 1 English, 2 Japanese,
     * 3 Chinese of Taiwan. The login, register and reset screens all send it.
     */
    static int emailLanguage(Context context) {
        Locale currentLocale = Util.getCurrentLocale(context);
        // zh_CN and a missing locale are handled first. After that the checks run in the order ja,
        // en, zh_TW on Locale.toString(): "ja_JP" gives 2, "en_US" gives 1, "zh_TW" gives 3, and
        // "fr_FR" falls through to 0.
        if (currentLocale == null || currentLocale.toString().contains("zh_CN")) {
            return 0;
        }
        String lan = currentLocale.toString();
        return lan.contains("ja") ? 2 : lan.contains("en") ? 1 : lan.contains("zh_TW") ? 3 : 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, such as pressing back, does not return RESULT_OK, so the previous area
        // code is kept.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            areaCode = ((CountryEntity) data.getSerializableExtra("code")).code;
            tvAreaCode.setText("+" + areaCode);
        }
    }
}
