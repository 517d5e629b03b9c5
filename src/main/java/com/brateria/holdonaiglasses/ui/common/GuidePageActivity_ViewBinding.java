/*
 * Connects the three view fields of the guide page activity to views found by id, and clears them
 * again on unbind.
 */
package com.brateria.holdonaiglasses.ui.common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateria.holdonaiglasses.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // When only the activity is given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.viewPager = null;
    target.magicIndicator = null;
  }
}
