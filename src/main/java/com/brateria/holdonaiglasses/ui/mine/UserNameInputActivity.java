/*
 * Lets the user type a username and returns it to the caller as an activity result under
 * ActionKey.NAME. onCreate inflates the layout, binds the views through ButterKnife and wires the
 * header and save button. onClick then routes both the back icon and the save button to backName,
 * which puts the trimmed text into an Intent, sets RESULT_OK and finishes. Only the save path
 * checks the text first; the back path returns it as it is.
 */
package com.brateria.holdonaiglasses.ui.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basic.common.base.BaseDataActivity;
import basic.common.util.StrUtil;
import basic.common.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.config.ActionKey;

import qiu.niorgai.StatusBarCompat;

public class UserNameInputActivity extends BaseDataActivity implements View.OnClickListener {

    @BindView(R.id.simpleBack)
    ImageView mIvback;
    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.headerLayout)
    RelativeLayout mRlHeaderLayout;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.et_input_username)
    EditText mEtInputUsername;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rl_top_bg)
    RelativeLayout mRlTopBg;

    private Unbinder mUnBinder;

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_username_select);
        // Binding has to follow setContentView, because each bound id is looked up in the window's
        // view tree. The returned Unbinder is kept so onDestroy can release the views.
        mUnBinder = ButterKnife.bind(this);
        initAction();
        StatusBarCompat.changeToLightStatusBar(this);
    }

    private void initAction() {
        mIvback.setOnClickListener(this);
        mTvTitle.setText("用户名");
        mTvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        mView.setVisibility(View.GONE);
        mRlHeaderLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        StatusBarCompat.translucentStatusBar(UserNameInputActivity.this, true);
        mTvSave.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard means onDestroy skips this step if binding never ran. unbind nulls the view
        // fields so the destroyed activity no longer holds its views.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.simpleBack:
                // The back icon also sets RESULT_OK, so an empty or over-long name can reach the
                // caller this way.
                backName();
                break;
            case R.id.tv_save:
                if (!StrUtil.isEmpty(mEtInputUsername.getText().toString().trim())) {
                    // Length is counted after trimming. "  abcdefghijk  " has 11 characters and
                    // passes, while 12 characters shows the limit toast and keeps the screen open.
                    if (mEtInputUsername.getText().toString().trim().length() > 11) {
                        ToastUtil.show("用户名不得超过11位");
                        return;
                    }
                    backName();
                } else {
                    ToastUtil.show("请输入用户名");
                }
                break;
        }
    }

    private void backName() {
        Intent intent = new Intent();
        intent.putExtra(ActionKey.NAME, mEtInputUsername.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
