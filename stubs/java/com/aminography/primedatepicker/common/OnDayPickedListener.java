// Stand-in for the PrimeDatePicker library (com.aminography.primedatepicker): told when a day is
// picked.
package com.aminography.primedatepicker.common;

import com.aminography.primecalendar.PrimeCalendar;

import java.util.List;

public interface OnDayPickedListener {
    void onDayPicked(PickType pickType, PrimeCalendar singleDay, PrimeCalendar startDay, PrimeCalendar endDay, List<PrimeCalendar> multipleDays);
}
