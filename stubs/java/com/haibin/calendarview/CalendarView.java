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
        /** A day outside the range set by setRange was asked for. */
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
    private long mMinDate = Long.MIN_VALUE;
    private long mMaxDate = Long.MAX_VALUE;

    public CalendarView(Context context) {
        this(context, null);
    }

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
        mPlatform.setOnDateChangeListener((view, year, month, dayOfMonth) -> select(year, month + 1, dayOfMonth, true));
        showMarks();
    }

    private static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static long millis(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    private static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    /** The selected day, with its scheme if it is marked. */
    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    /** Only days from min to max (months 1..12) can be picked. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinDate = millis(minYear, minMonth, minDay);
        mMaxDate = millis(maxYear, maxMonth, maxDay);
        mPlatform.setMinDate(mMinDate);
        mPlatform.setMaxDate(mMaxDate);
    }

    /** Shows and selects the day (month 1..12), reporting it with isClick false. */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        Calendar c = of(year, month, day);
        long time = millis(year, month, day);
        if (time < mMinDate || time > mMaxDate) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(c);
            return;
        }
        if (mSchemes.containsKey(c.toString())) {
            c = mSchemes.get(c.toString());
        }
        boolean monthChanged = year != mSelected.getYear() || month != mSelected.getMonth();
        mSelected = c;
        if (!isClick) {
            mPlatform.setDate(time, false, true);
        }
        if (monthChanged) {
            showMarks();
            if (mMonthListener != null) mMonthListener.onMonthChange(year, month);
        }
        if (mSelectListener != null) mSelectListener.onCalendarSelect(c, isClick);
    }

    /** Replaces the marked days; keys are Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) mSchemes.putAll(schemes);
        showMarks();
    }

    public void addSchemeDate(Calendar calendar) {
        mSchemes.put(calendar.toString(), calendar);
        showMarks();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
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
