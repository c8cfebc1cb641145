package app.calendar;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;

import core.VoidValue;

import dates.CalendarDay;

import functions.DateFilter;

import support.BaseLambda;
import support.ChangeTracker;

/**
 * Clamps the view's picked single day and picked range against targetDay. Mode 0 treats targetDay
 * as an upper bound; any other mode treats it as a lower bound. Each change sets
 * changeFlag.changed, and the flag is never reset here. A null targetDay changes nothing.
 */
public final class RangeClampAction extends BaseLambda implements DateFilter {
    public final PrimeCalendarView calendarView;
    public final ChangeTracker changeFlag;
    public final int mode;
    public final CalendarDay targetDay;

    public RangeClampAction(PrimeCalendarView calendarView, CalendarDay targetDay, ChangeTracker changeFlag, int mode) {
        super(1);
        this.mode = mode;
        this.calendarView = calendarView;
        this.targetDay = targetDay;
        this.changeFlag = changeFlag;
    }

    // Mode 0 pulls picked days after targetDay back to it; any other mode pushes picked days before it forward.
    public final void applyClamp(PrimeCalendarView view) {
        int mode = this.mode;
        CalendarDay calendarDay = this.targetDay;
        ChangeTracker changeTracker = this.changeFlag;
        PrimeCalendarView calendarView = this.calendarView;
        switch (mode) {
            case 0:
                CalendarDay pickedSingleDayCalendar = calendarView.getPickedSingleDayCalendar();
                // Dates compare by year, then month, then day. For example (10,3,1) is after
                // (10,2,28) because the years tie and month 3 > 2.
                if (pickedSingleDayCalendar != null && calendarDay != null && (pickedSingleDayCalendar.year > calendarDay.year || (pickedSingleDayCalendar.year == calendarDay.year && pickedSingleDayCalendar.month > calendarDay.month) || (pickedSingleDayCalendar.year == calendarDay.year && pickedSingleDayCalendar.month == calendarDay.month && pickedSingleDayCalendar.day > calendarDay.day))) {
                    calendarView.setPickedSingleDayCalendar(calendarDay);
                    changeTracker.changed = true;
                }
                CalendarDay pickedRangeStartCalendar = calendarView.getPickedRangeStartCalendar();
                if (pickedRangeStartCalendar != null && calendarDay != null && (pickedRangeStartCalendar.year > calendarDay.year || (pickedRangeStartCalendar.year == calendarDay.year && pickedRangeStartCalendar.month > calendarDay.month) || (pickedRangeStartCalendar.year == calendarDay.year && pickedRangeStartCalendar.month == calendarDay.month && pickedRangeStartCalendar.day > calendarDay.day))) {
                    // If the start is past the bound, the end is too, so the whole range is
                    // cleared. The end check below then sees null and does nothing.
                    calendarView.setPickedRangeStartCalendar(null);
                    calendarView.setPickedRangeEndCalendar(null);
                    changeTracker.changed = true;
                }
                CalendarDay pickedRangeEndCalendar = calendarView.getPickedRangeEndCalendar();
                if (pickedRangeEndCalendar != null && calendarDay != null && (pickedRangeEndCalendar.year > calendarDay.year || (pickedRangeEndCalendar.year == calendarDay.year && pickedRangeEndCalendar.month > calendarDay.month) || (pickedRangeEndCalendar.year == calendarDay.year && pickedRangeEndCalendar.month == calendarDay.month && pickedRangeEndCalendar.day > calendarDay.day))) {
                    // Only the end is past the bound, and the start is already within it, so
                    // pinning the end keeps start <= end.
                    calendarView.setPickedRangeEndCalendar(calendarDay);
                    changeTracker.changed = true;
                    break;
                }
                break;
            default:
                CalendarDay singleDay = calendarView.getPickedSingleDayCalendar();
                if (singleDay != null && calendarDay != null && (singleDay.year < calendarDay.year || (singleDay.year == calendarDay.year && singleDay.month < calendarDay.month) || (singleDay.year == calendarDay.year && singleDay.month == calendarDay.month && singleDay.day < calendarDay.day))) {
                    calendarView.setPickedSingleDayCalendar(calendarDay);
                    changeTracker.changed = true;
                }
                CalendarDay rangeStart = calendarView.getPickedRangeStartCalendar();
                if (rangeStart != null && calendarDay != null && (rangeStart.year < calendarDay.year || (rangeStart.year == calendarDay.year && rangeStart.month < calendarDay.month) || (rangeStart.year == calendarDay.year && rangeStart.month == calendarDay.month && rangeStart.day < calendarDay.day))) {
                    // A start before the lower bound moves up to it. This runs before the end
                    // check.
                    calendarView.setPickedRangeStartCalendar(calendarDay);
                    changeTracker.changed = true;
                }
                CalendarDay rangeEnd = calendarView.getPickedRangeEndCalendar();
                if (rangeEnd != null && calendarDay != null && (rangeEnd.year < calendarDay.year || (rangeEnd.year == calendarDay.year && rangeEnd.month < calendarDay.month) || (rangeEnd.year == calendarDay.year && rangeEnd.month == calendarDay.month && rangeEnd.day < calendarDay.day))) {
                    // An end before the bound cannot follow a start that is now at or after the
                    // bound, so the range is cleared.
                    calendarView.setPickedRangeStartCalendar(null);
                    calendarView.setPickedRangeEndCalendar(null);
                    changeTracker.changed = true;
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches do the same work. Mode only takes effect inside applyClamp.
        switch (this.mode) {
            case 0:
                applyClamp((PrimeCalendarView) obj);
                return VoidValue.INSTANCE;
            default:
                applyClamp((PrimeCalendarView) obj);
                return VoidValue.INSTANCE;
        }
    }
}
