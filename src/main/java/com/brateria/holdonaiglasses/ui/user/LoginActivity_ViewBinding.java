/*
 * Binds the login screen's views into fields of a LoginActivity with ButterKnife and attaches
 * click listeners that all forward to the activity's single onViewClicked method. The constructor
 * finds each required view by id and casts it to the field's type. It also keeps a second
 * reference to every clickable view in this object. unbind() clears the activity's fields and then
 * uses those kept references to detach each listener. It may run only once per binding.
 */
package com.brateria.holdonaiglasses.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.brateria.holdonaiglasses.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first thing in unbind(), so a null value means the binding
     * has already been released.
     */
    private LoginActivity target;

    /**
     * These view references are kept apart from the activity's fields so unbind() can still reach
     * the clickable views after it has nulled those fields.
     */
    private View etPhoneView;
    private View tvPhoneVerifyCodeView;
    private View tvEmailVerifyCodeView;
    private View tvLoginView;
    private View tvRegisterView;
    private View tvResetPwdView;
    private View llAreaCodeView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is absent under source or the view has another type, so a mismatched layout fails here
        // and not later as a null field.
        target.etPhoneEmail = Utils.findRequiredViewAsType(source, R.id.et_phone_email, "field 'etPhoneEmail'", EditText.class);
        // Clickable views are found and cast in two steps so that one View is both stored in the
        // activity and kept in this object for listener removal.
        view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
        target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        etPhoneView = view;
        // The debouncing listener suppresses rapid repeat clicks. Every clickable view forwards to
        // the same onViewClicked, which must tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_phone_verify_code, "field 'tvPhoneVerifyCode' and method 'onViewClicked'");
        target.tvPhoneVerifyCode = Utils.castView(view, R.id.tv_phone_verify_code, "field 'tvPhoneVerifyCode'", TextView.class);
        tvPhoneVerifyCodeView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "field 'tvResetPwd' and method 'onViewClicked'");
        target.tvResetPwd = Utils.castView(view, R.id.tv_reset_pwd, "field 'tvResetPwd'", TextView.class);
        tvResetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tl2 and tvAreaCode are bound as plain fields with no listener. Clicks for the area code
        // arrive through llAreaCode, bound next.
        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SegmentTabLayout.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_area_code, "field 'llAreaCode' and method 'onViewClicked'");
        target.llAreaCode = Utils.castView(view, R.id.ll_area_code, "field 'llAreaCode'", LinearLayout.class);
        llAreaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before any other step makes a second
        // unbind() throw the IllegalStateException instead of clearing twice.
        LoginActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling these fields drops the activity's references to the bound views once the binding
        // is released.
        target.etPhoneEmail = null;
        target.etPhone = null;
        target.etEmail = null;
        target.etPwd = null;
        target.tvPhoneVerifyCode = null;
        target.tvEmailVerifyCode = null;
        target.tvLogin = null;
        target.tvRegister = null;
        target.tvResetPwd = null;
        target.tl2 = null;
        target.tvAreaCode = null;
        target.llAreaCode = null;

        // Listeners are removed through the views held here because the activity fields were just
        // cleared. Each listener captures target, so leaving them attached would let a late click
        // call into the released activity.
        etPhoneView.setOnClickListener(null);
        this.etPhoneView = null;
        tvPhoneVerifyCodeView.setOnClickListener(null);
        this.tvPhoneVerifyCodeView = null;
        tvEmailVerifyCodeView.setOnClickListener(null);
        this.tvEmailVerifyCodeView = null;
        tvLoginView.setOnClickListener(null);
        this.tvLoginView = null;
        tvRegisterView.setOnClickListener(null);
        this.tvRegisterView = null;
        tvResetPwdView.setOnClickListener(null);
        this.tvResetPwdView = null;
        llAreaCodeView.setOnClickListener(null);
        this.llAreaCodeView = null;
    }
}
