package app.calendar;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;

import core.VoidValue;

import dates.CalendarDay;

import functions.DateFilter;

import java.util.ArrayList;
import java.util.List;

import selection.SelectionMode;

import support.BaseLambda;
import support.ChangeTracker;

/**
 * Writes one stored pick into the view, chosen by SelectionMode ordinal: 0 single day, 1 range
 * start, 2 range end, 3 multiple days. Other ordinals change nothing, so reordering SelectionMode
 * changes the behaviour.
 */
public final class SelectionUpdater extends BaseLambda implements DateFilter {
    public final PrimeCalendarView calendarView;
    public final ChangeTracker changeFlag;
    public final List<CalendarDay> multipleDays;
    public final CalendarDay rangeEnd;
    public final CalendarDay rangeStart;
    public final SelectionMode selectionMode;
    public final CalendarDay singleDay;

    public SelectionUpdater(PrimeCalendarView calendarView, SelectionMode selectionMode, CalendarDay singleDay, ChangeTracker changeTracker, CalendarDay rangeStart, CalendarDay rangeEnd, List<CalendarDay> multipleDays) {
        super(1);
        this.calendarView = calendarView;
        this.selectionMode = selectionMode;
        this.singleDay = singleDay;
        this.changeFlag = changeTracker;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.multipleDays = multipleDays;
    }

    // Applies the stored pick that belongs to the current selection mode.
    @Override
    public final Object invoke(Object obj) {
        int ordinal = this.selectionMode.ordinal();
        ChangeTracker changeTracker = this.changeFlag;
        PrimeCalendarView calendarView = this.calendarView;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        List<CalendarDay> list = this.multipleDays;
                        if (list == null) {
                            // A null list becomes an empty one, so the view's multiple picks are
                            // cleared rather than set to null.
                            list = new ArrayList<>();
                        }
                        calendarView.setPickedMultipleDaysList(list);
                        changeTracker.changed = true;
                    }
                } else {
                    CalendarDay rangeEnd = this.rangeEnd;
                    if (rangeEnd != null) {
                        // A new end is applied only when a start is already picked. Otherwise
                        // nothing changes and the flag stays untouched.
                        if (calendarView.getPickedRangeStartCalendar() != null) {
                            CalendarDay pickedRangeStartCalendar = calendarView.getPickedRangeStartCalendar();
                            if (pickedRangeStartCalendar != null) {
                                // The end is accepted if it is not before the start, and a tie
                                // counts. Start (5,3,10) accepts end (5,3,10) but silently ignores
                                // end (5,3,9).
                                if (rangeEnd.year >= pickedRangeStartCalendar.year && (rangeEnd.year != pickedRangeStartCalendar.year || rangeEnd.month >= pickedRangeStartCalendar.month)) {
                                    if (!(rangeEnd.year == pickedRangeStartCalendar.year && rangeEnd.month == pickedRangeStartCalendar.month && rangeEnd.day < pickedRangeStartCalendar.day)) {
                                        calendarView.setPickedRangeEndCalendar(rangeEnd);
                                        changeTracker.changed = true;
                                    }
                                }
                            } else {
                                calendarView.setPickedRangeEndCalendar(rangeEnd);
                                changeTracker.changed = true;
                            }
                        } else {
                            return VoidValue.INSTANCE;
                        }
                    } else {
                        // A null end always clears the picked end, whatever the start is.
                        calendarView.setPickedRangeEndCalendar(rangeEnd);
                        changeTracker.changed = true;
                    }
                }
            } else {
                CalendarDay rangeStart = this.rangeStart;
                if (rangeStart != null) {
                    CalendarDay pickedRangeEndCalendar = calendarView.getPickedRangeEndCalendar();
                    if (pickedRangeEndCalendar != null) {
                        // A new start after the current end drops that end so the range stays
                        // ordered. A null start keeps the end.
                        if (rangeStart.year > pickedRangeEndCalendar.year || (rangeStart.year == pickedRangeEndCalendar.year && rangeStart.month > pickedRangeEndCalendar.month) || (rangeStart.year == pickedRangeEndCalendar.year && rangeStart.month == pickedRangeEndCalendar.month && rangeStart.day > pickedRangeEndCalendar.day)) {
                            calendarView.setPickedRangeEndCalendar(null);
                        }
                    }
                }
                // Set even when rangeStart is null, which clears the start.
                calendarView.setPickedRangeStartCalendar(rangeStart);
                changeTracker.changed = true;
            }
        } else {
            calendarView.setPickedSingleDayCalendar(this.singleDay);
            changeTracker.changed = true;
        }
        return VoidValue.INSTANCE;
    }
}
