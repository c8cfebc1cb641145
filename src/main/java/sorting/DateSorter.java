/*
 * Natural DateTime order; kind is kept for the caller and is not used by compare.
 */
package sorting;

import java.util.Comparator;

import org.joda.time.DateTime;

/**
 * Orders flight dates from the earliest to the latest; kind only tells which list it sorts
 * (10 outbound dates, 11 return dates).
 */
public final class DateSorter implements Comparator<DateTime> {
    public final int kind;

    public DateSorter(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(DateTime first, DateTime second) {
        // Joda's compareTo orders by instant, so the same moment expressed in two time zones
        // compares as equal.
        return first.compareTo(second);
    }
}
