package com.brateria.holdonaiglasses.ui.smartglass;

import java.util.Calendar;

/**
 * The report of a calendar month. It has no binding of its own: ButterKnife finds
 * WeeklyReportFragment_ViewBinding through the superclass.
 */
public class MonthlyReportFragment extends WeeklyReportFragment {

    @Override
    protected int getRangeField() {
        return Calendar.MONTH;
    }

    @Override
    protected void toRangeStart(Calendar day) {
        day.set(Calendar.DAY_OF_MONTH, 1);
    }
}
