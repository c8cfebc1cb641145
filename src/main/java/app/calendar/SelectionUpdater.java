/*
 * Writes one stored pick into a calendar view, chosen by the ordinal of selectionMode, as a
 * one-argument Kotlin function object. Ordinal 0 sets the single day, 1 the range start, 2 the
 * range end and 3 the multiple-days list; any other ordinal changes nothing. A new range start
 * clears an existing end that falls before it. A non-null range end is applied only when a start
 * is already picked and the end is not before that start. The shared BooleanRef is set to true
 * whenever a value is written.
 */
package app.calendar;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;

import kotlin.Unit;

import com.aminography.primecalendar.PrimeCalendar;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import selection.SelectionMode;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SelectionUpdater extends Lambda implements Function1 {
    public final PrimeCalendarView calendarView;
    public final Ref.BooleanRef changeFlag;
    /**
     * May be null, in which case ordinal 3 writes an empty list instead.
     */
    public final List<PrimeCalendar> multipleDays;
    public final PrimeCalendar rangeEnd;
    public final PrimeCalendar rangeStart;
    public final SelectionMode selectionMode;
    public final PrimeCalendar singleDay;

    public SelectionUpdater(PrimeCalendarView calendarView, SelectionMode selectionMode, PrimeCalendar singleDay, Ref.BooleanRef changeTracker, PrimeCalendar rangeStart, PrimeCalendar rangeEnd, List<PrimeCalendar> multipleDays) {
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
        // Branching uses the position of the constants in SelectionMode, so reordering that enum
        // changes which pick is applied.
        int ordinal = this.selectionMode.ordinal();
        Ref.BooleanRef changeTracker = this.changeFlag;
        PrimeCalendarView calendarView = this.calendarView;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        List<PrimeCalendar> list = this.multipleDays;
                        // Replacing null with a fresh empty list means the view always receives a
                        // list, and this case clears any multiple picks.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        calendarView.setPickedMultipleDaysList(list);
                        changeTracker.element = true;
                    }
                } else {
                    PrimeCalendar rangeEnd = this.rangeEnd;
                    if (rangeEnd != null) {
                        // With a non-null end but no start picked yet, nothing is written and the
                        // flag is left as it was.
                        if (calendarView.getPickedRangeStartCalendar() != null) {
                            PrimeCalendar pickedRangeStartCalendar = calendarView.getPickedRangeStartCalendar();
                            if (pickedRangeStartCalendar != null) {
                                // Accepts an end in a later year, a later month of the same year,
                                // or the same month on the same or a later day. For example, a
                                // start on day 12 and an end on day 9 of the same month is
                                // rejected, and the flag stays unchanged.
                                if (rangeEnd.getYear() >= pickedRangeStartCalendar.getYear() && (rangeEnd.getYear() != pickedRangeStartCalendar.getYear() || rangeEnd.getMonth() >= pickedRangeStartCalendar.getMonth())) {
                                    if (!(rangeEnd.getYear() == pickedRangeStartCalendar.getYear() && rangeEnd.getMonth() == pickedRangeStartCalendar.getMonth() && rangeEnd.getDayOfMonth() < pickedRangeStartCalendar.getDayOfMonth())) {
                                        calendarView.setPickedRangeEndCalendar(rangeEnd);
                                        changeTracker.element = true;
                                    }
                                }
                            } else {
                                calendarView.setPickedRangeEndCalendar(rangeEnd);
                                changeTracker.element = true;
                            }
                        } else {
                            return Unit.INSTANCE;
                        }
                    } else {
                        // A null end is always written, which clears the range end and counts as a
                        // change.
                        calendarView.setPickedRangeEndCalendar(rangeEnd);
                        changeTracker.element = true;
                    }
                }
            } else {
                // The stored start is written even when null, which clears the range start.
                PrimeCalendar rangeStart = this.rangeStart;
                if (rangeStart != null) {
                    PrimeCalendar pickedRangeEndCalendar = calendarView.getPickedRangeEndCalendar();
                    if (pickedRangeEndCalendar != null) {
                        // A start after the picked end would invert the range, so the end is
                        // cleared first. For example, an end on day 5 and a new start on day 8 of
                        // the same month leaves only the start.
                        if (rangeStart.getYear() > pickedRangeEndCalendar.getYear() || (rangeStart.getYear() == pickedRangeEndCalendar.getYear() && rangeStart.getMonth() > pickedRangeEndCalendar.getMonth()) || (rangeStart.getYear() == pickedRangeEndCalendar.getYear() && rangeStart.getMonth() == pickedRangeEndCalendar.getMonth() && rangeStart.getDayOfMonth() > pickedRangeEndCalendar.getDayOfMonth())) {
                            calendarView.setPickedRangeEndCalendar(null);
                        }
                    }
                }
                calendarView.setPickedRangeStartCalendar(rangeStart);
                changeTracker.element = true;
            }
        } else {
            // Written even when null, which clears the single-day pick.
            calendarView.setPickedSingleDayCalendar(this.singleDay);
            changeTracker.element = true;
        }
        return Unit.INSTANCE;
    }
}
