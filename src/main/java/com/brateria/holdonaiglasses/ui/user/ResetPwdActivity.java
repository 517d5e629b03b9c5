/*
 * Runs a password-reset screen where the user proves ownership with an email code or an SMS code
 * and then sets a new password. A segmented tab sets isEmailRegister and swaps which inputs and
 * code links are shown. Text watchers keep isValidPhone and isValidEmail current, and
 * onViewClicked reads these flags before sending codes or submitting. The email path posts code,
 * email and password in one request. The SMS path has SMSSDK check the code, and only its
 * handler's success calls goResetpwd; either success opens LoginActivity and closes this screen.
 */
package com.brateria.holdonaiglasses.ui.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import basic.common.util.LogUtil;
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
import com.google.gson.Gson;
import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.api.UserApi;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.CountryEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import qiu.niorgai.StatusBarCompat;

public class ResetPwdActivity
  extends BaseDataActivity
{
  private final String TAG = ResetPwdActivity.class.getSimpleName();
  @BindView(R.id.tv_phone_verify_code)
  TextView tvPhoneVerifyCode;
  @BindView(R.id.tv_email_verify_code)
  TextView tvEmailVerifyCode;
  @BindView(R.id.tv_login)
  TextView tvLogin;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.et_email)
  EditText etEmail;
  @BindView(R.id.et_pwd)
  EditText etPwd;
  @BindView(R.id.et_verify_code)
  EditText etVerifyCode;
  @BindView(R.id.tv_area_code)
  TextView tvAreaCode;
  /**
   * Tab labels filled in initView: index 0 is email and index 1 is phone, matching the positions
   * onTabSelect checks.
   */
  private String[] mTitles = new String[2];
  /**
   * SMSSDK callback built in initView and registered there. It is the only place the SMS path
   * continues after getPhoneCode and authPhoneCode return.
   */
  private EventHandler eh;
  @BindView(R.id.tl_2)
  SegmentTabLayout tl2;
  /**
   * Set by the phone watcher when the field holds more than 5 characters. No other format check is
   * made, so any 6 characters pass.
   */
  private boolean isValidPhone = false;
  /**
   * Mirrors AppValidationMgr.isEmail on the email field after each edit.
   */
  private boolean isValidEmail = false;
  /**
   * True while the email tab is chosen. It starts true, so until a tab is selected the submit
   * button follows the email path.
   */
  private boolean isEmailRegister = true;
  private CountryEntity countryEntity;
  /**
   * Dialling prefix passed to SMSSDK without a plus sign. It is replaced by the language branch in
   * onTabSelect or by the picker result in onActivityResult.
   */
  private String areaCode = "86";
  @BindView(R.id.ll_area_code)
  LinearLayout llAreaCode;
  @BindView(R.id.ll_email_tips)
  LinearLayout llEmailTips;
  
  /**
   * Binding must follow setContentView so the lookups find the layout's views, and initView must
   * follow binding because it dereferences those fields.
   */
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_reset_pwd);
    ButterKnife.bind(this);
    StatusBarCompat.translucentStatusBar(this, true);
    this.initView();
  }
  
  @Override
  protected String getCustomTitle()
  {
    return null;
  }
  
  @Override
  protected boolean hasFragment()
  {
    return false;
  }
  
  /**
   * Wires the watchers, the tabs and the SMS handler. It registers eh with SMSSDK, and onDestroy
   * undoes that registration.
   */
  private void initView()
  {
    this.tvLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    this.tvPhoneVerifyCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    this.tvEmailVerifyCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    this.etPhone.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
      
      @Override
      public void afterTextChanged(Editable s)
      {
        // Only length is tested: "12345" (5 chars) leaves the flag false, while "123456" sets it
        // true.
        if (s.length() > 5)
        {
          ResetPwdActivity.this.isValidPhone = true;
        }
        else
        {
          ResetPwdActivity.this.isValidPhone = false;
        }
      }
    });
    this.etEmail.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}
      
      @Override
      public void afterTextChanged(Editable s)
      {
        if (AppValidationMgr.isEmail(s.toString()))
        {
          ResetPwdActivity.this.isValidEmail = true;
        }
        else
        {
          ResetPwdActivity.this.isValidEmail = false;
        }
      }
    });
    // The tab listener treats position 1 as phone and every other position as email, so this order
    // must match.
    this.mTitles[0] = this.getString(R.string.Email_verification);
    this.mTitles[1] = this.getString(R.string.Mobile_phone_verification);
    this.tl2.setTabData(this.mTitles);
    this.tl2.setOnTabSelectListener(new OnTabSelectListener()
    {
      @Override
      public void onTabSelect(int position)
      {
        if (position == 1)
        {
          ResetPwdActivity.this.isEmailRegister = false;
          ResetPwdActivity.this.etPhone.setVisibility(View.VISIBLE);
          ResetPwdActivity.this.etEmail.setVisibility(View.GONE);
          ResetPwdActivity.this.etVerifyCode.setHint(ResetPwdActivity.this.getString(R.string.SMS_verification_code));
          // Clearing the code field keeps a code typed for one channel from being submitted on the
          // other.
          ResetPwdActivity.this.etVerifyCode.setText("");
          ResetPwdActivity.this.llAreaCode.setVisibility(View.VISIBLE);
          ResetPwdActivity.this.tvPhoneVerifyCode.setVisibility(View.VISIBLE);
          ResetPwdActivity.this.tvEmailVerifyCode.setVisibility(View.GONE);
          ResetPwdActivity.this.llEmailTips.setVisibility(View.INVISIBLE);
          // Language version 0 forces 86 and version 1 forces 81, so a country picked earlier is
          // discarded when the user switches to this tab. Any other version keeps the last
          // areaCode.
          if (UserModel.getLanguageVersion() == 0)
          {
            ResetPwdActivity.this.areaCode = "86";
            ResetPwdActivity.this.tvAreaCode.setText("+" + ResetPwdActivity.this.areaCode);
            ResetPwdActivity.this.llAreaCode.setVisibility(View.VISIBLE);
          }
          else if (UserModel.getLanguageVersion() == 1)
          {
            ResetPwdActivity.this.areaCode = "81";
            ResetPwdActivity.this.tvAreaCode.setText("+" + ResetPwdActivity.this.areaCode);
            ResetPwdActivity.this.llAreaCode.setVisibility(View.VISIBLE);
          }
          else
          {
            ResetPwdActivity.this.llAreaCode.setVisibility(View.VISIBLE);
          }
        }
        else
        {
          ResetPwdActivity.this.isEmailRegister = true;
          ResetPwdActivity.this.etPhone.setVisibility(View.GONE);
          ResetPwdActivity.this.etEmail.setVisibility(View.VISIBLE);
          ResetPwdActivity.this.etVerifyCode.setHint(ResetPwdActivity.this.getString(R.string.Email_verification_code));
          ResetPwdActivity.this.etVerifyCode.setText("");
          ResetPwdActivity.this.llAreaCode.setVisibility(View.GONE);
          ResetPwdActivity.this.tvEmailVerifyCode.setVisibility(View.VISIBLE);
          ResetPwdActivity.this.llEmailTips.setVisibility(View.VISIBLE);
          ResetPwdActivity.this.tvPhoneVerifyCode.setVisibility(View.GONE);
        }
      }
      
      @Override
      public void onTabReselect(int i) {}
    });
    if (this.eh == null)
    {
      this.eh = new EventHandler()
      {
        @Override
        public void afterEvent(final int event, final int result, final Object data)
        {
          // Posted with runOnUiThread because it touches toasts, views and the loading dialog,
          // which belong to the UI thread.
          ResetPwdActivity.this.runOnUiThread(new Runnable()
          {
            public void run()
            {
              LogUtil.e1("event==>" + event);
              LogUtil.e1("result==>" + result);
              LogUtil.e1("data==>" + new Gson().toJson(data));
              // A completed code request starts a 60 countdown on the phone link; any other result
              // only shows an error. Both branches close the dialog that getPhoneCode opened.
              if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE)
                {
                  UiUtil.toast(ResetPwdActivity.this.getString(R.string.Verification_code_sent));
                  new CounterUtils(60, ResetPwdActivity.this.tvPhoneVerifyCode, ResetPwdActivity.this.getString(R.string.Get_captcha)).startCounter();
                  ResetPwdActivity.this.dismissLoading();
                }
                else
                {
                  UiUtil.toast(ResetPwdActivity.this.getString(R.string.get_phone_code_error));
                  ResetPwdActivity.this.dismissLoading();
                }
              }
              // A passed check leaves the loading dialog open and hands over to goResetpwd, whose
              // callbacks close it. A failed check closes it here.
              if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE)
                {
                  ResetPwdActivity.this.goResetpwd();
                }
                else
                {
                  ResetPwdActivity.this.dismissLoading();
                  UiUtil.toast(ResetPwdActivity.this.getString(R.string.sms_code_eror));
                }
              }
            }
          });
        }
      };
    }
    SMSSDK.registerEventHandler(this.eh);
  }
  
  /**
   * Single dispatcher for every view bound with a click listener; it branches on the view id.
   */
  @OnClick({R.id.ll_area_code, R.id.tv_login, R.id.tv_email_verify_code, R.id.tv_register, R.id.tv_phone_verify_code})
  public void onViewClicked(View view)
  {
    switch (view.getId())
    {
    case R.id.tv_register: 
      // Returns early when Utils.isFastClick reports true, so a repeated tap on submit sends
      // nothing.
      if (Utils.isFastClick()) {
        return;
      }
      if (!this.isEmailRegister)
      {
        if (TextUtils.isEmpty(this.etPhone.getText().toString().trim()))
        {
          UiUtil.toast(R.string.Please_enter_your_mobile_phone_number);
          return;
        }
        if (TextUtils.isEmpty(this.etPwd.getText().toString().trim()))
        {
          UiUtil.toast(R.string.Password_format_error);
          return;
        }
        // Code and password must each be at least 6 characters, because a length of 5 or less is
        // rejected. For example, a 4-digit code gives Input_error. Passing leads to SMSSDK
        // verification, not straight to the server.
        if ((!this.isValidPhone) || (TextUtils.isEmpty(this.etVerifyCode.getText().toString())) || (TextUtils.isEmpty(this.etPwd.getText().toString())) || (this.etVerifyCode.getText().toString().length() <= 5) || (this.etPwd.getText().toString().length() <= 5))
        {
          UiUtil.toast(R.string.Input_error);
          return;
        }
        this.authPhoneCode();
      }
      else
      {
        if (TextUtils.isEmpty(this.etEmail.getText().toString().trim()))
        {
          UiUtil.toast(R.string.Please_enter_your_email_number);
          return;
        }
        if (TextUtils.isEmpty(this.etPwd.getText().toString().trim()))
        {
          UiUtil.toast(R.string.Password_format_error);
          return;
        }
        // Same length rules as the phone path. Passing sends code, email and password to the
        // server together.
        if ((!this.isValidEmail) || (TextUtils.isEmpty(this.etVerifyCode.getText().toString())) || (TextUtils.isEmpty(this.etPwd.getText().toString())) || (this.etVerifyCode.getText().toString().length() <= 5) || (this.etPwd.getText().toString().length() <= 5))
        {
          UiUtil.toast(R.string.Input_error);
          return;
        }
        this.resetEmailPwd();
      }
      break;
    case R.id.ll_area_code: 
      // The chosen country comes back through onActivityResult, which copies its code into
      // areaCode.
      this.startActivityForResult(new Intent(this, AreaCodeActivity.class), 100);
      break;
    case R.id.tv_email_verify_code: 
      if (this.isValidEmail)
      {
        this.getEmailCode();
        // Cleared after the request starts, so an older code is not submitted alongside the new
        // one.
        this.etVerifyCode.setText("");
      }
      else
      {
        UiUtil.toast(R.string.Please_enter_your_email_number);
      }
      break;
    case R.id.tv_phone_verify_code: 
      if (this.isValidPhone)
      {
        this.getPhoneCode();
        this.etVerifyCode.setText("");
      }
      else
      {
        UiUtil.toast(R.string.Please_enter_your_mobile_phone_number);
      }
      break;
    case R.id.tv_login: 
      // Hands the typed phone, possibly empty, to the login screen and closes this one.
      Intent intent = new Intent(this, LoginActivity.class).putExtra("phone", this.etPhone.getText().toString().trim());
      this.startActivity(intent);
      this.finish();
    }
  }
  
  /**
   * Second half of the SMS path, called only from the SMSSDK handler after the code was accepted,
   * so the body carries just phone and password. It relies on the dialog opened by authPhoneCode
   * and closes it in both callbacks.
   */
  private void goResetpwd()
  {
    Map<String, Object> params = new HashMap<>();
    params.put("phone", this.etPhone.getText().toString().trim());
    params.put("password", this.etPwd.getText().toString().trim());
    RequestBody requestBody = RetrofitHelper.toBody(params);
    this.composite(RetrofitHelper.create(UserApi.class).resetPwd(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseCallback<BaseBean<Object>>(this)
    {
      @Override
      public void onSuccess(BaseBean<Object> res)
      {
        ResetPwdActivity.this.dismissLoading();
        // Only a body code of 200 counts as success. Any other code shows a generic failure and
        // keeps the user on this screen.
        if (res.getCode() == 200)
        {
          UiUtil.toast(R.string.Password_modified_successfully);
          KLog.e(ResetPwdActivity.this.TAG, "phone resetpwd success");
          Intent intent = new Intent(ResetPwdActivity.this, LoginActivity.class).putExtra("phone", ResetPwdActivity.this.etPhone.getText().toString().trim());
          ResetPwdActivity.this.startActivity(intent);
          ResetPwdActivity.this.finish();
        }
        else
        {
          UiUtil.toast(R.string.failure);
          KLog.e(ResetPwdActivity.this.TAG, "phone resetpwd failure");
        }
      }
      
      @Override
      public void onError(Throwable e)
      {
        // super.onError keeps the base handling; this override only adds closing the dialog and
        // logging.
        super.onError(e);
        ResetPwdActivity.this.dismissLoading();
        KLog.e(ResetPwdActivity.this.TAG, "phone resetpwd failure");
      }
    }));
  }
  
  /**
   * Email path in one step: the server receives the code with the new password, so no separate
   * verification call is made.
   */
  private void resetEmailPwd()
  {
    this.showLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("code", this.etVerifyCode.getText().toString().trim());
    params.put("email", this.etEmail.getText().toString().trim());
    params.put("password", this.etPwd.getText().toString().trim());
    RequestBody requestBody = RetrofitHelper.toBody(params);
    this.composite(RetrofitHelper.create(UserApi.class).resetEmailPwd(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseCallback<BaseBean<Object>>(this)
    {
      @Override
      public void onSuccess(BaseBean<Object> res)
      {
        ResetPwdActivity.this.dismissLoading();
        if (res.getCode() == 200)
        {
          UiUtil.toast(R.string.Password_modified_successfully);
          KLog.e(ResetPwdActivity.this.TAG, "email resetpwd success");
          // The email travels under the extra named phone, the key every branch here uses for
          // LoginActivity.
          Intent intent = new Intent(ResetPwdActivity.this, LoginActivity.class).putExtra("phone", ResetPwdActivity.this.etEmail.getText().toString().trim());
          ResetPwdActivity.this.startActivity(intent);
          ResetPwdActivity.this.finish();
        }
        else
        {
          UiUtil.toast(R.string.failure);
          KLog.e(ResetPwdActivity.this.TAG, "email resetpwd failure");
        }
      }
      
      @Override
      public void onError(Throwable e)
      {
        super.onError(e);
        ResetPwdActivity.this.dismissLoading();
        KLog.e(ResetPwdActivity.this.TAG, "email resetpwd failure");
      }
    }));
  }
  
  /**
   * The verdict arrives as EVENT_SUBMIT_VERIFICATION_CODE in eh, so the loading dialog stays open
   * until that handler or goResetpwd closes it.
   */
  private void authPhoneCode()
  {
    this.showLoading();
    SMSSDK.submitVerificationCode(this.areaCode, this.etPhone.getText().toString().trim(), this.etVerifyCode.getText().toString().trim());
  }
  
  private void getPhoneCode()
  {
    // Returns before showing the loading dialog, so an empty number leaves no dialog open.
    if (TextUtils.isEmpty(this.etPhone.getText().toString().trim())) {
      return;
    }
    this.showLoading();
    // The first argument depends on whether the language version is 1. The outcome arrives as
    // EVENT_GET_VERIFICATION_CODE in eh, which closes the dialog.
    SMSSDK.getVerificationCode(UserModel.getLanguageVersion() == 1 ? "8827539" : "", this.areaCode, this.etPhone.getText().toString().trim());
  }
  
  /**
   * Any RESULT_OK is treated as the area picker's reply. It must carry a CountryEntity under the
   * key code, whose code field becomes areaCode and the plus-prefixed label.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK)
    {
      this.countryEntity = ((CountryEntity)data.getSerializableExtra("code"));
      this.areaCode = this.countryEntity.code;
      this.tvAreaCode.setText("+" + this.areaCode);
    }
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    // Drops every SMSSDK handler, not only eh, so no SMS callback reaches this activity after it
    // is destroyed.
    SMSSDK.unregisterAllEventHandler();
  }
  
  /**
   * Asks the server to mail a code. The body sends type 3, and its area value comes from
   * LoginActivity.emailLanguage.
   */
  private void getEmailCode()
  {
    this.showLoading();
    Map<String, Object> params = new HashMap<>();
    params.put("area", LoginActivity.emailLanguage(this));
    params.put("email", this.etEmail.getText().toString().trim());
    params.put("type", 3);
    RequestBody requestBody = RetrofitHelper.toBody(params);
    this.composite(RetrofitHelper.create(UserApi.class).getEmailCode(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseCallback<BaseBean<Object>>(this)
    {
      @Override
      public void onSuccess(BaseBean<Object> res)
      {
        ResetPwdActivity.this.dismissLoading();
        if (res.getCode() == 200)
        {
          UiUtil.toast(ResetPwdActivity.this.getString(R.string.Verification_code_sent));
          KLog.e(ResetPwdActivity.this.TAG, "get email code success");
          // The 60 countdown starts only after the server accepts the request, and it runs on the
          // email link.
          new CounterUtils(60, ResetPwdActivity.this.tvEmailVerifyCode, ResetPwdActivity.this.getString(R.string.Get_captcha)).startCounter();
        }
        else
        {
          UiUtil.toast(ResetPwdActivity.this.getString(R.string.get_phone_code_error));
          KLog.e(ResetPwdActivity.this.TAG, "get email code failure");
        }
      }
      
      @Override
      public void onError(Throwable e)
      {
        super.onError(e);
        ResetPwdActivity.this.dismissLoading();
        KLog.e(ResetPwdActivity.this.TAG, "get email code failure");
      }
    }));
  }
}
