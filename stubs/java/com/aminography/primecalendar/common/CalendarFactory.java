// Stand-in for the PrimeCalendar library (com.aminography.primecalendar): makes a calendar of a
// kind, today's date; only the civil (Gregorian) calendar is available here.
package com.aminography.primecalendar.common;

import com.aminography.primecalendar.PrimeCalendar;
import com.aminography.primecalendar.civil.CivilCalendar;

public final class CalendarFactory {
    private CalendarFactory() {
    }

    public static PrimeCalendar newInstance(CalendarType type) {
        if (type != CalendarType.CIVIL) {
            throw new IllegalArgumentException("Only the civil calendar is available: " + type);
        }
        return new CivilCalendar();
    }
}
