/*
 * Attaches the activity's five bound view fields to views looked up by ID, and detaches them again
 * in unbind. The one-argument constructor searches the whole window; the two-argument one searches
 * any given root. Each lookup is required, so a layout lacking one of the IDs fails at bind time
 * instead of leaving a null field.
 */
package com.brateria.holdonaiglasses.ui.smartglass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brateria.holdonaiglasses.R;

public class WeeklyReportActivity_ViewBinding implements Unbinder {
  private WeeklyReportActivity target;

  @UiThread
  public WeeklyReportActivity_ViewBinding(WeeklyReportActivity target) {
    // Uses the window's decor view as the root, so the search covers everything the activity has
    // set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyReportActivity_ViewBinding(WeeklyReportActivity target, View source) {
    this.target = target;

    // A missing view or one of another class makes the lookup fail, with the quoted text naming
    // the field in the error.
    target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.simpleTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'simpleTitle'", TextView.class);
    target.simpleRightBtn = Utils.findRequiredViewAsType(source, R.id.simpleRightBtn, "field 'simpleRightBtn'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyReportActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlMain = null;
    target.vpMain = null;
    target.simpleTitle = null;
    target.simpleRightBtn = null;
    target.headerLayout = null;
  }
}
