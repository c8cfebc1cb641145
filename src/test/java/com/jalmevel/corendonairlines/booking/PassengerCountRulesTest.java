/*
 * Shows BottomDrawerForPassenger in a bare FragmentActivity with a given PassengerCount and taps
 * its plus and minus buttons. The test registers itself on the default EventBus before each test,
 * so onCount keeps the latest PassengerCountEvent the sheet posts, and it unregisters after.
 * Assertions read both that event and the quantity texts on the sheet. The rules checked: infants
 * never outnumber adults, the adult count stops at one, removing an adult also removes an infant,
 * and a tenth traveller is refused while the group-booking link appears.
 */
package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.state.PassengerCountEvent;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.ui.fragments.BottomDrawerForPassenger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The passenger-count sheet of the search form and the counts it sends to the form. */
@RunWith(RobolectricTestRunner.class)
public class PassengerCountRulesTest {
    /**
     * Null until the sheet posts; a test that asserts on it before any tap would fail with a
     * NullPointerException.
     */
    private PassengerCountEvent last;
    private View sheet;

    @Subscribe
    public void onCount(PassengerCountEvent event) {
        last = event;
    }

    @Before
    public void open() {
        // Without this registration onCount never runs and last stays null.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        // Unregistering before the screens close keeps this instance from receiving events posted
        // in later tests.
        EventBus.getDefault().unregister(this);
        BookingScreens.closeAll();
    }

    private void show(int adults, int children, int infants) {
        FragmentActivity host = BookingScreens.open(FragmentActivity.class, null);
        BottomDrawerForPassenger drawer = new BottomDrawerForPassenger();
        drawer.passengerCount = new PassengerCount(adults, children, infants);
        drawer.show(host.getSupportFragmentManager(), "passengers");
        // Forces the show transaction to commit now, so getView below isn't null.
        host.getSupportFragmentManager().executePendingTransactions();
        BookingScreens.settle(host.getWindow().getDecorView());
        sheet = drawer.getView();
    }

    /** Taps are debounced until the main thread runs again, as between two real taps. */
    private void tap(int id) {
        sheet.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void noMoreInfantsThanAdults() {
        // One adult and one infant: the first infant_plus is refused and the count stays 1; after
        // a second adult it is allowed, giving 2 and 2 in the last event.
        show(1, 0, 1);
        tap(R.id.infant_plus);
        assertEquals("1", shown(R.id.infant_quantity));
        tap(R.id.adult_plus);
        tap(R.id.infant_plus);
        assertEquals("2", shown(R.id.infant_quantity));
        assertEquals(2, last.adults);
        assertEquals(2, last.infants);
    }

    @Test
    public void removingAnAdultTakesAnInfantAlongAndOneAdultStays() {
        // Two adults and two infants: one adult_minus leaves 1 and 1; a second is refused and the
        // adult count stays 1.
        show(2, 0, 2);
        tap(R.id.adult_minus);
        assertEquals(1, last.adults);
        assertEquals(1, last.infants);
        tap(R.id.adult_minus);
        assertEquals("1", shown(R.id.adult_quantity));
        assertEquals(1, last.adults);
    }

    @Test
    public void nineTravellersAtMostThenTheGroupBookingLinkShows() {
        // 5 + 4 = 9 travellers, so the extra child is refused, the count stays 4 and the link
        // turns visible.
        show(5, 4, 0);
        assertEquals(View.GONE, sheet.findViewById(R.id.group_booking).getVisibility());
        tap(R.id.child_plus);
        assertEquals("4", shown(R.id.child_quantity));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.group_booking).getVisibility());
    }
}
