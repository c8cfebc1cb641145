// Stand-in for the PrimeCalendar library (com.aminography.primecalendar), which no reachable
// registry serves: a calendar date (year, zero-based month, day of month) on a java.util.Calendar.
package com.aminography.primecalendar;

import com.aminography.primecalendar.common.CalendarType;

import java.util.Calendar;
import java.util.Locale;

public abstract class PrimeCalendar implements Comparable<PrimeCalendar> {

    protected final Calendar calendar = Calendar.getInstance();

    public abstract CalendarType getCalendarType();

    public void setDate(int year, int month, int dayOfMonth) {
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** Zero-based, January is 0. */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public String getWeekDayNameShort() {
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public void addDays(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    /**
     * Returns a copy of the backing java.util.Calendar, so changing it leaves this date as it was;
     * in the PrimeCalendar library, toCivil gives a CivilCalendar instead.
     */
    public Calendar toCivil() {
        return (Calendar) calendar.clone();
    }

    public boolean sameDay(PrimeCalendar other) {
        return other != null && getYear() == other.getYear() && getMonth() == other.getMonth() && getDayOfMonth() == other.getDayOfMonth();
    }

    @Override
    public int compareTo(PrimeCalendar other) {
        return Long.compare(getTimeInMillis(), other.getTimeInMillis());
    }

    @Override
    public String toString() {
        return getYear() + "-" + (getMonth() + 1) + "-" + getDayOfMonth();
    }
}
