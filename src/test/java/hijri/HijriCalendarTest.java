/*
 * Converts between the Gregorian calendar held in HijriCalendar.calendar and the year, month and
 * day fields, in both directions. syncFromCalendar reads the Gregorian value into the Hijri
 * fields, and syncToCalendar writes them back. Months are 0-based throughout. A second test checks
 * year and month lengths in a leap and a common year, and checks that createDate maps a day of the
 * year back to a date.
 */
package hijri;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class HijriCalendarTest {

    @Test
    public void gregorianDateConvertsToHijriAndBack() {
        HijriCalendar hijri = new HijriCalendar(Locale.ENGLISH, 1);
        hijri.calendar.set(2023, Calendar.MARCH, 23);
        hijri.syncFromCalendar();

        // 23 March 2023 is 1 Ramadan 1444, the 9th month held 0-based.
        assertEquals(1444, hijri.year);
        assertEquals(8, hijri.month);
        assertEquals(1, hijri.day);
        assertEquals("Ramadan", hijri.getMonthName());
        assertEquals("Thursday", hijri.getWeekdayName());
        // 237 is one more than the 236 days in months 0 to 7, so day 1 of month 8 follows them.
        assertEquals(237, hijri.getDayOfYear());

        hijri.year = 1445;
        hijri.month = 0;
        hijri.day = 1;
        // Only the fields are set here; the Gregorian calendar changes once syncToCalendar runs.
        hijri.syncToCalendar();
        assertEquals(2023, hijri.calendar.get(Calendar.YEAR));
        assertEquals(Calendar.JULY, hijri.calendar.get(Calendar.MONTH));
        assertEquals(19, hijri.calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void leapYearHasThirtyDayLastMonthAndDayOfYearMapsBack() {
        HijriCalendar hijri = new HijriCalendar(Locale.ENGLISH, 1);
        // 1445: (11 * 1445 + 14) % 30 = 9 < 11, a leap year; 1444 gives 28, a common year.
        assertEquals(355, hijri.getYearLength(1445));
        assertEquals(354, hijri.getYearLength(1444));
        // The extra leap day goes to the last month, index 11: 30 days here against 29 in the
        // common year.
        assertEquals(30, hijri.getMonthLength(1445, 11));
        assertEquals(29, hijri.getMonthLength(1444, 11));
        // 355, the full length of the leap year, lands on day 30 of month 11.
        assertEquals(new model.CalendarDate(1445, 11, 30), hijri.createDate(1445, 355));
        // The inverse of the day-of-year check above: day 237 of 1444 gives month 8, day 1.
        assertEquals(new model.CalendarDate(1444, 8, 1), hijri.createDate(1444, 237));
    }
}
