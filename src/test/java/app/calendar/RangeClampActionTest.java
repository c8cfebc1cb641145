/*
 * Drives three selection edits on a real PrimeCalendarView under Robolectric, then checks the
 * picked days and the shared change flag. RangeClampAction takes the view, a bound day, a
 * BooleanRef and a kind: 0 acts as an upper bound and 1 as a lower bound. SelectionUpdater takes a
 * selection mode and a candidate day. Both are applied by invoke(view), and both set the flag to
 * true when something moved.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.aminography.primecalendar.PrimeCalendar;
import com.aminography.primecalendar.civil.CivilCalendar;
import com.aminography.primedatepicker.calendarview.PrimeCalendarView;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import selection.SelectionMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RangeClampActionTest {

    /**
     * Builds a CivilCalendar through setDate, so month is the index setDate takes; the tests only
     * compare days built the same way.
     */
    private static PrimeCalendar day(int year, int month, int dayOfMonth) {
        PrimeCalendar calendar = new CivilCalendar();
        calendar.setDate(year, month, dayOfMonth);
        return calendar;
    }

    private static PrimeCalendarView view() {
        return new PrimeCalendarView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anUpperBoundPullsTheSingleDayBackAndDropsARangeStartingAfterIt() {
        PrimeCalendarView view = view();
        view.setPickedSingleDayCalendar(day(2026, 2, 1));
        view.setPickedRangeStartCalendar(day(2026, 1, 28));
        view.setPickedRangeEndCalendar(day(2026, 2, 5));
        Ref.BooleanRef changed = new Ref.BooleanRef();

        // Kind 0 with bound 2026/1/27: the single day 2026/2/1 lies after it and is set to the
        // bound. The range starting 2026/1/28 is cleared at both ends rather than shortened.
        new RangeClampAction(view, day(2026, 1, 27), changed, 0).invoke(view);

        assertTrue(view.getPickedSingleDayCalendar().sameDay(day(2026, 1, 27)));
        assertNull(view.getPickedRangeStartCalendar());
        assertNull(view.getPickedRangeEndCalendar());
        assertTrue(changed.element);
    }

    @Test
    public void aLowerBoundMovesTheRangeStartUpAndKeepsAnEndAfterIt() {
        PrimeCalendarView view = view();
        view.setPickedRangeStartCalendar(day(2026, 0, 10));
        view.setPickedRangeEndCalendar(day(2026, 0, 20));
        Ref.BooleanRef changed = new Ref.BooleanRef();

        // Kind 1 with bound 2026/0/15: the start 2026/0/10 lies before it and moves up to the
        // bound. The end 2026/0/20 is already past the bound and stays.
        new RangeClampAction(view, day(2026, 0, 15), changed, 1).invoke(view);

        assertTrue(view.getPickedRangeStartCalendar().sameDay(day(2026, 0, 15)));
        assertTrue(view.getPickedRangeEndCalendar().sameDay(day(2026, 0, 20)));
        assertTrue(changed.element);
    }

    @Test
    public void aRangeEndBeforeThePickedStartIsIgnored() {
        PrimeCalendarView view = view();
        view.setPickedRangeStartCalendar(day(2026, 4, 10));
        Ref.BooleanRef changed = new Ref.BooleanRef();

        // An end one day before the picked start is rejected: no end is stored, and the flag stays
        // at BooleanRef's default of false.
        new SelectionUpdater(view, SelectionMode.RANGE_END, null, changed, null, day(2026, 4, 9), null).invoke(view);
        assertNull(view.getPickedRangeEndCalendar());
        assertFalse(changed.element);

        // An end on the same day as the start is accepted, so a one-day range is valid.
        new SelectionUpdater(view, SelectionMode.RANGE_END, null, changed, null, day(2026, 4, 10), null).invoke(view);
        assertEquals(10, view.getPickedRangeEndCalendar().getDayOfMonth());
        assertTrue(changed.element);
    }
}
