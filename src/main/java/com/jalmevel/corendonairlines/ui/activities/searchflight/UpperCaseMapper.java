package com.jalmevel.corendonairlines.ui.activities.searchflight;

import com.aminography.primecalendar.PrimeCalendar;
import com.aminography.primedatepicker.common.LabelFormatter;

/**
 * Week-day labels of the calendar: the day's short week-day name in upper case, using the default
 * locale.
 */
public final class UpperCaseMapper implements LabelFormatter {
    @Override
    public final String format(PrimeCalendar obj) {
        int defaultWay = CalendarView.DEFAULT_WAY;
        return obj.getWeekDayNameShort().toUpperCase();
    }
}
