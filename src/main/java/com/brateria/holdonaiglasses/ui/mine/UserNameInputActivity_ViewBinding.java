/*
 * Connects UserNameInputActivity's annotated fields to views in its layout, and releases them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor assigns each field and fails if an id is absent or the view has another type. unbind
 * drops the target first, then nulls every field, and works only once.
 */
package com.brateria.holdonaiglasses.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brateria.holdonaiglasses.R;

public class UserNameInputActivity_ViewBinding implements Unbinder {
  private UserNameInputActivity target;

  public UserNameInputActivity_ViewBinding(UserNameInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserNameInputActivity_ViewBinding(UserNameInputActivity target, View source) {
    this.target = target;

    target.mIvback = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvback'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mRlHeaderLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'mRlHeaderLayout'", RelativeLayout.class);
    // mView is declared as a plain View, so it needs no type-checked lookup.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mEtInputUsername = Utils.findRequiredViewAsType(source, R.id.et_input_username, "field 'mEtInputUsername'", EditText.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mRlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'mRlTopBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserNameInputActivity target = this.target;
    // A second unbind finds target null and throws, so a repeated release fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvback = null;
    target.mTvTitle = null;
    target.mRlHeaderLayout = null;
    target.mView = null;
    target.mEtInputUsername = null;
    target.mTvSave = null;
    target.mRlTopBg = null;
  }
}
