/*
 * Binds HomePageFragment's view fields to views under a given root and sends clicks from six views
 * to the fragment's single onViewClicked. Each clickable view is also kept in a private field, so
 * that unbind can detach its listener. unbind nulls every fragment field, removes the six
 * listeners and drops its own references. The root passed in must contain every id used here, and
 * unbind may be called only once.
 */
package com.brateria.holdonaiglasses.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import basic.common.widget.view.CustomCircleProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.brateria.holdonaiglasses.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * These six fields exist so that unbind can remove the listeners. Only tv_sync_data is also a
   * fragment field; the other five views are reachable only through these fields.
   */
  private View tvSyncDataView;
  private View llTopServiceView;
  private View llTopDeviceView;
  private View llTopRiskView;
  private View llExceptionView;
  private View llHealthStatusView;

  /**
   * Lookups run in order. If an id is missing or has the wrong type, an exception is thrown and
   * the later fields and listeners are never set, while the earlier ones stay assigned.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // The variable is reused for each clickable view before it is stored in its own field.
    View view;
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
    target.tvDeviceBattery = Utils.findRequiredViewAsType(source, R.id.tv_device_battery, "field 'tvDeviceBattery'", TextView.class);
    target.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvDeviceState'", TextView.class);
    target.progressDuration = Utils.findRequiredViewAsType(source, R.id.progress_duration, "field 'progressDuration'", CustomCircleProgressBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvAngle1 = Utils.findRequiredViewAsType(source, R.id.tv_angle1, "field 'tvAngle1'", TextView.class);
    target.ivAngle1 = Utils.findRequiredViewAsType(source, R.id.iv_angle1, "field 'ivAngle1'", ImageView.class);
    target.tvAngle2 = Utils.findRequiredViewAsType(source, R.id.tv_angle2, "field 'tvAngle2'", TextView.class);
    target.ivAngle2 = Utils.findRequiredViewAsType(source, R.id.iv_angle2, "field 'ivAngle2'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivDistance = Utils.findRequiredViewAsType(source, R.id.iv_distance, "field 'ivDistance'", ImageView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvDefeatPercent = Utils.findRequiredViewAsType(source, R.id.tv_defeat_percent, "field 'tvDefeatPercent'", TextView.class);
    target.nslview = Utils.findRequiredViewAsType(source, R.id.nslview, "field 'nslview'", NestedScrollView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SpringView.class);
    // tv_sync_data is looked up untyped and then cast, because it needs both a typed fragment
    // field and a click listener. The description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_sync_data, "field 'tvSyncData' and method 'onViewClicked'");
    target.tvSyncData = Utils.castView(view, R.id.tv_sync_data, "field 'tvSyncData'", TextView.class);
    tvSyncDataView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same onViewClicked with the clicked view, so the fragment has
        // to tell them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivTopLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_logo, "field 'ivTopLogo'", ImageView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
    // ll_top_service, like the next four views, has no fragment field. It is only wired to the
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_top_service, "method 'onViewClicked'");
    llTopServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_device, "method 'onViewClicked'");
    llTopDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_risk, "method 'onViewClicked'");
    llTopRiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exception, "method 'onViewClicked'");
    llExceptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_status, "method 'onViewClicked'");
    llHealthStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from keeping the old view tree alive after its views
    // are destroyed.
    target.tvDeviceMac = null;
    target.tvDeviceBattery = null;
    target.tvDeviceState = null;
    target.progressDuration = null;
    target.tvDuration = null;
    target.tvAngle1 = null;
    target.ivAngle1 = null;
    target.tvAngle2 = null;
    target.ivAngle2 = null;
    target.tvDistance = null;
    target.ivDistance = null;
    target.tvLight = null;
    target.ivLight = null;
    target.seekBar = null;
    target.tvDefeatPercent = null;
    target.nslview = null;
    target.srl = null;
    target.tvSyncData = null;
    target.ivTopBg = null;
    target.ivTopLogo = null;
    target.ivBattery = null;

    // The anonymous listeners capture the fragment. Removing them breaks the reference from the
    // views back to the fragment. The views are then dropped so this binding holds nothing.
    tvSyncDataView.setOnClickListener(null);
    tvSyncDataView = null;
    llTopServiceView.setOnClickListener(null);
    llTopServiceView = null;
    llTopDeviceView.setOnClickListener(null);
    llTopDeviceView = null;
    llTopRiskView.setOnClickListener(null);
    llTopRiskView = null;
    llExceptionView.setOnClickListener(null);
    llExceptionView = null;
    llHealthStatusView.setOnClickListener(null);
    llHealthStatusView = null;
  }
}
