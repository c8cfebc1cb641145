// Stand-in for the PrimeCalendar library (com.aminography.primecalendar): the kinds of calendar.
package com.aminography.primecalendar.common;

public enum CalendarType {
    CIVIL, PERSIAN, HIJRI, JAPANESE
}
