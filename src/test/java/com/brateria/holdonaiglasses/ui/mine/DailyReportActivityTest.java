/*
 * Tests DailyReportActivity over days uploaded with Uploads.day. row reads the seven figures of
 * the shown day from the activity's fields, and the date picker's calendar marks each day with
 * data under a yyyyMMdd key. pick fires the platform CalendarView's date listener by reflection. A
 * pull refresh reloads the day and keeps the old figures when the server answers with an error.
 */
package com.brateria.holdonaiglasses.ui.mine;

import static org.junit.Assert.*;

import android.view.View;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.ui.LoggedIn;
import com.brateria.holdonaiglasses.ui.smartglass.Uploads;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The daily report of the uploads, the calendar's marks, picking a day, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportActivityTest {
    /**
     * Both dates are fixed when the test object is built; yesterday can fall in the previous
     * month, which the mark count below allows for.
     */
    private final LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    private static String[] row(DailyReportActivity a) {
        // Order: normal reading, its score, its progress bar, steps, step score, light score,
        // total score.
        return new String[]{a.tvNormalReading.getText().toString(), a.tvNormalReadingScore.getText().toString(),
                String.valueOf(a.normalReadingProgress.getProgress()), a.tvStepNum.getText().toString(),
                a.tvStepNumScore.getText().toString(), a.tvLightScore.getText().toString(), a.tvScore.getText().toString()};
    }

    /** A tap on a day of the platform calendar inside the calendar stand-in (month 1..12). */
    private static void pick(DailyReportActivity a, LocalDate day) {
        // The calendar's first child holds the platform CalendarView as its own first child; the
        // listener is read from the view's mDelegate field, and the month is passed 0-based, as
        // the platform listener takes it.
        Object platform = ((android.view.ViewGroup) a.calendarView.getChildAt(0)).getChildAt(0);
        android.widget.CalendarView.OnDateChangeListener l = ReflectionHelpers.getField(
                ReflectionHelpers.getField(platform, "mDelegate"), "mOnDateChangeListener");
        l.onSelectedDayChange((android.widget.CalendarView) platform, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    @Test
    public void showsTheUploadedDayMarksItAndPickingAnotherDayShowsThatOne() {
        String token = LoggedIn.user("Dora");
        Uploads.day(token, today, 40, 10, 3000, 60);
        Uploads.day(token, yesterday, 30, 30, 6000, 0);
        DailyReportActivity a = Robolectric.buildActivity(DailyReportActivity.class).setup().get();

        assertEquals(today.toString(), a.tvDate.getText().toString());
        // normal reading 40/(40+10) → 80; steps 3000/6000 → 50; no light samples → 0;
        // total: (0 + 80 + 50 + 0 + 50 + 100 + 100 + 100) / 8
        assertArrayEquals(new String[]{"40", "80.0", "80", "3000", "50.0", "0.0", "60.0"}, row(a));
        assertEquals(String.valueOf(today.getYear()), a.tvYear.getText().toString());
        assertEquals(String.valueOf(today.getMonthValue()), a.tvMonth.getText().toString());

        a.findViewById(R.id.ll_date).performClick();
        assertEquals(View.VISIBLE, a.llDatePicker.getVisibility());
        String key = today.format(DateTimeFormatter.BASIC_ISO_DATE);
        assertTrue(a.calendarView.getSchemeDate().containsKey(key));
        // On the 1st of a month yesterday lies in the month before, so only today's mark is
        // present; on any other day both days are marked.
        assertEquals(today.getDayOfMonth() == 1 ? 1 : 2, a.calendarView.getSchemeDate().size());

        pick(a, yesterday);
        // Picking a day closes the picker and loads that day's report.
        assertEquals(View.GONE, a.llDatePicker.getVisibility());
        assertEquals(yesterday.toString(), a.tvDate.getText().toString());
        assertArrayEquals(new String[]{"30", "50.0", "50", "6000", "100.0", "0.0", "56.3"}, row(a));
        assertEquals(String.valueOf(yesterday.getMonthValue()), a.tvMonth.getText().toString());
        assertTrue(a.calendarView.getSchemeDate().containsKey(yesterday.format(DateTimeFormatter.BASIC_ISO_DATE)));
    }

    @Test
    public void aDayWithoutUploadsShowsZerosAndNoMarks() {
        LoggedIn.user("Nina");
        DailyReportActivity a = Robolectric.buildActivity(DailyReportActivity.class).setup().get();
        assertArrayEquals(new String[]{"0", "0.0", "0", "0", "0.0", "0.0", "0.0"}, row(a));
        a.findViewById(R.id.ll_date).performClick();
        assertTrue(a.calendarView.getSchemeDate().isEmpty());
    }

    @Test
    public void pullReloadsAndAnAnswerOtherThan200LeavesTheViewsAsTheyWere() {
        String token = LoggedIn.user("Paul");
        Uploads.day(token, today, 40, 10, 3000, 60);
        DailyReportActivity a = Robolectric.buildActivity(DailyReportActivity.class).setup().get();
        // Today's record is uploaded again with 6000 steps; the open screen keeps showing 3000
        // until it is refreshed.
        Uploads.day(token, today, 40, 10, 6000, 60); // the glasses send the day's record again

        a.srl.callFresh();
        assertEquals("6000", a.tvStepNum.getText().toString());

        String[] before = row(a);
        // With a token no user has, the server's answer is not 200; the refresh keeps the previous
        // figures and shows the User_does_not_exist toast.
        UserModel.setToken("no-such-user");
        a.srl.callFresh();
        assertArrayEquals(before, row(a));
        assertEquals(a.getString(R.string.User_does_not_exist), ShadowToast.getTextOfLatestToast());
    }
}
