/*
 * Exercises WeeklyReportActivity's two pages, the weekly fragment and its monthly subclass, over
 * daily records uploaded for the user. page picks either one from the activity's fragments, y
 * reads a chart value at an index, and click idles the main looper after each tap so ButterKnife
 * accepts the next one. Ranges are shown as "from ~ to"; the arrows move the range and reload both
 * the top chart and any open row chart. The tab titles are checked at 18sp for the selected tab
 * and smaller for the other.
 */
package com.brateria.holdonaiglasses.ui.smartglass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.ui.LoggedIn;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.Chart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;

/** The weekly and monthly reports of the uploads, their rows' charts, previous / next range. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReportTest {
    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /**
     * With monthly true this returns the first MonthlyReportFragment; with false, the first
     * fragment of any other class, cast to WeeklyReportFragment. It fails when no fragment
     * matches.
     */
    private static WeeklyReportFragment page(WeeklyReportActivity a, boolean monthly) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof MonthlyReportFragment == monthly) return (WeeklyReportFragment) f;
        throw new AssertionError("no such page");
    }

    /**
     * Value of entry i in the chart's first data set.
     */
    private static float y(Chart<?> chart, int i) {
        return chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's click guard
    }

    private static String range(LocalDate from, LocalDate to) {
        return from + " ~ " + to;
    }

    @Test
    public void weeklyPageShowsTheWeekAndItsRowChartsAndMovesAWeek() {
        String token = LoggedIn.user("Walt");
        // with(DayOfWeek.MONDAY) moves to the Monday of the current ISO week, so the week shown
        // runs from that Monday to Monday plus 6 days; 40 normal minutes this week, 20 the week
        // before.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        Uploads.day(token, monday, 40, 0, 0, 0);
        Uploads.day(token, monday.minusWeeks(1), 20, 0, 0, 0);
        WeeklyReportActivity a = Robolectric.buildActivity(WeeklyReportActivity.class).setup().get();
        WeeklyReportFragment w = page(a, false);

        assertEquals(range(monday, monday.plusDays(6)), w.tvDate.getText().toString());
        assertEquals(40f, y(w.chart, 0), 0); // normal reading, mean of the days with uploads
        // Tapping the normal reading row opens its per-day chart: 7 points, 40 on Monday and 0 on
        // a day without an upload; labels drop the year, since substring(5) of yyyy-MM-dd leaves
        // MM-dd.
        click(w.getView().findViewById(R.id.rl_normal_duration));
        assertEquals(View.VISIBLE, w.llNormalDuration.getVisibility());
        assertEquals(7, w.lcNormalDuration.getData().getEntryCount());
        assertEquals(40f, y(w.lcNormalDuration, 0), 0);
        assertEquals(0f, y(w.lcNormalDuration, 1), 0);
        assertEquals(monday.toString().substring(5), w.lcNormalDuration.getXAxis().getValueFormatter().getFormattedValue(0));

        // The left arrow moves one week back: the range ends on the Sunday before this Monday, and
        // both charts show 20.
        click(w.getView().findViewById(R.id.iv_date_left));
        assertEquals(range(monday.minusWeeks(1), monday.minusDays(1)), w.tvDate.getText().toString());
        assertEquals(20f, y(w.chart, 0), 0);
        assertEquals(20f, y(w.lcNormalDuration, 0), 0); // the open row follows the range
        // Two steps right land on next week, which has no uploads, so the top chart shows 0.
        click(w.getView().findViewById(R.id.iv_date_right));
        click(w.getView().findViewById(R.id.iv_date_right));
        assertEquals(0f, y(w.chart, 0), 0);
        // A second tap on the open row closes it.
        click(w.getView().findViewById(R.id.rl_normal_duration));
        assertEquals(View.GONE, w.llNormalDuration.getVisibility());

        SlidingTabLayout tabs = a.findViewById(R.id.stl_main);
        // 18sp converted to pixels for the test display; the selected title has that size, and
        // switching tabs moves it to the other title.
        float sp18 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, a.getResources().getDisplayMetrics());
        assertEquals(sp18, tabs.getTitleView(0).getTextSize(), 0.01);
        tabs.setCurrentTab(1);
        assertEquals(sp18, tabs.getTitleView(1).getTextSize(), 0.01);
        assertTrue(tabs.getTitleView(0).getTextSize() < sp18);
    }

    @Test
    public void monthlyPageMovesAcrossTheMonthEndAndReloadsOnPull() {
        String token = LoggedIn.user("Mona");
        // The month starts on day 1; the last day of the previous month carries 50 normal minutes
        // and 4000 steps.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        Uploads.day(token, first, 10, 0, 0, 0);
        Uploads.day(token, first.minusDays(1), 50, 0, 4000, 0);
        WeeklyReportFragment m = page(Robolectric.buildActivity(WeeklyReportActivity.class).setup().get(), true);

        // The month's range ends on the day before the first of next month.
        assertEquals(range(first, first.plusMonths(1).minusDays(1)), m.tvDate.getText().toString());
        assertEquals(10f, y(m.chart, 0), 0);
        click(m.getView().findViewById(R.id.iv_date_left));
        assertEquals(range(first.minusMonths(1), first.minusDays(1)), m.tvDate.getText().toString());
        assertEquals(50f, y(m.chart, 0), 0);
        click(m.getView().findViewById(R.id.rl_outdoors_step));
        // The previous month has as many points as its last day number, e.g. 30 for a 30-day
        // month, and the 4000 steps sit on the last index, days - 1.
        int days = first.minusDays(1).getDayOfMonth();
        assertEquals(days, m.lcOutdoorsStep.getData().getEntryCount());
        assertEquals(4000f, y(m.lcOutdoorsStep, days - 1), 0);

        // After the same day is resent with 70 and the page is pulled to refresh, the chart shows
        // 70, not 50, so the resent record takes that day's place.
        Uploads.day(token, first.minusDays(1), 70, 0, 4000, 0); // the day's record sent again
        m.srl.callFresh();
        assertEquals(70f, y(m.chart, 0), 0);
    }
}
