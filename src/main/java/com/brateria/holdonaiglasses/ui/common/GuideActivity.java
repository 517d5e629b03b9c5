/*
 * Builds a three-page intro whose page set is chosen once in onCreate from the stored user's age.
 * A user older than 16 gets the adult pages; anyone else, or a user with no age, gets the standard
 * pages. A fragment pager adapter reads the chosen list by position. Back press leaves for the
 * main screen or the login screen, depending on login state.
 */
package com.brateria.holdonaiglasses.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseActivity;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * <p>
 * Description: 引导页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Filled only in onCreate. The adapter holds this same list, so its order is the page order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        StatusBarCompat.translucentStatusBar(this, true);

        UserInfo userInfo = UserModel.getUserInfo();
        if (userInfo == null || userInfo.getAge() == null || TextUtils.isEmpty(userInfo.getAge())) {
            fragments.add(new GuideFragment0());
            fragments.add(new GuideFragment1());
            fragments.add(new GuideFragment2());
        } else {
            // The age must be a decimal integer string, or parseInt throws. Example: "17" gives
            // the adult set and "16" the standard set, because the test is strictly greater than
            // 16.
            if (Integer.parseInt(userInfo.getAge()) > 16) {
                fragments.add(new GuideFragmentAdult0());
                fragments.add(new GuideFragmentAdult1());
                fragments.add(new GuideFragmentAdult2());
            } else {
                fragments.add(new GuideFragment0());
                fragments.add(new GuideFragment1());
                fragments.add(new GuideFragment2());
            }
        }

        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new GuideViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return "引导页";
    }

    @Override
    public void onBackPressed() {
        // Back press routes by login state instead of returning, and finishing keeps the guide off
        // the back stack.
        startActivity(new Intent(ctx, UserModel.isLogin() ? MainActivity.class : LoginActivity.class));
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class GuideViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mfragmentList;

        public GuideViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            mfragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Position runs from zero to the list size minus one, as reported by getCount.
            return mfragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mfragmentList.size();
        }
    }

}
