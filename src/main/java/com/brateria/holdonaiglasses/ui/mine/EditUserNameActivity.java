/*
 * Shows the user's name in an editable field, prefilled from the launching intent's "userName"
 * extra, and hands the edited text back as the result's "userName" extra when the back control is
 * tapped. onCreate must set the layout before binding, because binding looks views up in the
 * window, and must bind before initView, which uses the bound fields.
 */
package com.brateria.holdonaiglasses.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basic.common.base.BaseDataActivity;
import basic.common.util.UiUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brateria.holdonaiglasses.R;

import qiu.niorgai.StatusBarCompat;

public class EditUserNameActivity extends BaseDataActivity {
    @BindView(R.id.simpleTitle)
    TextView simpleTitle;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.user_name)
    EditText userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_name);
        // The true argument is passed through to StatusBarCompat's translucent status bar call.
        StatusBarCompat.translucentStatusBar(this,true);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Adjusts the header's height through the shared top-bar helper.
        UiUtil.setCommonTopBarHeight(headerLayout);
        simpleTitle.setText(getString(R.string.Name));
        String userNameStr = getIntent().getStringExtra("userName");
        // A missing extra (null) and an empty one both give an empty field.
        userName.setText(TextUtils.isEmpty(userNameStr) ? "" : userNameStr);
        // Puts the cursor after the last character, e.g. a name "Ann" gives selection index 3.
        userName.setSelection(userName.length());
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @OnClick(R.id.simpleBack)
    public void onViewClicked() {
        // Back always returns OK with the current text, even when it is empty or unchanged.
        setResult(RESULT_OK,new Intent().putExtra("userName",userName.getText().toString()));
        finish();
    }
}
