/*
 * Keeps a Hijri year, a zero-based month and a day beside the inherited Gregorian Calendar, and
 * converts between them with threetenbp's HijrahChronology: the epoch day on the way in, a
 * HijrahDate on the way out. The constructor picks the zone and locale from option bits, reads the
 * calendar's date into the Hijri fields, then applies the week start. Month lengths, day of year
 * and year length come from the HijriTables arrays. The leap or common set is chosen by ((11 *
 * |year| + 14) % 30) < 11. Changes to year, month or day reach the backing calendar only through
 * syncToCalendar.
 */
package hijri;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.threeten.bp.LocalDate;
import org.threeten.bp.chrono.ChronoLocalDate;
import org.threeten.bp.chrono.HijrahChronology;
import org.threeten.bp.chrono.HijrahDate;
import org.threeten.bp.chrono.HijrahEra;
import org.threeten.bp.temporal.ChronoField;

import base.CalendarBase;

import model.CalendarDate;
import model.CalendarType;

/**
 * Hijri (Islamic/lunar) calendar. Implements the 12-month tabular calendar
 * with the 11-in-30 leap cycle and pre-computed cumulative day
 * tables. {@link #syncFromCalendar()} converts the backing calendar's
 * Gregorian date to Hijri; {@link #syncToCalendar()} converts Hijri back
 * to Gregorian.
 */
public final class HijriCalendar extends CalendarBase {

    /**
     * Calendar day constant for the first day of the week. Assigning it directly skips the
     * applyWeekStart call that setWeekStart makes.
     */
    public int weekStart = Calendar.SATURDAY;

    public HijriCalendar(final Locale locale, final int optFlags) {
        super(resolveZone(optFlags), resolveLocale(locale, optFlags));
        // Fills year, month and day from the backing calendar, so the object starts on that
        // calendar's current date.
        syncFromCalendar();
        // Field initializers have already run by this point, so applyWeekStart receives Saturday.
        applyWeekStart(weekStart);
    }

    // Bit 1 selects the default time zone; without it there is no zone.
    private static TimeZone resolveZone(final int opts) {
        TimeZone tz = null;
        if ((opts & 1) != 0) tz = TimeZone.getDefault();
        // With bit 1 clear, tz stays null and this throws NullPointerException. So flags 2 fail
        // construction, while flags 3 give the default zone and Arabic.
        return Objects.requireNonNull(tz, "timeZone");
    }

    // Bit 2 replaces the given locale with Arabic.
    private static java.util.Locale resolveLocale(final java.util.Locale locale, final int opts) {
        java.util.Locale l = locale;
        if ((opts & 2) != 0) l = new java.util.Locale("ar");
        // A null locale gets past this only when bit 2 replaces it; otherwise this throws
        // NullPointerException.
        return Objects.requireNonNull(l, "locale");
    }

    @Override
    public int getDayOfYear() {
        // Leap test on the absolute year: year 2 gives 36 % 30 = 6, below 11, so it is leap, while
        // year 1 gives 25 and is common. The day of month is added to the cumulative start of the
        // zero-based month.
        final boolean isLeap = ((11 * Math.abs(year) + 14) % 30) < 11;
        return (isLeap ? HijriTables.LEAP_MONTH_STARTS[month] : HijriTables.COMMON_MONTH_STARTS[month]) + day;
    }

    @Override
    public CalendarDate createDate(final int y, final int dayOfYear) {
        // Uses the same leap rule. The loop keeps the month i whose interval (starts[i],
        // starts[i+1]] holds dayOfYear, and the day is the offset past that month's start.
        final boolean isLeap = ((11 * Math.abs(y) + 14) % 30) < 11;
        final int[] starts = isLeap ? HijriTables.LEAP_MONTH_STARTS : HijriTables.COMMON_MONTH_STARTS;
        int m = 0;
        for (int i = 0, n = starts.length; i < n; i++) {
            if (dayOfYear > starts[i] && dayOfYear <= starts[i + 1]) m = i;
        }
        final int d = dayOfYear - starts[m];
        return new CalendarDate(y, m, d);
    }

    @Override
    public CalendarType getCalendarType() {
        return CalendarType.HIJRI;
    }

    @Override
    public int getWeekStart() {
        return weekStart;
    }

    @Override
    public int getDaysInMonth() {
        final boolean isLeap = ((11 * Math.abs(year) + 14) % 30) < 11;
        return isLeap ? HijriTables.LEAP_MONTH_LENGTHS[month] : HijriTables.COMMON_MONTH_LENGTHS[month];
    }

    @Override
    public String getMonthName() {
        final int idx = month;
        // Only language "ar" selects Arabic names; every other language uses the English table.
        return switch (Objects.requireNonNull(locale).getLanguage()) {
            case "ar" -> HijriTables.MONTH_NAMES_AR[idx];
            default -> HijriTables.MONTH_NAMES_EN[idx];
        };
    }

