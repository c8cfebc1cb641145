/*
 * Drives the booking flow with Robolectric against the server that BookingScreens starts: search,
 * results screen, fares screen, passengers screen and reservation summary. Each total on screen is
 * compared with one computed from the fare prices in the search response. The round-trip test
 * skips the fares screen and posts FareSelectedEvent straight to the default EventBus. Each test
 * builds its own BookingScreens and stops it afterwards, so no screen or server outlives its test.
 */
package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.flight.Fare;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.ui.activities.passengers.Passengers;
import com.jalmevel.corendonairlines.ui.activities.searchflight.Fares;
import com.jalmevel.corendonairlines.ui.activities.searchflight.ReservationDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.jaychang.srv.SimpleRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import events.FareSelectedEvent;

import org.greenrobot.eventbus.EventBus;

import java.time.LocalDate;

import app.util.DialogUtils;

/** Choosing a fare on the fares screen, the basket the passengers screen makes of it, and the summary's total. */
@RunWith(RobolectricTestRunner.class)
public class BasketSummaryTest {
    private BookingScreens screens;

    @Before
    public void start() throws Exception {
        // Each test starts a server and signs the app in before any screen opens.
        screens = new BookingScreens();
    }

    @After
    public void stop() {
        // Closes every screen the test opened, then the server, so no screen stays on the event
        // bus into the next test.
        screens.stop();
    }

    @Test
    public void chosenFareMakesABasketWhoseTotalTheSummaryShows() throws Exception {
        LocalDate monday = BookingScreens.nextMonday();
        PassengerCount passengers = new PassengerCount(2, 1, 0);
        FlightSearchResponse response = screens.search(monday, passengers);
        SearchResultActivity results = screens.results(response, monday);

        // The flight's button opens its fares; tapping a fare opens it, and its button chooses it.
        SimpleRecyclerView list = results.findViewById(R.id.recyclerView);
        // findViewById on the list returns the first matching button in the view tree.
        list.findViewById(R.id.select_fare).performClick();
        // Robolectric only records the started activity, so the test opens the fares screen from
        // that intent.
        Intent faresIntent = shadowOf(results).getNextStartedActivity();
        Fares fares = BookingScreens.open(Fares.class, faresIntent);
        RecyclerView rows = fares.findViewById(R.id.recyclerView);
        // The fares arrive from a background call, so the test waits until the adapter holds all
        // of them and at least one row is laid out.
        BookingScreens.await(() -> {
            BookingScreens.settle(fares.getWindow().getDecorView());
            return rows.getAdapter().getItemCount() == fares.infos.size() && rows.getChildCount() > 0;
        });
        // It picks the second fare, so a total built from the first fare would fail the
        // assertions.
        FlightInfo fare = fares.infos.get(1);
        rows.getChildAt(1).performClick();
        // Tapping the row opens it, and settle lays it out so its submit button exists before the
        // click.
        BookingScreens.settle(fares.getWindow().getDecorView());
        rows.getChildAt(1).findViewById(R.id.submit).performClick();
        // Choosing a fare finishes the fares screen, and settle then lets the results screen take
        // the choice.
        assertTrue(fares.isFinishing());
        BookingScreens.settle(results.getWindow().getDecorView());

        float expected = 0f;
        for (Fare price : fare.fare) {
            // Each fare is a per-person price. Type 1 counts twice and type 2 once, as in
            // PassengerCount(2, 1, 0), and other types add nothing; fares of 100 and 60 give 260.
            expected += price.travellerType == 1 ? 2 * price.price : price.travellerType == 2 ? price.price : 0f;
        }
        assertTrue(results.canContinue);
        TextView resultsTotal = results.findViewById(R.id.summary_subtitle);
        // The total shows two decimals after the app currency symbol.
        assertEquals(screens.app.currency.symbol + String.format("%.2f", expected), resultsTotal.getText().toString());
        // flightList holds one flight key for each chosen leg.
        assertEquals(1, screens.app.sharedState.flightList.size());
        assertEquals(fare.flightKey, screens.app.sharedState.flightList.get(0));

        // The results' summary prices the chosen flight for the party before any basket exists.
        results.summaryTapped();
        ReservationDetailActivity priced = BookingScreens.open(ReservationDetailActivity.class, shadowOf(results).getNextStartedActivity());
        TextView pricedTotal = priced.findViewById(R.id.total_price);
        BookingScreens.await(() -> pricedTotal.getText().length() > 0);
        // Only the end of the number is checked here; the failure message shows the full text.
        assertTrue(pricedTotal.getText().toString(), pricedTotal.getText().toString().endsWith(String.format("%.02f", expected)));

        // Going on opens the passengers screen, which makes the basket of the chosen flight.
        results.openPassengers();
        Intent next = shadowOf(results).getNextStartedActivity();
        Passengers passengersScreen = BookingScreens.open(Passengers.class, next);
        // The passengers screen fills basketDetail once its basket request has answered.
        BookingScreens.await(() -> passengersScreen.basketDetail != null);
        assertNotNull(passengersScreen.basketKey);
        // The test reads the basket back from the server by the screen's key, so the total checked
        // is the server's own.
        BasketDetail basket = screens.app.getRepository()
                .getBasket(DialogUtils.createBasketDetailRequest(passengersScreen.basketKey, screens.app.language)).blockingFirst();
        // The 0.001 tolerance allows for float sums made in a different order.
        assertEquals(expected, basket.TotalPrice, 0.001f);

        // The summary shows that basket and its total.
        passengersScreen.summaryTapped();
        Intent summaryIntent = shadowOf(passengersScreen).getNextStartedActivity();
        ReservationDetailActivity summary = BookingScreens.open(ReservationDetailActivity.class, summaryIntent);
        TextView total = summary.findViewById(R.id.total_price);
        BookingScreens.await(() -> total.getText().length() > 0);
        // This time the whole text must match: the basket's own currency symbol plus its total.
        assertEquals(basket.Currency.symbol + String.format("%.02f", basket.TotalPrice), total.getText().toString());
    }

