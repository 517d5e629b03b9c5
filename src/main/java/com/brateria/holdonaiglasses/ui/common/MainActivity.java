/*
 * Hosts the bottom-tab main screen: a RadioGroup picks the tab, and onCheckedChanged shows the
 * matching fragment in fl_content while hiding all others. The home and mine fragments are created
 * on first selection and reused after that. The course tab adds no fragment and shows the
 * tv_course_empty view instead. The starting tab comes from the "tab" extra, and the bind-success
 * dialog opens on first creation only.
 */
package com.brateria.holdonaiglasses.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import basic.common.base.BaseActivity;
import basic.common.widget.view.BindDeviceSuccessDialog;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.ui.homepage.HomePageFragment;
import com.brateria.holdonaiglasses.ui.mine.MineFragment;

/**
 * 主界面：底部homeRb首页、financeRb课程（空页面）、myRb我的。"tab"参数为要选中的RadioButton id
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Set by OpenBluetoothActivity after a bind: the success dialog shows over the main screen.
     */
    public static final String EXTRA_BIND_SUCCESS = "bind_success";

    private View courseEmpty;

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        courseEmpty = findViewById(R.id.tv_course_empty);
        RadioGroup rgTab = findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener(this);
        // check calls onCheckedChanged when the id differs from the current one. The listener and
        // courseEmpty must therefore be set before this line.
        rgTab.check(getIntent().getIntExtra("tab", R.id.homeRb));
        // savedInstanceState is null only on first creation, so a restore does not show the dialog
        // again, even though the intent still carries the extra.
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_BIND_SUCCESS, false)) {
            new BindDeviceSuccessDialog(this).show();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab's fragment is added once under its button id as tag, then only shown or hidden.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding every attached fragment, including ones the system restored, leaves only the
        // chosen one visible.
        for (Fragment f : fm.getFragments()) {
            ft.hide(f);
        }
        String tag = String.valueOf(checkedId);
        Fragment f = fm.findFragmentByTag(tag);
        if (f != null) {
            ft.show(f);
        } else if (checkedId == R.id.homeRb) {
            ft.add(R.id.fl_content, new HomePageFragment(), tag);
        } else if (checkedId == R.id.myRb) {
            ft.add(R.id.fl_content, new MineFragment(), tag);
        }
        // On the course tab nothing is shown or added, so every fragment stays hidden and only the
        // empty view appears.
        courseEmpty.setVisibility(checkedId == R.id.financeRb ? View.VISIBLE : View.GONE);
        ft.commit();
    }
}
