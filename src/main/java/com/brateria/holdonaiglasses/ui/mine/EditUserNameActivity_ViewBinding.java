/*
 * Connects EditUserNameActivity's title, name field and header to their layout views, and routes
 * clicks on the simpleBack view to the activity's no-argument onViewClicked. unbind clears those
 * fields and the listener, and it may be called only once.
 */
package com.brateria.holdonaiglasses.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brateria.holdonaiglasses.R;

public class EditUserNameActivity_ViewBinding implements Unbinder {
  private EditUserNameActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity has no field for the back
   * view.
   */
  private View simpleBackView;

  @UiThread
  public EditUserNameActivity_ViewBinding(EditUserNameActivity target) {
    // Searches the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserNameActivity_ViewBinding(final EditUserNameActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type.
    target.simpleTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'simpleTitle'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.simpleBack, "method 'onViewClicked'");
    simpleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserNameActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTitle = null;
    target.userName = null;
    target.headerLayout = null;

    // Detaching the listener releases the captured activity held by the back view.
    simpleBackView.setOnClickListener(null);
    simpleBackView = null;
  }
}
