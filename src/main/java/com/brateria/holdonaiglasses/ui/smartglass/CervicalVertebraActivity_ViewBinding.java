/*
 * Connects CervicalVertebraActivity's twelve annotated view fields to its layout and releases them
 * again. Constructing with only the activity searches its window's decor view. The two-argument
 * constructor assigns each field by id and fails on an absent view or a view of another type, so a
 * layout that drops an id breaks at bind time rather than at first use. unbind clears its own
 * target reference before nulling the fields, so it works once and a repeated call throws.
 */
package com.brateria.holdonaiglasses.ui.smartglass;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.liaoinstan.springview.widget.SpringView;
import com.brateria.holdonaiglasses.R;

public class CervicalVertebraActivity_ViewBinding implements Unbinder {
  private CervicalVertebraActivity target;

  public CervicalVertebraActivity_ViewBinding(CervicalVertebraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id looked up below. For the activity, that means the decor view
   * after setContentView.
   */
  public CervicalVertebraActivity_ViewBinding(CervicalVertebraActivity target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.simpleTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'simpleTitle'", TextView.class);
    target.simpleRightBtn = Utils.findRequiredViewAsType(source, R.id.simpleRightBtn, "field 'simpleRightBtn'", TextView.class);
    // The field name and the id differ here: lineChart is looked up under R.id.lineView. The
    // quoted text names the field in the error message.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineChart'", LineChart.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.ivNormalGrade0 = Utils.findRequiredViewAsType(source, R.id.iv_normal_grade0, "field 'ivNormalGrade0'", ImageView.class);
    target.ivNormalGrade1 = Utils.findRequiredViewAsType(source, R.id.iv_normal_grade1, "field 'ivNormalGrade1'", ImageView.class);
    target.ivNormalGrade2 = Utils.findRequiredViewAsType(source, R.id.iv_normal_grade2, "field 'ivNormalGrade2'", ImageView.class);
    target.ivNormalGrade3 = Utils.findRequiredViewAsType(source, R.id.iv_normal_grade3, "field 'ivNormalGrade3'", ImageView.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.nslview = Utils.findRequiredViewAsType(source, R.id.nslview, "field 'nslview'", NestedScrollView.class);
    // These assignments do not follow declaration order, but each one is independent, so the order
    // has no effect.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SpringView.class);
  }

  @Override
  public void unbind() {
    CervicalVertebraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means any later unbind hits the check
    // above.
    this.target = null;

    target.headerLayout = null;
    target.simpleTitle = null;
    target.simpleRightBtn = null;
    target.lineChart = null;
    target.tvDuration = null;
    target.ivNormalGrade0 = null;
    target.ivNormalGrade1 = null;
    target.ivNormalGrade2 = null;
    target.ivNormalGrade3 = null;
    target.tvAdvice = null;
    target.nslview = null;
    target.srl = null;
  }
}
