/*
 * Checks that MainActivity opens the tab named by IntentHelper.goToMainTab. Each call's intent is
 * taken from the shadow and replayed into a fresh MainActivity, whose checked radio button and
 * shown fragment are then compared. setUp logs in a new user first, so every screen is built with
 * a logged-in account.
 */
package com.brateria.holdonaiglasses.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.helper.IntentHelper;
import com.brateria.holdonaiglasses.ui.LoggedIn;
import com.brateria.holdonaiglasses.ui.homepage.HomePageFragment;
import com.brateria.holdonaiglasses.ui.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's bottom tabs; the "tab" extra of IntentHelper.goToMainTab checks its tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        TestSupport.setUp();
        LoggedIn.user("Ann");
    }

    private static boolean shows(MainActivity a, int tab, Class<?> type) {
        // Fragments are looked up under the tag the activity gives them, the string form of the
        // tab's radio-button id; shows holds only when the expected type is under that tag, the
        // fragment is visible and the button is checked.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
        return type.isInstance(f) && f.isVisible() && ((RadioButton) a.findViewById(tab)).isChecked();
    }

    @Test
    public void theTabExtraChecksThatTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shows(a, R.id.homeRb, HomePageFragment.class));

        IntentHelper.goToMainTab(a, IntentHelper.INDEX_COURSE);
        // The intent that goToMainTab started is used to build a second MainActivity, so the tab
        // extra arrives as it would on a real launch.
        MainActivity course = Robolectric.buildActivity(MainActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(((RadioButton) course.findViewById(R.id.financeRb)).isChecked());
        // The course tab shows its empty view for this new user.
        assertEquals(View.VISIBLE, course.findViewById(R.id.tv_course_empty).getVisibility());

        IntentHelper.goToMainTab(a, IntentHelper.INDEX_MINE);
        MainActivity mine = Robolectric.buildActivity(MainActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(shows(mine, R.id.myRb, MineFragment.class));
        mine.findViewById(R.id.homeRb).performClick();
        // Idling the main looper runs the fragment transaction the click queued, before visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(mine, R.id.homeRb, HomePageFragment.class));
    }
}
