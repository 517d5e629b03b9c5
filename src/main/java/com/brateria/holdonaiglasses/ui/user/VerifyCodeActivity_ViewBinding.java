/*
 * Connects VerifyCodeActivity's annotated fields and click method to the views in its layout. The
 * constructor finds each required view by id, assigns it to the activity's field and routes clicks
 * on tv_next to onViewClicked. unbind clears those fields and the click listener and may be called
 * only once.
 */
package com.brateria.holdonaiglasses.ui.user;

import android.view.View;
import android.widget.TextView;

import basic.common.widget.view.Topbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jyn.vcview.VerificationCodeView;
import com.brateria.holdonaiglasses.R;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  private View tvNextView;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    // Uses the activity's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or of the wrong type; the quoted text names the field in that
    // error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.vciView = Utils.findRequiredViewAsType(source, R.id.vcv_view, "field 'vciView'", VerificationCodeView.class);
    View view;
    // One lookup serves both the tvNext field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not request two
    // codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvPhone = null;
    target.vciView = null;
    target.tvNext = null;

    // Detaching the listener stops the view from holding a reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
