// Stand-in for the PrimeCalendar library (com.aminography.primecalendar): the Gregorian calendar.
package com.aminography.primecalendar.civil;

import com.aminography.primecalendar.PrimeCalendar;
import com.aminography.primecalendar.common.CalendarType;

public class CivilCalendar extends PrimeCalendar {
    @Override
    public CalendarType getCalendarType() {
        return CalendarType.CIVIL;
    }
}
