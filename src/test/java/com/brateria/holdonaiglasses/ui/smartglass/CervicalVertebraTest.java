/*
 * Checks the cervical screen against neck samples uploaded for today, each sample being one minute
 * with the neck past its angle. The screen totals the minutes, picks one of four grade icons and
 * plots a 24-point hourly line. grades reads the icons' visibility in field order, so a grade is
 * compared as one array. The second test also shows that a refresh with a token the server does
 * not know leaves the shown numbers in place.
 */
package com.brateria.holdonaiglasses.ui.smartglass;

import static org.junit.Assert.*;

import android.view.View;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.TestSupport;
import com.brateria.holdonaiglasses.model.manager.UserModel;
import com.brateria.holdonaiglasses.ui.LoggedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Today's cervical burden from the uploaded samples: total, grade icon, hourly chart. */
@RunWith(RobolectricTestRunner.class)
public class CervicalVertebraTest {
    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    private static int[] grades(CervicalVertebraActivity a) {
        return new int[]{a.ivNormalGrade0.getVisibility(), a.ivNormalGrade1.getVisibility(),
                a.ivNormalGrade2.getVisibility(), a.ivNormalGrade3.getVisibility()};
    }

    @Test
    public void showsTodaysTotalGradeAndHourlyChart() {
        String token = LoggedIn.user("Cora");
        // Three samples: two in the 9 o'clock hour and one at 14:30, so hour 9 plots 2, hour 14
        // plots 1 and the total is 3 minutes.
        Uploads.neck(token, "09:00", "09:01", "14:30");
        CervicalVertebraActivity a = Robolectric.buildActivity(CervicalVertebraActivity.class).setup().get();

        assertEquals(a.getString(R.string.format_Cervical_burden, "3"), a.tvDuration.getText().toString());
        assertEquals(a.getString(R.string.format_Cervical_burden_result, "3"), a.tvAdvice.getText().toString());
        // One point per hour of the day; point 9 is labelled 09:00 on the x axis.
        assertEquals(24, a.lineChart.getData().getEntryCount());
        assertEquals(2f, a.lineChart.getData().getDataSetByIndex(0).getEntryForIndex(9).getY(), 0);
        assertEquals(1f, a.lineChart.getData().getDataSetByIndex(0).getEntryForIndex(14).getY(), 0);
        assertEquals("09:00", a.lineChart.getXAxis().getValueFormatter().getFormattedValue(9));
        // 3 of the standard 60 is under a quarter: grade 0, shown by the fourth icon alone
        assertArrayEquals(new int[]{View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE}, grades(a));
    }

    @Test
    public void aQuarterOfTheStandardIsGradeOneAndAnUnknownUserChangesNothing() {
        String token = LoggedIn.user("Carl");
        // Fifteen samples, 10:00 to 10:14; 15 of the standard 60 is exactly a quarter, so grade
        // one shows the third icon alone.
        String[] times = new String[15];
        for (int i = 0; i < times.length; i++) times[i] = String.format("10:%02d", i);
        Uploads.neck(token, times);
        CervicalVertebraActivity a = Robolectric.buildActivity(CervicalVertebraActivity.class).setup().get();
        assertArrayEquals(new int[]{View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE}, grades(a));

        // The refresh runs with an unknown token; the total of 15 and the hour-10 value of 15 stay
        // as first loaded.
        UserModel.setToken("no-such-user");
        a.srl.callFresh();
        assertEquals(a.getString(R.string.format_Cervical_burden, "15"), a.tvDuration.getText().toString());
        assertEquals(15f, a.lineChart.getData().getDataSetByIndex(0).getEntryForIndex(10).getY(), 0);
    }
}
