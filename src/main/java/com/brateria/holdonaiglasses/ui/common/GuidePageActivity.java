/*
 * Shows a paged walkthrough of full-screen images chosen by device locale, with a dot indicator
 * that follows the pager and can be tapped to jump. Views are bound first, then the image list is
 * filled, then the adapter and indicator are built from it, so both read the same final size.
 * Skipping, closing or pressing back stores the first-install flag and routes onward. The next
 * screen is Bluetooth setup when the stored user has no MAC address, and the main screen
 * otherwise.
 */
package com.brateria.holdonaiglasses.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import basic.common.util.UiUtil;
import basic.common.util.Util;
import basic.common.widget.view.ScaleCircleNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.device.OpenBluetoothActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import qiu.niorgai.StatusBarCompat;

public class GuidePageActivity extends AppCompatActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;

    /**
     * Holds drawable ids, one per page. The adapter and indicator both size themselves from this
     * list, so it must be filled before either is created.
     */
    private List<Integer> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        // Must run before initView, which dereferences the bound header, pager and indicator.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);

        initView();


    }

    private void initView() {

        UiUtil.setCommonTopBarHeight(headerLayout);

        // zh_CN is tested first and gives nine images, and ja gives ten. Any other locale, or a
        // null one, leaves the list empty, so the pager has zero pages and the indicator zero
        // dots.
        Locale lan = Util.getCurrentLocale(this);
        if (lan != null) {
            String lanStr = lan.toString();
            if (lanStr.contains("zh_CN")) {
                mDataList.add(R.mipmap.guide_page_img_zh0);
                mDataList.add(R.mipmap.guide_page_img_zh1);
                mDataList.add(R.mipmap.guide_page_img_zh2);
                mDataList.add(R.mipmap.guide_page_img_zh3);
                mDataList.add(R.mipmap.guide_page_img_zh4);
                mDataList.add(R.mipmap.guide_page_img_zh5);
                mDataList.add(R.mipmap.guide_page_img_zh6);
                mDataList.add(R.mipmap.guide_page_img_zh7);
                mDataList.add(R.mipmap.guide_page_img_zh8);
            } else if (lanStr.contains("ja")) {
                mDataList.add(R.mipmap.guide_page_img0);
                mDataList.add(R.mipmap.guide_page_img1);
                mDataList.add(R.mipmap.guide_page_img2);
                mDataList.add(R.mipmap.guide_page_img3);
                mDataList.add(R.mipmap.guide_page_img4);
                mDataList.add(R.mipmap.guide_page_img5);
                mDataList.add(R.mipmap.guide_page_img6);
                mDataList.add(R.mipmap.guide_page_img7);
                mDataList.add(R.mipmap.guide_page_img8);
                mDataList.add(R.mipmap.guide_page_img9);
            }
        }


        MyPagerAdapter mAdapter = new MyPagerAdapter();
        viewPager.setAdapter(mAdapter);

        initMagicIndicator1();

    }

    private void initMagicIndicator1() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        // The circle count is fixed here from the list size, so the list must not change after
        // this call.
        scaleCircleNavigator.setCircleCount(mDataList.size());
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(getResources().getColor(R.color.public_txt_color_417ffe));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                // Tapping a dot moves the pager, and ViewPagerHelper.bind below feeds pager
                // scrolling back to the indicator.
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view is inflated for each position and removed again in destroyItem.
            View itemView = View.inflate(GuidePageActivity.this, R.layout.item_guide_image, null);
            ImageView imageView = itemView.findViewById(R.id.image_view);
            imageView.setImageResource(mDataList.get(position));

            // The skip area and the close button both end the guide through onSkip.
            LinearLayout ll_skip = itemView.findViewById(R.id.ll_skip);
            ll_skip.setOnClickListener(v -> {
                onSkip();
            });

            TextView tv_close = itemView.findViewById(R.id.tv_close);
            tv_close.setOnClickListener(v -> {
                onSkip();
            });

            // the close button is only shown on the last page
            if (position == mDataList.size() - 1) {
                // Example: with the nine zh_CN images, only position 8 shows the close button.
                tv_close.setVisibility(View.VISIBLE);
            } else {
                tv_close.setVisibility(View.GONE);
            }

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by their root view, which instantiateItem returns.
            return view == o;
        }
    }

    @Override
    public void onBackPressed() {
        // onSkip has already started the next screen and called finish before the default back
        // handling runs.
        onSkip();
        super.onBackPressed();
    }

    private void onSkip() {
        // commit writes synchronously, so the flag is stored before the next screen starts.
        SharedPreferences sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isFirstInstall", true).commit();


        UserInfo userInfo = UserModel.getUserInfo();
        // A null or blank MAC opens Bluetooth setup with is_first set to true; any other value
        // goes straight to the main screen.
        if (userInfo.getMac() == null || TextUtils.isEmpty(userInfo.getMac())) {
            startActivity(new Intent(GuidePageActivity.this, OpenBluetoothActivity.class).putExtra("is_first", true));
        } else {
            startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
        }

        // Finishing removes the guide from the back stack, whichever screen was opened.
        finish();
    }
}
