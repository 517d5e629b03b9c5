/*
 * Connects the view fields of DailyReportActivity to the views in its layout and routes clicks on
 * the ll_date view to the activity's onViewClicked, then undoes all of it in unbind. The
 * constructor finds each view by id, checks its type and writes it into the matching field on the
 * target. It keeps only the clicked view in its own field, so unbind can later detach the
 * listener. The constructor must run after the layout is set, and unbind may run only once after
 * it.
 */
package com.brateria.holdonaiglasses.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.liaoinstan.springview.widget.SpringView;
import com.brateria.holdonaiglasses.R;

public class DailyReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind sets it to null, and that null is
   * the marker for bindings already cleared.
   */
  private DailyReportActivity target;

  /**
   * Kept only so unbind can remove the click listener; no field on the activity holds this view.
   */
  private View llDateView;

  @UiThread
  public DailyReportActivity_ViewBinding(DailyReportActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyReportActivity_ViewBinding(final DailyReportActivity target, View source) {
    // Stored before any lookup, so a failed lookup still leaves target set, though some activity
    // fields stay unassigned.
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field description in its
    // message, when the id is absent from source or the view is not of the given class; lookups
    // run in order, so an early failure leaves every later field unset.
    target.simpleTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'simpleTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.lightProgress = Utils.findRequiredViewAsType(source, R.id.light_progress, "field 'lightProgress'", ProgressBar.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    target.tvLightScore = Utils.findRequiredViewAsType(source, R.id.tv_light_score, "field 'tvLightScore'", TextView.class);
    target.normalReadingProgress = Utils.findRequiredViewAsType(source, R.id.normal_reading_progress, "field 'normalReadingProgress'", ProgressBar.class);
    target.tvNormalReading = Utils.findRequiredViewAsType(source, R.id.tv_normal_reading, "field 'tvNormalReading'", TextView.class);
    target.tvNormalReadingScore = Utils.findRequiredViewAsType(source, R.id.tv_normal_reading_score, "field 'tvNormalReadingScore'", TextView.class);
    target.stepNumProgress = Utils.findRequiredViewAsType(source, R.id.step_num_progress, "field 'stepNumProgress'", ProgressBar.class);
    target.tvStepNum = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tvStepNum'", TextView.class);
    target.tvStepNumScore = Utils.findRequiredViewAsType(source, R.id.tv_step_num_score, "field 'tvStepNumScore'", TextView.class);
    target.outdoorsDurationProgress = Utils.findRequiredViewAsType(source, R.id.outdoors_duration_progress, "field 'outdoorsDurationProgress'", ProgressBar.class);
    target.tvOutdoorsDuration = Utils.findRequiredViewAsType(source, R.id.tv_outdoors_duration, "field 'tvOutdoorsDuration'", TextView.class);
    target.tvOutdoorsDurationScore = Utils.findRequiredViewAsType(source, R.id.tv_outdoors_duration_score, "field 'tvOutdoorsDurationScore'", TextView.class);
    target.lightDurationProgress = Utils.findRequiredViewAsType(source, R.id.light_duration_progress, "field 'lightDurationProgress'", ProgressBar.class);
    target.tvLightDuration = Utils.findRequiredViewAsType(source, R.id.tv_light_duration, "field 'tvLightDuration'", TextView.class);
    target.tvLightDurationScore = Utils.findRequiredViewAsType(source, R.id.tv_light_duration_score, "field 'tvLightDurationScore'", TextView.class);
    target.lowCoverageProgress = Utils.findRequiredViewAsType(source, R.id.low_coverage_progress, "field 'lowCoverageProgress'", ProgressBar.class);
    target.tvLowCoverage = Utils.findRequiredViewAsType(source, R.id.tv_low_coverage, "field 'tvLowCoverage'", TextView.class);
    target.tvLowCoverageScore = Utils.findRequiredViewAsType(source, R.id.tv_low_coverage_score, "field 'tvLowCoverageScore'", TextView.class);
    target.cervicalProgress = Utils.findRequiredViewAsType(source, R.id.cervical_progress, "field 'cervicalProgress'", ProgressBar.class);
    target.tvCervical = Utils.findRequiredViewAsType(source, R.id.tv_cervical, "field 'tvCervical'", TextView.class);
    target.tvCervicalScore = Utils.findRequiredViewAsType(source, R.id.tv_cervical_score, "field 'tvCervicalScore'", TextView.class);
    target.successionProgress = Utils.findRequiredViewAsType(source, R.id.succession_progress, "field 'successionProgress'", ProgressBar.class);
    target.tvSuccession = Utils.findRequiredViewAsType(source, R.id.tv_succession, "field 'tvSuccession'", TextView.class);
    target.tvSuccessionScore = Utils.findRequiredViewAsType(source, R.id.tv_succession_score, "field 'tvSuccessionScore'", TextView.class);
    // The five axis labels are bound as five separate fields, tvAxis0 to tvAxis4, rather than as a
    // list.
    target.tvAxis0 = Utils.findRequiredViewAsType(source, R.id.tv_axis0, "field 'tvAxis0'", TextView.class);
    target.tvAxis1 = Utils.findRequiredViewAsType(source, R.id.tv_axis1, "field 'tvAxis1'", TextView.class);
    target.tvAxis2 = Utils.findRequiredViewAsType(source, R.id.tv_axis2, "field 'tvAxis2'", TextView.class);
    target.tvAxis3 = Utils.findRequiredViewAsType(source, R.id.tv_axis3, "field 'tvAxis3'", TextView.class);
    target.tvAxis4 = Utils.findRequiredViewAsType(source, R.id.tv_axis4, "field 'tvAxis4'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.nslview = Utils.findRequiredViewAsType(source, R.id.nslview, "field 'nslview'", NestedScrollView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SpringView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.llDatePicker = Utils.findRequiredViewAsType(source, R.id.ll_date_picker, "field 'llDatePicker'", LinearLayout.class);
    target.llAxis = Utils.findRequiredViewAsType(source, R.id.ll_axis, "field 'llAxis'", LinearLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // Fetched as a plain View because only a listener needs it; the description names the method
    // that will receive the click.
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    llDateView = view;
    // The debouncing listener swallows extra clicks that arrive before its posted re-enable runs,
    // so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through, so the activity's handler receives the ll_date view as
        // its argument.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyReportActivity target = this.target;
    // A second unbind, or one after a failed clear, throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call always reaches the guard above.
    this.target = null;

    // Nulling every field drops the activity's references to its views; any activity code that
    // touches these fields after unbind will hit a NullPointerException.
    target.simpleTitle = null;
    target.tvDate = null;
    target.lightProgress = null;
    target.tvLight = null;
    target.tvLightScore = null;
    target.normalReadingProgress = null;
    target.tvNormalReading = null;
    target.tvNormalReadingScore = null;
    target.stepNumProgress = null;
    target.tvStepNum = null;
    target.tvStepNumScore = null;
    target.outdoorsDurationProgress = null;
    target.tvOutdoorsDuration = null;
    target.tvOutdoorsDurationScore = null;
    target.lightDurationProgress = null;
    target.tvLightDuration = null;
    target.tvLightDurationScore = null;
    target.lowCoverageProgress = null;
    target.tvLowCoverage = null;
    target.tvLowCoverageScore = null;
    target.cervicalProgress = null;
    target.tvCervical = null;
    target.tvCervicalScore = null;
    target.successionProgress = null;
    target.tvSuccession = null;
    target.tvSuccessionScore = null;
    target.tvAxis0 = null;
    target.tvAxis1 = null;
    target.tvAxis2 = null;
    target.tvAxis3 = null;
    target.tvAxis4 = null;
    target.tvScore = null;
    target.nslview = null;
    target.srl = null;
    target.calendarView = null;
    target.llDatePicker = null;
    target.llAxis = null;
    target.llProgress = null;
    target.headerLayout = null;
    target.tvYear = null;
    target.tvMonth = null;

    // The anonymous listener captures target, so it must be detached; otherwise the ll_date view
    // would keep the activity reachable after unbind.
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
