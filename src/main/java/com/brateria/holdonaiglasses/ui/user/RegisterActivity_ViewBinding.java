/*
 * Binds the registration screen's views into a RegisterActivity with ButterKnife. Eighteen fields
 * are looked up by id and cast to their declared types, and seven views get click listeners that
 * all forward to the activity's onViewClicked. This object keeps its own reference to each
 * clickable view. That lets unbind() detach every listener after it has cleared the activity's
 * fields. unbind() may run only once, because it nulls target and throws if called again.
 */
package com.brateria.holdonaiglasses.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.brateria.holdonaiglasses.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Assigned in the constructor and nulled at the start of unbind(). Its null state is what
     * makes a repeated unbind() fail.
     */
    private RegisterActivity target;

    /**
     * These references let unbind() reach the clickable views after the activity's fields are
     * nulled, and for two views they are the only references kept.
     */
    private View tvPhoneVerifyCodeView;
    private View tvRegisterView;
    private View tvEmailVerifyCodeView;
    private View tvLoginView;
    private View llAreaCodeView;
    private View tvTermsOfServiceView;
    private View tvPrivacyPolicyView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so the activity must have set its
        // content view first, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException that quotes the field description
        // if the id is missing under source or the view is not of the given class.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        // The view is found once, then cast for the activity field and also kept here, so one
        // lookup serves both the field and the later listener removal.
        view = Utils.findRequiredView(source, R.id.tv_phone_verify_code, "field 'tvPhoneVerifyCode' and method 'onViewClicked'");
        target.tvPhoneVerifyCode = Utils.castView(view, R.id.tv_phone_verify_code, "field 'tvPhoneVerifyCode'", TextView.class);
        tvPhoneVerifyCodeView = view;
        // The debounced listener ignores rapid repeat taps before delegating. Since all seven
        // listeners call the same onViewClicked, that method has to branch on v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_email_verify_code, "field 'tvEmailVerifyCode' and method 'onViewClicked'");
        target.tvEmailVerifyCode = Utils.castView(view, R.id.tv_email_verify_code, "field 'tvEmailVerifyCode'", TextView.class);
        tvEmailVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The selection icon, protocol texts, area-code text, repeat-password field, tab layout
        // and email-tips row are bound only as fields and take no clicks through this binding.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvProtocolTop = Utils.findRequiredViewAsType(source, R.id.tv_protocol_top, "field 'tvProtocolTop'", TextView.class);
        target.tvProtocolBottom = Utils.findRequiredViewAsType(source, R.id.tv_protocol_bottom, "field 'tvProtocolBottom'", TextView.class);
        target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
        target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'etRePwd'", EditText.class);
        // The area-code row, not its text view, is the clickable target for choosing an area code.
        view = Utils.findRequiredView(source, R.id.ll_area_code, "field 'llAreaCode' and method 'onViewClicked'");
        target.llAreaCode = Utils.castView(view, R.id.ll_area_code, "field 'llAreaCode'", LinearLayout.class);
        llAreaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SegmentTabLayout.class);
        target.llEmailTips = Utils.findRequiredViewAsType(source, R.id.ll_email_tips, "field 'llEmailTips'", LinearLayout.class);
        // The terms-of-service and privacy-policy views are bound only for clicks. tvTermsOfServiceView
        // and tvPrivacyPolicyView are their sole references in this class, so unbind() relies on them
        // to detach the listeners.
        view = Utils.findRequiredView(source, R.id.tv_terms_of_service, "method 'onViewClicked'");
        tvTermsOfServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before clearing anything means a second
        // call hits the null check and throws instead of running again.
        RegisterActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing every bound field releases the activity's hold on the views after unbinding.
        target.etPhone = null;
        target.etEmail = null;
        target.etName = null;
        target.etVerifyCode = null;
        target.tvPhoneVerifyCode = null;
        target.tvEmailVerifyCode = null;
        target.etPwd = null;
        target.tvRegister = null;
        target.tvLogin = null;
        target.ivSelect = null;
        target.tvProtocolTop = null;
        target.tvProtocolBottom = null;
        target.llProtocol = null;
        target.tvAreaCode = null;
        target.etRePwd = null;
        target.llAreaCode = null;
        target.tl2 = null;
        target.llEmailTips = null;

        // Each listener holds the activity through its captured target. They are removed using
        // this object's references because the activity fields were cleared above.
        tvPhoneVerifyCodeView.setOnClickListener(null);
        this.tvPhoneVerifyCodeView = null;
        tvEmailVerifyCodeView.setOnClickListener(null);
        this.tvEmailVerifyCodeView = null;
        tvRegisterView.setOnClickListener(null);
        this.tvRegisterView = null;
        tvLoginView.setOnClickListener(null);
        this.tvLoginView = null;
        llAreaCodeView.setOnClickListener(null);
        this.llAreaCodeView = null;
        tvTermsOfServiceView.setOnClickListener(null);
        this.tvTermsOfServiceView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        this.tvPrivacyPolicyView = null;
    }
}
