/*
 * Sends an SMS verification code to a phone number as soon as the screen opens, runs a 60-second
 * resend countdown on the button, and logs the user in once the typed code is accepted. onCreate
 * binds the views, and initView then reads the intent extras, registers the SMSSDK handler and
 * requests the first code. When the code boxes fill with no bind type set, the code is submitted
 * to SMSSDK. Its callback then either calls the phone-login API, stores the token and user and
 * opens MainActivity, or dismisses the loading indicator and toasts an error. onDestroy stops the
 * timer and drops the SMSSDK handlers.
 */
package com.brateria.holdonaiglasses.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseDataActivity;
import basic.common.model.BaseBean;
import basic.common.util.StrUtil;
import basic.common.util.UiUtil;
import basic.common.util.Utils;
import basic.common.util.net.RetrofitHelper;
import basic.common.widget.view.Topbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.jyn.vcview.VerificationCodeView;
import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.config.ActionKey;
import com.brateria.holdonaiglasses.model.api.UserApi;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.common.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import qiu.niorgai.StatusBarCompat;

//验证码界面
public class VerifyCodeActivity extends BaseDataActivity {
    private final String TAG = VerifyCodeActivity.class.getSimpleName();

    /**
     * Read from the ActionKey.BIND_TYPE extra; when non-empty, a completed code is not submitted
     * for login, and "1" calls showIsUnBinder instead.
     */
    private String mBindType;
    @BindView(R.id.topbar)
    Topbar topbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.vcv_view)
    VerificationCodeView vciView;
    @BindView(R.id.tv_next)
    TextView tvNext;

    public static final String PHONENUMBER = "phoneNumber";
    public static final String TOKEN = "token";
    /**
     * Only used for the "sent to" label; the SMS request, submit and login use mPhone.
     */
    private String phoneNumber = "";
    private String token = "";

    /**
     * Number the code is requested for, submitted with and logged in with, taken from the
     * ActionKey.PHONE extra.
     */
    private String mPhone;



    /**
     * Runs 60,000 ms, ticking every 1,000 ms; the integer division truncates, so 42,700 ms left
     * shows 42 seconds.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvNext.setText("（" + millisUntilFinished / 1000 + "秒）重新发送");
        }

        @Override
        public void onFinish() {
            // Undoes the disabled, gray state that getVerifyCode sets, so a new code can be
            // requested.
            tvNext.setEnabled(true);
            tvNext.setText("获取验证码");
            tvNext.setBackgroundResource(R.drawable.shape_login_btn_blue_radius20);
        }
    };

    /**
     * A checked code goes on to the phone login.
     */
    private EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, final Object data) {
            // Moves the handling to the main thread, since it touches views, shows toasts and
            // starts an activity.
            runOnUiThread(() -> {
                // Only a successful code submit goes on to the phone-login API; return skips the
                // dismissLoading below.
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
                    composite(RetrofitHelper.create(UserApi.class).phoneLogin(mPhone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseCallback<BaseBean<UserInfo>>(VerifyCodeActivity.this) {
                        @Override
                        public void onSuccess(BaseBean<UserInfo> res) {
                            // The token is stored from the same response as the user info.
                            UserModel.setToken(res.getData().getToken());
                            UserModel.setUserInfo(res.getData());
                            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot
                            // return to this screen.
                            startActivity(new Intent(VerifyCodeActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        }
                    }));
                    return;
                }
                // Every other event ends the loading state; a successful get-code request stops
                // here with no toast.
                dismissLoading();
                if (result != SMSSDK.RESULT_COMPLETE) {
                    // A failed get-code request shows get_phone_code_error; any other failed
                    // event, such as a rejected submit, shows sms_code_eror.
                    UiUtil.toast(event == SMSSDK.EVENT_GET_VERIFICATION_CODE ? R.string.get_phone_code_error : R.string.sms_code_eror);
                }
            });
        }
    };

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 透明状态栏，布局延伸到状态栏下
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, the layout draws behind a transparent status bar.
            Window window = getWindow();
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_verify_code);
        // Must follow setContentView, because the binding looks up views in the decor view.
        ButterKnife.bind(this);
        initView();
        // 更改状态栏为亮色
        StatusBarCompat.changeToLightStatusBar(this);
    }

    private void initView() {
        // An extra that was not passed reads as null.
        phoneNumber = getIntent().getStringExtra(PHONENUMBER);
        mBindType = getIntent().getStringExtra(ActionKey.BIND_TYPE);
        token = getIntent().getStringExtra(TOKEN);
        mPhone = getIntent().getStringExtra(ActionKey.PHONE);
        // The label is set only for an 11-digit number that passes Utils.isMobileNum; otherwise it
        // keeps its layout text.
        if (phoneNumber != null && phoneNumber.length() == 11 && Utils.isMobileNum(phoneNumber)) {
            tvPhone.setText("短信已发送至" + phoneNumber);
        }

        // Button 1 gets the back image, and onButton1Click finishes the activity.
        topbar.showButtonImage(R.mipmap.back_icon_login, 1);
        topbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        topbar.setmListener(new Topbar.TopBarListener() {
            @Override
            public void onButton1Click(View v) {
                finish();
            }

            @Override
            public void onButton2Click(View v) {

            }

            @Override
            public void onButton3Click(View v) {

            }
        });


        // onComplete receives the full code once every box is filled.
        vciView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                if (!StrUtil.isEmpty(mBindType)) {
                    if ("1".equals(mBindType)) {
                        showIsUnBinder();
                    } else if ("0".equals(mBindType)) {
                        // 暂不处理
                    } else if ("2".equals(mBindType)) {
                        // 暂不处理
                    }
                } else {
                    phoneLogin(content);
                }
            }

            @Override
            public void onTextChange(View view, String content) {
            }
        });
        // The code is sent and the countdown starts as soon as the screen opens.
        SMSSDK.registerEventHandler(eh);
        // The handler is registered first, so the result of this request reaches eh.
        getVerifyCode();
        StatusBarCompat.translucentStatusBar(VerifyCodeActivity.this, true);
    }

    private void showIsUnBinder() {
    }

    /**
     * The loading indicator stays up until eh receives the submit result.
     */
    private void phoneLogin(String content) {
        this.showLoading();
        // Uses the same "areaCode" extra and mPhone as the code request.
        SMSSDK.submitVerificationCode(getIntent().getStringExtra("areaCode"), mPhone, content);
    }

    /**
     * Resend button; its loading indicator is dismissed when eh receives the get-code event.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        this.showLoading();
        getVerifyCode();
    }


    /**
     * The button stays disabled and gray until the timer finishes; cancel then start restarts the
     * full 60 seconds.
     */
    private void getVerifyCode() {
        tvNext.setEnabled(false);
        tvNext.setBackgroundResource(R.drawable.shape_login_btn_gray_radius20);
        timer.cancel();
        timer.start();
        // The first argument depends on UserModel.getLanguageVersion() being 1.
        SMSSDK.getVerificationCode(UserModel.getLanguageVersion() == 1 ? "8827539" : "", getIntent().getStringExtra("areaCode"), mPhone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops onTick and onFinish from updating views after the activity is destroyed.
        if(null != timer){
            timer.cancel();
        }
        // Removes eh, so later SMSSDK results no longer reach this activity.
        SMSSDK.unregisterAllEventHandler();

    }

    private void createCECToken(String token){
    }
}
