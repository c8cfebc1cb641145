/*
 * Stream filter that picks the calendar entry for one date. Modes 0 and 2 match a DayPrice whose
 * dateOfDay equals the date. Every other mode matches a MonthPrice with the same year and month.
 * MonthlyPricesResponseHandler pairs it with IndexOfFunction to find where the departure or return
 * date sits in the day and month lists.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import com.jalmevel.corendonairlines.model.calendar.DayPrice;
import com.jalmevel.corendonairlines.model.calendar.MonthPrice;

import java.util.function.Predicate;

import org.joda.time.DateTime;

public final class DatePredicate implements Predicate {
    /**
     * Chooses the comparison in test: 0 and 2 compare days, and any other value compares months.
     */
    public final int type;
    public final DateTime date;

    public DatePredicate(DateTime dateTime, int type) {
        this.type = type;
        this.date = dateTime;
    }

    @Override
    public final boolean test(Object obj) {
        int type = this.type;
        DateTime dateTime = this.date;
        boolean matches = false;

        switch (type) {
            case 0: {
                // The cast throws ClassCastException if the mode does not match the element type
                // of the streamed list.
                DayPrice dayPrice = (DayPrice) obj;
                int defaultPosition = MonthlyPricesActivity.DEFAULT_POSITION;
                // Entries with a non-positive dayNumber are rejected before the date check. Joda
                // equals also needs the same instant and chronology, so the same calendar day at
                // another time of day does not match.
                if (dayPrice.dayNumber > 0 && dayPrice.dateOfDay.equals(dateTime)) {
                    matches = true;
                }

                return matches;
            }
            case 1: {
                MonthPrice monthPrice = (MonthPrice) obj;
                int defaultPosition = MonthlyPricesActivity.DEFAULT_POSITION;
                // Only year and month are compared, so any day in month 3 of a year matches the
                // MonthPrice with that year and month 3.
                if ((monthPrice.year == dateTime.getYear()) &&
                        (monthPrice.month == dateTime.getMonthOfYear())) {
                    matches = true;
                }

                return matches;
            }
            case 2: {
                DayPrice dayPrice = (DayPrice) obj;
                int defaultPosition = MonthlyPricesActivity.DEFAULT_POSITION;
                if (dayPrice.dayNumber > 0 && dayPrice.dateOfDay.equals(dateTime)) {
                    matches = true;
                }

                return matches;
            }
            default: {
                // Reached for mode 1 as well as 3 or any other value.
                MonthPrice monthPrice = (MonthPrice) obj;
                int defaultPosition = MonthlyPricesActivity.DEFAULT_POSITION;
                if ((monthPrice.year == dateTime.getYear()) &&
                        (monthPrice.month == dateTime.getMonthOfYear())) {
                    matches = true;
                }
                return matches;
            }
        }
    }
}
