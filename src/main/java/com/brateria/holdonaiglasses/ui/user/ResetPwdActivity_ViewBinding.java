/*
 * Connects ResetPwdActivity to its layout. The constructor looks up each required view by id and
 * stores it in the matching activity field. For the five clickable ids it also attaches a
 * debounced listener that forwards to onViewClicked. The clickable views are kept in fields here
 * so unbind can detach their listeners. unbind clears fields and listeners and may run once; a
 * second call throws.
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

public class ResetPwdActivity_ViewBinding
  implements Unbinder
{
  private ResetPwdActivity target;
  private View tvPhoneVerifyCodeView;
  private View tvEmailVerifyCodeView;
  private View tvLoginView;
  private View llAreaCodeView;
  private View tvRegisterView;
  
  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }
  
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source)
  {
    this.target = target;
    
    View view;
    // findRequiredViewAsType fails when a view is missing or has another type, so the layout ids
    // and field types must stay in step.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    
    view = Utils.findRequiredView(source, R.id.tv_phone_verify_code, "field 'tvPhoneVerifyCode' and method 'onViewClicked'");
    
    target.tvPhoneVerifyCode = Utils.castView(view, R.id.tv_phone_verify_code, "field 'tvPhoneVerifyCode'", TextView.class);
    
    tvPhoneVerifyCodeView = view;
    // The listener forwards the clicked view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    
    view = Utils.findRequiredView(source, R.id.tv_email_verify_code, "field 'tvEmailVerifyCode' and method 'onViewClicked'");
    
    target.tvEmailVerifyCode = Utils.castView(view, R.id.tv_email_verify_code, "field 'tvEmailVerifyCode'", TextView.class);
    
    tvEmailVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    
    view = Utils.findRequiredView(source, R.id.ll_area_code, "field 'llAreaCode' and method 'onViewClicked'");
    
    target.llAreaCode = Utils.castView(view, R.id.ll_area_code, "field 'llAreaCode'", LinearLayout.class);
    
    llAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    
    target.llEmailTips = Utils.findRequiredViewAsType(source, R.id.ll_email_tips, "field 'llEmailTips'", LinearLayout.class);
    
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SegmentTabLayout.class);
    
    // tv_register has no activity field; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
  }
  
  /**
   * Clearing target first marks the binding as released, which is what the null check tests on a
   * repeated call.
   */
  public void unbind()
  {
    ResetPwdActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.etPhone = null;
    target.etEmail = null;
    target.etVerifyCode = null;
    target.etPwd = null;
    target.tvPhoneVerifyCode = null;
    target.tvEmailVerifyCode = null;
    target.tvAreaCode = null;
    target.tvLogin = null;
    target.llAreaCode = null;
    target.llEmailTips = null;
    target.tl2 = null;
    
    // Removing the listeners drops the anonymous classes holding target, so these views no longer
    // reach the activity.
    tvPhoneVerifyCodeView.setOnClickListener(null);
    tvPhoneVerifyCodeView = null;
    tvEmailVerifyCodeView.setOnClickListener(null);
    tvEmailVerifyCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llAreaCodeView.setOnClickListener(null);
    llAreaCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
