// Stand-in for CalendarView (com.haibin.calendarview): one day (month 1..12) and its mark (scheme).
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** A marked day is listed by its number; the mark's text is not shown. */
    public void setScheme(String scheme) {
    }

    /** A marked day is listed by its number; the mark's colour is not shown. */
    public void setSchemeColor(int schemeColor) {
    }

    /** yyyyMMdd, the key of the day in the scheme map. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
