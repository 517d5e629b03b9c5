/*
 * Binds EyeRiskPredictionActivity's four annotated fields to views in its layout, and clears them
 * again. The one-argument constructor searches the activity window's decor view. unbind nulls the
 * fields and may run only once.
 */
package com.brateria.holdonaiglasses.ui.homepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateria.holdonaiglasses.R;

public class EyeRiskPredictionActivity_ViewBinding implements Unbinder {
  private EyeRiskPredictionActivity target;

  public EyeRiskPredictionActivity_ViewBinding(EyeRiskPredictionActivity target) {
    // It searches the decor view, so the content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public EyeRiskPredictionActivity_ViewBinding(EyeRiskPredictionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. A failure stops the
    // constructor with the earlier fields already assigned.
    target.simpleTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'simpleTitle'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EyeRiskPredictionActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTitle = null;
    target.pb = null;
    target.mWebView = null;
    target.headerLayout = null;
  }
}
