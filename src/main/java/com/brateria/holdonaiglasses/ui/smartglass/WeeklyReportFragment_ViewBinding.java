/*
 * Binds the report fragment's 28 view fields by ID and wires ten clickable views (eight row
 * containers and two date arrows) to the fragment's single onViewClicked handler. The constructor
 * does every lookup and registers every listener in one pass; unbind reverses both, first clearing
 * the fragment's fields and then detaching each listener. The handler receives the clicked view
 * itself, so it must tell the ten sources apart by that view. The clickable views are kept here,
 * not on the fragment, because unbind needs them to remove the listeners.
 */
package com.brateria.holdonaiglasses.ui.smartglass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.liaoinstan.springview.widget.SpringView;
import com.brateria.holdonaiglasses.R;

public class WeeklyReportFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, which also marks the
   * bindings as cleared.
   */
  private WeeklyReportFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; the fragment has no field
   * for it.
   */
  private View viewRlNormalDuration;

  private View viewRlUnNormalDuration;

  private View viewRlElectronicDuration;

  private View viewRlLowCoverageDuration;

  private View viewRlCervicalDuration;

  private View viewRlOutdoorsDuration;

  private View viewRlOutdoorsLight;

  private View viewRlOutdoorsStep;

  private View viewIvDateLeft;

  private View viewIvDateRight;

  /**
   * Every ID below is required under source, so the layout passed in must contain all 38 of them
   * or binding fails at the first one missing.
   */
  @UiThread
  public WeeklyReportFragment_ViewBinding(final WeeklyReportFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view before it is stored in its own field.
    View view;
    // The field name and the layout ID differ, so renaming either the field or chart1 in the
    // layout means changing this line as well.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", HorizontalBarChart.class);
    // Each metric has three bound views in a fixed order: an image, a chart and a linear layout,
    // repeated for eight metrics.
    target.ivNormalDuration = Utils.findRequiredViewAsType(source, R.id.iv_normal_duration, "field 'ivNormalDuration'", ImageView.class);
    target.lcNormalDuration = Utils.findRequiredViewAsType(source, R.id.lc_normal_duration, "field 'lcNormalDuration'", LineChart.class);
    target.llNormalDuration = Utils.findRequiredViewAsType(source, R.id.ll_normal_duration, "field 'llNormalDuration'", LinearLayout.class);
    target.ivUnNormalDuration = Utils.findRequiredViewAsType(source, R.id.iv_unNormal_duration, "field 'ivUnNormalDuration'", ImageView.class);
    target.lcUnNormalDuration = Utils.findRequiredViewAsType(source, R.id.lc_unNormal_duration, "field 'lcUnNormalDuration'", LineChart.class);
    target.llUnNormalDuration = Utils.findRequiredViewAsType(source, R.id.ll_unNormal_duration, "field 'llUnNormalDuration'", LinearLayout.class);
    target.ivElectronicDuration = Utils.findRequiredViewAsType(source, R.id.iv_electronic_duration, "field 'ivElectronicDuration'", ImageView.class);
    target.lcElectronicDuration = Utils.findRequiredViewAsType(source, R.id.lc_electronic_duration, "field 'lcElectronicDuration'", LineChart.class);
    target.llElectronicDuration = Utils.findRequiredViewAsType(source, R.id.ll_electronic_duration, "field 'llElectronicDuration'", LinearLayout.class);
    target.ivLowCoverageDuration = Utils.findRequiredViewAsType(source, R.id.iv_low_coverage_duration, "field 'ivLowCoverageDuration'", ImageView.class);
    target.lcLowCoverageDuration = Utils.findRequiredViewAsType(source, R.id.lc_low_coverage_duration, "field 'lcLowCoverageDuration'", LineChart.class);
    target.llLowCoverageDuration = Utils.findRequiredViewAsType(source, R.id.ll_low_coverage_duration, "field 'llLowCoverageDuration'", LinearLayout.class);
    target.ivCervicalDuration = Utils.findRequiredViewAsType(source, R.id.iv_cervical_duration, "field 'ivCervicalDuration'", ImageView.class);
    target.lcCervicalDuration = Utils.findRequiredViewAsType(source, R.id.lc_cervical_duration, "field 'lcCervicalDuration'", LineChart.class);
    target.llCervicalDuration = Utils.findRequiredViewAsType(source, R.id.ll_cervical_duration, "field 'llCervicalDuration'", LinearLayout.class);
    target.ivOutdoorsDuration = Utils.findRequiredViewAsType(source, R.id.iv_outdoors_duration, "field 'ivOutdoorsDuration'", ImageView.class);
    target.lcOutdoorsDuration = Utils.findRequiredViewAsType(source, R.id.lc_outdoors_duration, "field 'lcOutdoorsDuration'", LineChart.class);
    target.llOutdoorsDuration = Utils.findRequiredViewAsType(source, R.id.ll_outdoors_duration, "field 'llOutdoorsDuration'", LinearLayout.class);
    target.ivOutdoorsLight = Utils.findRequiredViewAsType(source, R.id.iv_outdoors_light, "field 'ivOutdoorsLight'", ImageView.class);
    target.lcOutdoorsLight = Utils.findRequiredViewAsType(source, R.id.lc_outdoors_light, "field 'lcOutdoorsLight'", LineChart.class);
    target.llOutdoorsLight = Utils.findRequiredViewAsType(source, R.id.ll_outdoors_light, "field 'llOutdoorsLight'", LinearLayout.class);
    target.ivOutdoorsStep = Utils.findRequiredViewAsType(source, R.id.iv_outdoors_step, "field 'ivOutdoorsStep'", ImageView.class);
    // Unlike the other seven metric charts, this one is checked as a BarChart, so the layout must
    // use that class for lc_outdoors_step.
    target.lcOutdoorsStep = Utils.findRequiredViewAsType(source, R.id.lc_outdoors_step, "field 'lcOutdoorsStep'", BarChart.class);
    target.llOutdoorsStep = Utils.findRequiredViewAsType(source, R.id.ll_outdoors_step, "field 'llOutdoorsStep'", LinearLayout.class);
    // The scroll container, the spring view and the date label are bound last and belong to none
    // of the metric groups.
    target.nslview = Utils.findRequiredViewAsType(source, R.id.nslview, "field 'nslview'", NestedScrollView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SpringView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The quoted text names the target method in the error raised if this clickable row is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.rl_normal_duration, "method 'onViewClicked'");
    viewRlNormalDuration = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to doClick; it
    // captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets onViewClicked branch on which of the ten sources fired,
        // since they all share one handler.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unNormal_duration, "method 'onViewClicked'");
    viewRlUnNormalDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_electronic_duration, "method 'onViewClicked'");
    viewRlElectronicDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_low_coverage_duration, "method 'onViewClicked'");
    viewRlLowCoverageDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cervical_duration, "method 'onViewClicked'");
    viewRlCervicalDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outdoors_duration, "method 'onViewClicked'");
    viewRlOutdoorsDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outdoors_light, "method 'onViewClicked'");
    viewRlOutdoorsLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outdoors_step, "method 'onViewClicked'");
    viewRlOutdoorsStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two date arrows feed the same handler as the metric rows, so onViewClicked also serves
    // as the date navigation handler.
    view = Utils.findRequiredView(source, R.id.iv_date_left, "method 'onViewClicked'");
    viewIvDateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_right, "method 'onViewClicked'");
    viewIvDateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the fragment's fields first and the listeners second; the view fields here stay valid
   * until their own listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    WeeklyReportFragment target = this.target;
    // Guards against a second call, whose listener removal would otherwise run on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.ivNormalDuration = null;
    target.lcNormalDuration = null;
    target.llNormalDuration = null;
    target.ivUnNormalDuration = null;
    target.lcUnNormalDuration = null;
    target.llUnNormalDuration = null;
    target.ivElectronicDuration = null;
    target.lcElectronicDuration = null;
    target.llElectronicDuration = null;
    target.ivLowCoverageDuration = null;
    target.lcLowCoverageDuration = null;
    target.llLowCoverageDuration = null;
    target.ivCervicalDuration = null;
    target.lcCervicalDuration = null;
    target.llCervicalDuration = null;
    target.ivOutdoorsDuration = null;
    target.lcOutdoorsDuration = null;
    target.llOutdoorsDuration = null;
    target.ivOutdoorsLight = null;
    target.lcOutdoorsLight = null;
    target.llOutdoorsLight = null;
    target.ivOutdoorsStep = null;
    target.lcOutdoorsStep = null;
    target.llOutdoorsStep = null;
    target.nslview = null;
    target.srl = null;
    target.tvDate = null;

    // Each anonymous listener holds target, so clearing them stops a view that outlives the
    // bindings from calling the fragment after unbind.
    viewRlNormalDuration.setOnClickListener(null);
    viewRlNormalDuration = null;
    viewRlUnNormalDuration.setOnClickListener(null);
    viewRlUnNormalDuration = null;
    viewRlElectronicDuration.setOnClickListener(null);
    viewRlElectronicDuration = null;
    viewRlLowCoverageDuration.setOnClickListener(null);
    viewRlLowCoverageDuration = null;
    viewRlCervicalDuration.setOnClickListener(null);
    viewRlCervicalDuration = null;
    viewRlOutdoorsDuration.setOnClickListener(null);
    viewRlOutdoorsDuration = null;
    viewRlOutdoorsLight.setOnClickListener(null);
    viewRlOutdoorsLight = null;
    viewRlOutdoorsStep.setOnClickListener(null);
    viewRlOutdoorsStep = null;
    viewIvDateLeft.setOnClickListener(null);
    viewIvDateLeft = null;
    viewIvDateRight.setOnClickListener(null);
    viewIvDateRight = null;
  }
}
