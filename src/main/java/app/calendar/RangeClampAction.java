/*
 * Keeps a calendar view's picked dates on one side of a boundary day, as a one-argument Kotlin
 * function object. In mode 0, a single day or range end later than targetDay is pulled back to it,
 * and a range start later than it clears the whole range. In any other mode, a single day or range
 * start earlier than targetDay is pushed forward to it, and a range end earlier than it clears the
 * whole range. Dates are compared by year, then month, then day of month. Each change sets the
 * shared BooleanRef, so the caller can check it after invoking.
 */
package app.calendar;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;

import kotlin.Unit;

import com.aminography.primecalendar.PrimeCalendar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RangeClampAction extends Lambda implements Function1 {
    public final PrimeCalendarView calendarView;
    /**
     * Shared with the creator, and only ever set to true here, so the caller must reset it to
     * false before invoking if it wants to learn whether this run changed anything.
     */
    public final Ref.BooleanRef changeFlag;
    public final int mode;
    /**
     * When null, every comparison fails and the view is left untouched.
     */
    public final PrimeCalendar targetDay;

    public RangeClampAction(PrimeCalendarView calendarView, PrimeCalendar targetDay, Ref.BooleanRef changeFlag, int mode) {
        // Declares an arity of one for Kotlin's Lambda base class, matching the single view
        // argument to invoke.
        super(1);
        this.mode = mode;
        this.calendarView = calendarView;
        this.targetDay = targetDay;
        this.changeFlag = changeFlag;
    }

    // Mode 0 pulls picked days after targetDay back to it; any other mode pushes picked days before it forward.
    public final void applyClamp(PrimeCalendarView view) {
        int mode = this.mode;
        PrimeCalendar calendarDay = this.targetDay;
        Ref.BooleanRef changeTracker = this.changeFlag;
        PrimeCalendarView calendarView = this.calendarView;
        switch (mode) {
            case 0:
                PrimeCalendar pickedSingleDayCalendar = calendarView.getPickedSingleDayCalendar();
                // The comparison runs year first, then month, then day. For example, same year and
                // month with a picked day of 12 and a target day of 9 is later, so the single day
                // becomes the target.
                if (pickedSingleDayCalendar != null && calendarDay != null && (pickedSingleDayCalendar.getYear() > calendarDay.getYear() || (pickedSingleDayCalendar.getYear() == calendarDay.getYear() && pickedSingleDayCalendar.getMonth() > calendarDay.getMonth()) || (pickedSingleDayCalendar.getYear() == calendarDay.getYear() && pickedSingleDayCalendar.getMonth() == calendarDay.getMonth() && pickedSingleDayCalendar.getDayOfMonth() > calendarDay.getDayOfMonth()))) {
                    calendarView.setPickedSingleDayCalendar(calendarDay);
                    changeTracker.element = true;
                }
                PrimeCalendar pickedRangeStartCalendar = calendarView.getPickedRangeStartCalendar();
                // A start past the bound cannot be clamped without breaking the range, so start
                // and end are both cleared.
                if (pickedRangeStartCalendar != null && calendarDay != null && (pickedRangeStartCalendar.getYear() > calendarDay.getYear() || (pickedRangeStartCalendar.getYear() == calendarDay.getYear() && pickedRangeStartCalendar.getMonth() > calendarDay.getMonth()) || (pickedRangeStartCalendar.getYear() == calendarDay.getYear() && pickedRangeStartCalendar.getMonth() == calendarDay.getMonth() && pickedRangeStartCalendar.getDayOfMonth() > calendarDay.getDayOfMonth()))) {
                    calendarView.setPickedRangeStartCalendar(null);
                    calendarView.setPickedRangeEndCalendar(null);
                    changeTracker.element = true;
                }
                // The end is fetched after the start check, so if that check just cleared the
                // range, this reads null and the end test is skipped.
                PrimeCalendar pickedRangeEndCalendar = calendarView.getPickedRangeEndCalendar();
                if (pickedRangeEndCalendar != null && calendarDay != null && (pickedRangeEndCalendar.getYear() > calendarDay.getYear() || (pickedRangeEndCalendar.getYear() == calendarDay.getYear() && pickedRangeEndCalendar.getMonth() > calendarDay.getMonth()) || (pickedRangeEndCalendar.getYear() == calendarDay.getYear() && pickedRangeEndCalendar.getMonth() == calendarDay.getMonth() && pickedRangeEndCalendar.getDayOfMonth() > calendarDay.getDayOfMonth()))) {
                    // An end past the bound is moved back onto targetDay, while a start at or
                    // before the bound is kept.
                    calendarView.setPickedRangeEndCalendar(calendarDay);
                    changeTracker.element = true;
                    break;
                }
                break;
            default:
                PrimeCalendar singleDay = calendarView.getPickedSingleDayCalendar();
                // Mirrors mode 0 with the comparisons flipped to earlier-than. For example, a
                // picked day of 3 against a target of 9 in the same month is moved forward to 9.
                if (singleDay != null && calendarDay != null && (singleDay.getYear() < calendarDay.getYear() || (singleDay.getYear() == calendarDay.getYear() && singleDay.getMonth() < calendarDay.getMonth()) || (singleDay.getYear() == calendarDay.getYear() && singleDay.getMonth() == calendarDay.getMonth() && singleDay.getDayOfMonth() < calendarDay.getDayOfMonth()))) {
                    calendarView.setPickedSingleDayCalendar(calendarDay);
                    changeTracker.element = true;
                }
                PrimeCalendar rangeStart = calendarView.getPickedRangeStartCalendar();
                // Unlike mode 0, an early start is moved onto targetDay rather than clearing the
                // range.
                if (rangeStart != null && calendarDay != null && (rangeStart.getYear() < calendarDay.getYear() || (rangeStart.getYear() == calendarDay.getYear() && rangeStart.getMonth() < calendarDay.getMonth()) || (rangeStart.getYear() == calendarDay.getYear() && rangeStart.getMonth() == calendarDay.getMonth() && rangeStart.getDayOfMonth() < calendarDay.getDayOfMonth()))) {
                    calendarView.setPickedRangeStartCalendar(calendarDay);
                    changeTracker.element = true;
                }
                // Read after the start may already have been moved. If the end is also before
                // targetDay, the range is cleared, which discards the start set just above.
                PrimeCalendar rangeEnd = calendarView.getPickedRangeEndCalendar();
                if (rangeEnd != null && calendarDay != null && (rangeEnd.getYear() < calendarDay.getYear() || (rangeEnd.getYear() == calendarDay.getYear() && rangeEnd.getMonth() < calendarDay.getMonth()) || (rangeEnd.getYear() == calendarDay.getYear() && rangeEnd.getMonth() == calendarDay.getMonth() && rangeEnd.getDayOfMonth() < calendarDay.getDayOfMonth()))) {
                    calendarView.setPickedRangeStartCalendar(null);
                    calendarView.setPickedRangeEndCalendar(null);
                    changeTracker.element = true;
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                applyClamp((PrimeCalendarView) obj);
                return Unit.INSTANCE;
            default:
                applyClamp((PrimeCalendarView) obj);
                return Unit.INSTANCE;
        }
    }
}
