/*
 * Creates an account on one of two tabs, email (position 0) or phone (position 1), with a name,
 * the password typed twice and a verification code. On the email path the code comes from the
 * server's getEmailCode endpoint and is sent along to emailRegister. On the phone path SMSSDK both
 * sends and checks the SMS code, and only when its submit event completes does register(false)
 * call api.register without a code. The SMSSDK handler is registered in initView and unregistered
 * in onDestroy. After a successful registration the screen opens LoginActivity with the account in
 * the "phone" extra and finishes.
 */
package com.brateria.holdonaiglasses.ui.user;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataActivity;
import basic.common.commonutil.AppValidationMgr;
import basic.common.commonutil.klog.KLog;
import basic.common.model.BaseBean;
import basic.common.util.CounterUtils;
import basic.common.util.UiUtil;
import basic.common.util.Utils;
import basic.common.util.net.RetrofitHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.api.UserApi;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.CountryEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * Registers by email (emailed code) or phone (SMS code) with a name and the password typed twice,
 * once the agreement is ticked; then back to login with the account filled in.
 */
public class RegisterActivity extends BaseDataActivity {
    private final String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_phone_verify_code)
    TextView tvPhoneVerifyCode;
    @BindView(R.id.tv_email_verify_code)
    TextView tvEmailVerifyCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_protocol_top)
    TextView tvProtocolTop;
    @BindView(R.id.tv_protocol_bottom)
    TextView tvProtocolBottom;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.ll_area_code)
    LinearLayout llAreaCode;
    @BindView(R.id.tl_2)
    SegmentTabLayout tl2;
    @BindView(R.id.ll_email_tips)
    LinearLayout llEmailTips;
    private String[] mTitles = new String[2];
    /**
     * This handler receives the SMSSDK callbacks for both sending and submitting codes; it is
     * registered at the end of initView.
     */
    private EventHandler eh;
    private boolean isEmailRegister = true;
    /**
     * Kept without the "+", as in LoginActivity. It is passed bare to SMSSDK for both sending and
     * submitting codes.
     */
    private String areaCode = "86";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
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
        tvLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPhoneVerifyCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvEmailVerifyCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // the agreement tick: register is refused until it is selected
        ivSelect.setOnClickListener(v -> ivSelect.setSelected(!ivSelect.isSelected()));
        // Language version 1 starts with "81" instead of "86".
        if (UserModel.getLanguageVersion() == 1) {
            areaCode = "81";
        }
        tvAreaCode.setText("+" + areaCode);
        mTitles[0] = getString(R.string.Email_verification);
        mTitles[1] = getString(R.string.Mobile_phone_verification);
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
        // The screen opens on the email tab.
        selectTab(0);
        eh = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                // The callback results are moved onto the UI thread with runOnUiThread before any
                // view or toast is touched.
                runOnUiThread(() -> {
                    // When a code is sent, the loading dialog closes on both success and failure,
                    // because nothing else follows.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        dismissLoading();
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            UiUtil.toast(getString(R.string.Verification_code_sent));
                            new CounterUtils(60, tvPhoneVerifyCode, getString(R.string.Get_captcha)).startCounter();
                        } else {
                            UiUtil.toast(getString(R.string.get_phone_code_error));
                        }
                    }
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // On success the loading dialog stays open, because register(false)
                        // continues the flow and closes it in its own callbacks.
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            register(false);
                        } else {
                            dismissLoading();
                            UiUtil.toast(getString(R.string.sms_code_eror));
                        }
                    }
                });
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    private void selectTab(int position) {
        isEmailRegister = position == 0;
        // Switching tabs clears the code field and swaps its hint between email and SMS.
        etVerifyCode.setText("");
        etVerifyCode.setHint(isEmailRegister ? R.string.Email_verification_code : R.string.SMS_verification_code);
        etEmail.setVisibility(isEmailRegister ? View.VISIBLE : View.GONE);
        tvEmailVerifyCode.setVisibility(isEmailRegister ? View.VISIBLE : View.GONE);
        // INVISIBLE, not GONE, so the tips row keeps its space and the layout does not shift
        // between tabs.
        llEmailTips.setVisibility(isEmailRegister ? View.VISIBLE : View.INVISIBLE);
        etPhone.setVisibility(isEmailRegister ? View.GONE : View.VISIBLE);
        llAreaCode.setVisibility(isEmailRegister ? View.GONE : View.VISIBLE);
        tvPhoneVerifyCode.setVisibility(isEmailRegister ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_phone_verify_code, R.id.tv_email_verify_code, R.id.tv_register, R.id.tv_login, R.id.ll_area_code, R.id.tv_terms_of_service, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        // The account is read from whichever field the current tab shows.
        String account = (isEmailRegister ? etEmail : etPhone).getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_register:
                if (Utils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    UiUtil.toast(isEmailRegister ? R.string.Please_enter_your_email_number : R.string.Please_enter_your_mobile_phone_number);
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    UiUtil.toast(R.string.Please_enter_your_name);
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    UiUtil.toast(R.string.Password_format_error);
                    return;
                }
                if (!pwd.equals(etRePwd.getText().toString().trim())) {
                    UiUtil.toast(R.string.The_two_passwords_are_different);
                    return;
                }
                // The format checks come after the emptiness and match checks. The code and the
                // password must each be longer than 5 characters, so "abc12" fails and "abc123"
                // passes.
                if (!isValid(account) || etVerifyCode.getText().toString().trim().length() <= 5 || pwd.length() <= 5) {
                    UiUtil.toast(R.string.Input_error);
                    return;
                }
                // The agreement tick is checked last, so input errors are reported before it.
                if (!ivSelect.isSelected()) {
                    UiUtil.toast(R.string.Please_agree_to_the_agreement);
                    return;
                }
                // Loading is shown once here. On the email path register closes it; on the phone
                // path the SMS submit result in eh either closes it or hands over to register.
                showLoading();
                if (isEmailRegister) {
                    register(true);
                } else {
                    SMSSDK.submitVerificationCode(areaCode, account, etVerifyCode.getText().toString().trim());
                }
                break;
            case R.id.tv_email_verify_code:
            case R.id.tv_phone_verify_code:
                if (!isValid(account)) {
                    UiUtil.toast(isEmailRegister ? R.string.Please_enter_your_email_number : R.string.Please_enter_your_mobile_phone_number);
                    return;
                }
                // Clears any earlier code before a new one is requested.
                etVerifyCode.setText("");
                showLoading();
                if (isEmailRegister) {
                    getEmailCode(account);
                } else {
                    // The same language-version check that picks "81" also chooses the first
                    // argument here.
                    SMSSDK.getVerificationCode(UserModel.getLanguageVersion() == 1 ? "8827539" : "", areaCode, account);
                }
                break;
            case R.id.ll_area_code:
                startActivityForResult(new Intent(this, AreaCodeActivity.class), 100);
                break;
            case R.id.tv_terms_of_service:
                // Opens the page in an external viewer by joining ActionKey.SERVER_URL and the
                // page path.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActionKey.SERVER_URL + "page/terms")));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActionKey.SERVER_URL + "page/privacy")));
                break;
            case R.id.tv_login:
                // Passes along whatever is typed on the current tab; LoginActivity uses the "@"
                // rule to choose its starting tab.
                startActivity(new Intent(this, LoginActivity.class).putExtra("phone", account));
                finish();
                break;
        }
    }

    private boolean isValid(String account) {
        // The rule depends on the current tab: email addresses are checked with
        // AppValidationMgr.isEmail, phone numbers only by length greater than 5.
        return isEmailRegister ? AppValidationMgr.isEmail(account) : account.length() > 5;
    }

    private void register(boolean byEmail) {
        // The account is read again from the field rather than passed in, and is captured as final
        // for the success callback.
        final String account = (byEmail ? etEmail : etPhone).getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put(byEmail ? "email" : "phone", account);
        params.put("name", etName.getText().toString().trim());
        params.put("password", etPwd.getText().toString().trim());
        // Only the email path sends "code"; on the phone path SMSSDK has already checked the code
        // before this call.
        if (byEmail) {
            params.put("code", etVerifyCode.getText().toString().trim());
        }
        UserApi api = RetrofitHelper.create(UserApi.class);
        // The email path uses api.emailRegister and the phone path uses api.register.
        Observable<BaseBean<Object>> call = byEmail ? api.emailRegister(RetrofitHelper.toBody(params)) : api.register(RetrofitHelper.toBody(params));
        composite(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(BaseBean<Object> res) {
                dismissLoading();
                UiUtil.toast(R.string.success);
                KLog.e(TAG, "register success");
                // The account is handed to LoginActivity so it opens on the matching tab with the
                // field filled in.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class).putExtra("phone", account));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                KLog.e(TAG, "register failure");
            }
        }));
    }

    private void getEmailCode(String email) {
        // Unlike LoginActivity's version, this method does not call showLoading, because the click
        // handler has already done so.
        Map<String, Object> params = new HashMap<>();
        params.put("area", LoginActivity.emailLanguage(this));
        params.put("email", email);
        // This sends type 1, whereas LoginActivity sends type 2 to the same endpoint.
        params.put("type", 1);
        composite(RetrofitHelper.create(UserApi.class).getEmailCode(RetrofitHelper.toBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(BaseBean<Object> res) {
                dismissLoading();
                UiUtil.toast(getString(R.string.Verification_code_sent));
                KLog.e(TAG, "get email code success");
                // Unlike login, this does not switch any field's mode, because the code field is
                // always a separate input here.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // This reads the picked country the same way LoginActivity does; the area code is
            // stored bare and shown with "+".
            areaCode = ((CountryEntity) data.getSerializableExtra("code")).code;
            tvAreaCode.setText("+" + areaCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the SMSSDK handlers, including eh from initView, so no SMS events arrive
        // after destroy.
        SMSSDK.unregisterAllEventHandler();
    }
}
