/*
 * Hosts a two-tab screen that pairs a sliding tab strip with a ViewPager over a weekly and a
 * monthly report fragment. onCreate inflates the layout, makes the status bar translucent, binds
 * the annotated view fields and only then calls initView, which needs those fields to be set.
 * initView fills the header, builds the fragment list and matching titles, and hands both to the
 * tab strip. Two listeners, one for tab taps and one for page changes, keep the selected title at
 * 18sp and every other title at 14sp.
 */
package com.brateria.holdonaiglasses.ui.smartglass;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseDataActivity;
import basic.common.util.UiUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brateria.holdonaiglasses.R;

import java.util.ArrayList;

import qiu.niorgai.StatusBarCompat;

public class WeeklyReportActivity extends BaseDataActivity {

    @BindView(R.id.stl_main)
    SlidingTabLayout stlMain;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.simpleTitle)
    TextView simpleTitle;
    @BindView(R.id.simpleRightBtn)
    TextView simpleRightBtn;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;

    /**
     * Sized for exactly two titles; index i labels fragment i in fragmentList, and both sizing
     * loops run over this length, so adding a page means growing this array too.
     */
    private final String[] tabTitles = new String[2];
    private ArrayList<Fragment> fragmentList;

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_report);
        StatusBarCompat.translucentStatusBar(this, true);
        // Binding must follow setContentView so the IDs resolve in the inflated layout, and
        // precede initView, whose first line already uses headerLayout.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        UiUtil.setCommonTopBarHeight(headerLayout);
        setDefaultBack();
        simpleTitle.setText(getString(R.string.Real_time_monitoring_of_usage));

        fragmentList = new ArrayList<>();
        fragmentList.add(new WeeklyReportFragment());
        fragmentList.add(new MonthlyReportFragment());
        tabTitles[0] = getString(R.string.Weekly_report);
        tabTitles[1] = getString(R.string.Monthly_report);
        // Titles, fragments and pager are linked here, so the order of the add calls above decides
        // which title sits over which page.
        stlMain.setViewPager(vpMain, tabTitles, this, fragmentList);
        // The listeners below only react to later selections, so the initially shown first tab is
        // enlarged here by hand.
        stlMain.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        stlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Resizes every title on each selection; for example, selecting position 1 sets
                // title 1 to 18sp and title 0 back to 14sp.
                for (int i = 0; i < tabTitles.length; i++) {
                    if (i == position) {
                        stlMain.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    } else {
                        stlMain.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Applies the same sizing when the page changes, so a swipe in the pager updates
                // the titles just as a tab tap does.
                for (int i = 0; i < tabTitles.length; i++) {
                    if (i == position) {
                        stlMain.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    } else {
                        stlMain.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
