/*
 * Immutable date value compared field by field. hashCode mixes the same three fields, so equal
 * dates always hash equally.
 */
package model;

/**
 * A date in some calendar system: year, month (0-based) and day of month (1-based).
 */
public final class CalendarDate {
    public final int year;
    public final int month;
    public final int dayOfMonth;

    public CalendarDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && dayOfMonth == other.dayOfMonth;
    }

    @Override
    public int hashCode() {
        // For year 1, month 2, day 3: (1*31+2)*31+3 = 1026.
        return (year * 31 + month) * 31 + dayOfMonth;
    }

    @Override
    public String toString() {
        // Prints the month 1-based, so year 1, month 2, day 3 prints as 1/3/3.
        return year + "/" + (month + 1) + "/" + dayOfMonth;
    }
}