    @Override
    public String getWeekdayName() {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7). The switch below rotates it so
        // Saturday lands on 0 and Friday on 6.
        final int calDay = calendar.get(Calendar.DAY_OF_WEEK);

        final String[] names = switch (Objects.requireNonNull(locale).getLanguage()) {
            case "ar" -> HijriTables.WEEKDAY_NAMES_AR;
            default -> HijriTables.WEEKDAY_NAMES_EN;
        };

        // The name tables start with Saturday.
        return names[switch (calDay) {
            case Calendar.SUNDAY -> 1;
            case Calendar.MONDAY -> 2;
            case Calendar.TUESDAY -> 3;
            case Calendar.WEDNESDAY -> 4;
            case Calendar.THURSDAY -> 5;
            case Calendar.FRIDAY -> 6;
            case Calendar.SATURDAY -> 0;
            default -> throw new IllegalArgumentException();
        }];
    }

    @Override
    public void syncFromCalendar() {
        final Calendar c = calendar;
        // Calendar.MONTH is zero-based while LocalDate expects 1 to 12, hence the +1.
        final LocalDate gregorianDate = LocalDate.of(
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH)
        );

        // Convert to a Hijri date through the epoch day.
        final ChronoLocalDate hijriDate;
        if ((Object) gregorianDate instanceof HijrahDate) {
            hijriDate = (HijrahDate) (Object) gregorianDate;
        } else {
            // The epoch day is a day count shared by both chronologies, so it carries the same day
            // across.
            hijriDate = HijrahChronology.INSTANCE.dateEpochDay(gregorianDate.getLong(ChronoField.EPOCH_DAY));
        }

        int newYear = hijriDate.get(ChronoField.YEAR);
        // The month is stored zero-based so it can index the HijriTables arrays directly. YEAR is
        // the proleptic year, which is 0 or below before the AH era.
        int newMonth = hijriDate.get(ChronoField.MONTH_OF_YEAR) - 1;
        int newDay = hijriDate.get(ChronoField.DAY_OF_MONTH);
        year = newYear;
        month = newMonth;
        day = newDay;
    }

    @Override
    public int getMonthLength(final int year, final int month) {
        // Same lookup as getDaysInMonth, but for any year and zero-based month. A negative year is
        // tested by its absolute value, so -2 behaves like 2.
        final boolean isLeap = ((11 * Math.abs(year) + 14) % 30) < 11;
        return isLeap ? HijriTables.LEAP_MONTH_LENGTHS[month] : HijriTables.COMMON_MONTH_LENGTHS[month];
    }

    @Override
    public void setWeekStart(final int weekStart) {
        this.weekStart = weekStart;
        // Passes the value on to the base class, as the constructor does.
        applyWeekStart(weekStart);
    }

    @Override
    public void syncToCalendar() {
        final int hYear = year;
        final int hMonth = month + 1; // Convert from 0-indexed to 1-indexed
        final int hDay = day;

        // Proleptic years 1 and up are AH. Years 0 and below become BEFORE_AH with year-of-era 1 -
        // hYear, so 0 becomes 1 and -1 becomes 2, mirroring the proleptic YEAR read in
        // syncFromCalendar.
        final HijrahDate hijriDate = hYear >= 1
                ? HijrahChronology.INSTANCE.date(HijrahEra.AH, hYear, hMonth, hDay)
                : HijrahChronology.INSTANCE.date(HijrahEra.BEFORE_AH, 1 - hYear, hMonth, hDay);

        final LocalDate gregorianDate = LocalDate.from(hijriDate);

        // Only the year, month and day of the calendar are set; its time-of-day fields keep their
        // values.
        calendar.set(
                gregorianDate.get(ChronoField.YEAR),
                gregorianDate.get(ChronoField.MONTH_OF_YEAR) - 1, // Gregorian months are 1-indexed in ISO
                gregorianDate.get(ChronoField.DAY_OF_MONTH)
        );
    }

    @Override
    public int getYearLength(final int year) {
        final int[] starts = ((11 * Math.abs(year) + 14) % 30) < 11
                ? HijriTables.LEAP_MONTH_STARTS
                : HijriTables.COMMON_MONTH_STARTS;
        // Entry 12 is the cumulative count after the twelfth month, which is the length of the
        // year.
        return starts[12];
    }

    @Override
    public Map<Integer, Integer> getLeapCycles() {
        // Both maps are rebuilt on every call and use the same keys: 3, 4, 5, 6 and 8.
        return MapsKt.mapOf(new Pair[] {
                new Pair(3, 52), new Pair(4, 6), new Pair(5, 30),
                new Pair(6, 355), new Pair(8, 5)
        });
    }

    @Override
    public Map<Integer, Integer> getLeapYearOffsets() {
        return MapsKt.mapOf(new Pair[] {
                new Pair(3, 1), new Pair(4, 0), new Pair(5, 1),
                new Pair(6, 1), new Pair(8, 1)
        });
    }
}
