// Stand-in for the PrimeDatePicker library (com.aminography.primedatepicker): turns a day into the
// text of a label (the week-day header).
package com.aminography.primedatepicker.common;

import com.aminography.primecalendar.PrimeCalendar;

public interface LabelFormatter {
    String format(PrimeCalendar calendar);
}
