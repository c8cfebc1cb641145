/*
 * Abstract base for a calendar system. Subclasses convert between their own year, month and day
 * fields and a GregorianCalendar that holds the actual instant, and supply month and year lengths,
 * names and leap tables for their system. The fields and the backing calendar are separate state,
 * so after changing one side the matching sync method must run before the other side is read.
 */
package base;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import model.CalendarDate;
import model.CalendarType;

/**
 * A calendar system laid over a Gregorian {@link #calendar}: year, month (0-based) and day hold the
 * date in the subclass's own system, syncFromCalendar fills them from the backing calendar and
 * syncToCalendar writes them back.
 */
public abstract class CalendarBase {

    public final Calendar calendar;
    public final Locale locale;
    public int year;
    public int month;
    public int day;

    public CalendarBase(TimeZone timeZone, Locale locale) {
        this.locale = locale;
        // The backing calendar is always Gregorian, whatever system a subclass models, and uses
        // the given zone and locale.
        this.calendar = new GregorianCalendar(timeZone, locale);
    }

    /**
     * Makes the backing calendar count weeks from weekStart (a Calendar day constant).
     */
    public void applyWeekStart(int weekStart) {
        // Changes only the Gregorian calendar's week numbering; the subclass's own fields are
        // untouched.
        calendar.setFirstDayOfWeek(weekStart);
    }

    public abstract int getDayOfYear();

    public abstract CalendarDate createDate(int year, int dayOfYear);

    public abstract CalendarType getCalendarType();

    public abstract int getWeekStart();

    public abstract void setWeekStart(int weekStart);

    public abstract int getDaysInMonth();

    public abstract String getMonthName();

    public abstract String getWeekdayName();

    public abstract void syncFromCalendar();

    public abstract void syncToCalendar();

    public abstract int getMonthLength(int year, int month);

    public abstract int getYearLength(int year);

    public abstract Map<Integer, Integer> getLeapCycles();

    public abstract Map<Integer, Integer> getLeapYearOffsets();
}
