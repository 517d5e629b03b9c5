// Stand-in for CalendarView (com.haibin.calendarview): Android's own android.widget.CalendarView in a
// FrameLayout, with day selection and month change reported as Calendar beans. Marked (scheme) days
// are kept in a map and listed under the month grid, since the platform view cannot draw per-day dots.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /** Not called: every day can be picked. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final android.widget.CalendarView mPlatform;
    private final TextView mMarks;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;
    private Calendar mSelected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mPlatform = new android.widget.CalendarView(context);
        column.addView(mPlatform, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMarks = new TextView(context);
        mMarks.setGravity(Gravity.CENTER);
        column.addView(mMarks, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSelected = today();
        mPlatform.setOnDateChangeListener((view, year, month, dayOfMonth) -> select(year, month + 1, dayOfMonth));
        showMarks();
    }

    private static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** The selected day. */
    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    /** The user picked the day (month 1..12). */
    private void select(int year, int month, int day) {
        Calendar c = of(year, month, day);
        boolean monthChanged = year != mSelected.getYear() || month != mSelected.getMonth();
        mSelected = c;
        if (monthChanged) {
            showMarks();
            if (mMonthListener != null) mMonthListener.onMonthChange(year, month);
        }
        if (mSelectListener != null) mSelectListener.onCalendarSelect(c, true);
    }

    /** Replaces the marked days; keys are Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) mSchemes.putAll(schemes);
        showMarks();
    }

    public Map<String, Calendar> getSchemeDate() {
        return mSchemes;
    }

    /** Lists the marked days of the shown month under the grid, e.g. "● 3  5  12". */
    private void showMarks() {
        StringBuilder days = new StringBuilder();
        for (Calendar c : new TreeMap<>(mSchemes).values()) {
            if (c.getYear() == mSelected.getYear() && c.getMonth() == mSelected.getMonth()) {
                days.append(days.length() == 0 ? "● " : "  ").append(c.getDay());
            }
        }
        mMarks.setText(days);
        mMarks.setVisibility(days.length() == 0 ? GONE : VISIBLE);
    }
}