    @Test
    public void roundTripGoesOnOnlyOnceBothLegsAreChosen() throws Exception {
        LocalDate monday = BookingScreens.nextMonday();
        LocalDate friday = monday.plusDays(4);
        // The outbound leg is on Monday and the return on the Friday four days later, for one
        // passenger; the response holds one entry per leg.
        FlightSearchResponse response = screens.roundTrip(monday, friday, new PassengerCount(1, 0, 0));
        assertEquals(2, response.flights.size());
        Intent intent = new Intent(screens.app, SearchResultActivity.class);
        intent.putExtra("search_result", response);
        intent.putExtra("outbound_date", screens.outboundDate(monday));
        intent.putExtra("inbound_date", screens.returnDate(friday));
        // The results screen is opened by hand, with both dates, because results only sets up the
        // one-way case.
        SearchResultActivity results = BookingScreens.open(SearchResultActivity.class, intent);
        BookingScreens.settle(results.getWindow().getDecorView());

        choose(results, 0, 0);
        // With only the outbound leg chosen, the screen cannot go on until the return leg is
        // chosen too.
        assertFalse(results.canContinue);
        choose(results, 1, 0);
        assertTrue(results.canContinue);

        // With one passenger, the total is the first fare of each leg's first flight, added
        // together.
        float expected = response.flights.get(0).value.get(0).value.get(0).fare.get(0).price
                + response.flights.get(1).value.get(0).value.get(0).fare.get(0).price;
        TextView total = results.findViewById(R.id.summary_subtitle);
        assertEquals(screens.app.currency.symbol + String.format("%.2f", expected), total.getText().toString());
        assertEquals(2, screens.app.sharedState.flightList.size());
    }

    /** What the fares screen's button sends for the first fare of a leg's first flight. */
    private static void choose(SearchResultActivity results, int way, int fareIndex) {
        // way picks the entry of response.flights, 0 for outbound and 1 for return; flightIndex is
        // always the first flight.
        FareSelectedEvent chosen = new FareSelectedEvent();
        chosen.way = way;
        chosen.flightIndex = 0;
        chosen.fareIndex = fareIndex;
        EventBus.getDefault().post(chosen);
        // settle runs whatever the post queued on the main looper and lays the results screen out
        // again before the caller asserts.
        BookingScreens.settle(results.getWindow().getDecorView());
    }
}
