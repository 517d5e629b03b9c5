/*
 * Robolectric tests of the first-run screens: GuideActivity, whose pager pages depend on the
 * stored user's age, and GuidePageActivity, an image walkthrough whose length follows the locale
 * qualifier. Each test stores a user in UserModel through start before building the activity, then
 * drives a click or back press. It checks through left which screen was launched and that the
 * current one is finishing. The walkthrough tests also check the first-install flag written to the
 * "setting" preferences.
 */
package com.brateria.holdonaiglasses.ui.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.model.user.UserInfo;
import com.brateria.holdonaiglasses.ui.device.OpenBluetoothActivity;
import com.brateria.holdonaiglasses.ui.user.LoginActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The guide (GuideActivity) and the walkthrough (GuidePageActivity). */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    private static <T extends Activity> T start(Class<T> type, String user) {
        // The JSON is parsed with Gson and stored before the activity is built, so the screen
        // already sees it while setup() takes it through create, start and resume; a null user
        // leaves UserModel as it was.
        if (user != null) UserModel.setUserInfo(new Gson().fromJson(user, UserInfo.class));
        return Robolectric.buildActivity(type).setup().get();
    }

    private static List<Class<?>> pages(GuideActivity a) {
        // Reads the adapter the activity gave its pager, so the test checks the fragment classes
        // chosen for every page, including pages not yet on screen; only the class of each item is
        // kept.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter();
        List<Class<?>> pages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) pages.add(adapter.getItem(i).getClass());
        return pages;
    }

    private static Intent left(Activity a, Class<?> next) {
        // getNextStartedActivity takes the oldest launch not yet read, so each call to left uses
        // up one intent; the class check plus isFinishing show that the screen handed over to the
        // next one rather than staying underneath it.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        assertTrue(a.isFinishing());
        return intent;
    }

    @Test
    public void guideShowsTheStandardPagesAndStartLeadsToLogin() {
        GuideActivity a = start(GuideActivity.class, null);
        // With no user stored, the three standard pages come in this order.
        assertEquals(Arrays.asList(GuideFragment0.class, GuideFragment1.class, GuideFragment2.class), pages(a));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        a.findViewById(R.id.tv_start).performClick();
        left(a, LoginActivity.class);
    }

    @Test
    public void adultPagesOnlyAbove16AndBackLeadsToMainWhenLoggedIn() {
        // Age "16" still gives the standard first page while "17" below gives the adult set, so
        // the adult pages need an age above 16.
        assertEquals(GuideFragment0.class, pages(start(GuideActivity.class, "{\"age\":\"16\"}")).get(0));
        // A token is set so this user counts as logged in, and back then leads to MainActivity.
        UserModel.setToken("t1");
        GuideActivity a = start(GuideActivity.class, "{\"age\":\"17\"}");
        assertEquals(Arrays.asList(GuideFragmentAdult0.class, GuideFragmentAdult1.class, GuideFragmentAdult2.class), pages(a));
        a.onBackPressed();
        left(a, MainActivity.class);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void walkthroughShowsNineImagesAndCloseLeadsToBluetoothSetupWithoutADevice() {
        GuidePageActivity a = start(GuidePageActivity.class, "{\"name\":\"Ann\"}");
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Under zh-rCN the walkthrough has nine pages; the ja test below expects ten.
        assertEquals(9, pager.getAdapter().getCount());

        // the shown page's circle has the selected colour; a tap on the row's end opens the last page
        View circles = (View) ((MagicIndicator) a.findViewById(R.id.magic_indicator1)).getNavigator();
        List<Integer> colours = new ArrayList<>();
        // A Canvas subclass records the paint colour of every drawCircle call, so drawing the
        // navigator once yields one colour per circle in drawing order; the first belongs to the
        // shown page.
        circles.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                colours.add(paint.getColor());
            }
        });
        assertEquals(9, colours.size());
        assertEquals(ContextCompat.getColor(a, R.color.public_txt_color_417ffe), (int) colours.get(0));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            circles.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, circles.getWidth() - 1, 1, 0));
        assertEquals(8, pager.getCurrentItem());
        List<View> close = new ArrayList<>();
        // The pager's children are the pages it has built around the current one; dropping every
        // tv_close that is not visible leaves exactly one.
        for (int i = 0; i < pager.getChildCount(); i++) close.add(pager.getChildAt(i).findViewById(R.id.tv_close));
        close.removeIf(v -> v.getVisibility() != View.VISIBLE);
        assertEquals(1, close.size()); // on the last page only
        close.get(0).performClick();
        // false is the default here, so the check fails unless closing wrote isFirstInstall as
        // true.
        assertTrue(a.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("isFirstInstall", false));
        // The stored user has no MAC, so close leads to Bluetooth setup with is_first set to true.
        assertTrue(left(a, OpenBluetoothActivity.class).getBooleanExtra("is_first", false));
    }

    @Test
    @Config(qualifiers = "ja")
    public void walkthroughShowsTenImagesAndSkipLeadsToMainWithADevice() {
        // A user with a MAC stored is sent to the main screen instead of Bluetooth setup.
        GuidePageActivity a = start(GuidePageActivity.class, "{\"mac\":\"AA:BB:CC:DD:EE:FF\"}");
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(10, pager.getAdapter().getCount());
        // Skip on the first page ends the walkthrough at once and writes the same flag that close
        // writes.
        pager.getChildAt(0).findViewById(R.id.ll_skip).performClick();
        assertTrue(a.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("isFirstInstall", false));
        left(a, MainActivity.class);
    }
}
