package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.cells.UnselectedFlightCell;
import com.jaychang.srv.SimpleRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import utils.DialogUtils;

/** The results screen on the stand-in's answer to a one-way search. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {
    private BookingScreens screens;

    @Before
    public void start() throws Exception {
        screens = new BookingScreens();
    }

    @After
    public void stop() {
        screens.stop();
    }

    @Test
    public void searchOnAFlightDayListsTheFlightsWithTheirPrices() {
        LocalDate monday = BookingScreens.nextMonday();
        FlightSearchResponse response = screens.search(monday, new PassengerCount(1, 0, 0));
        SearchResultActivity results = screens.results(response, monday);

        List<FlightRouteKeyValue> flights = response.flights.get(0).value;
        assertFalse(flights.isEmpty());
        long flightCells = list(results).getAllCells().stream().filter(c -> c instanceof UnselectedFlightCell).count();
        assertEquals(flights.size(), flightCells);

        List<String> shown = BookingScreens.texts(list(results));
        for (FlightRouteKeyValue flight : flights) {
            String price = DialogUtils.formatPrice(screens.app.currency.symbol, flight.value.get(0).fare.get(0).price);
            assertTrue("price " + price + " of flight " + flight.key.flightNumber + " in " + shown, shown.contains(price));
        }
        // Nothing is chosen yet, so the summary cannot go on.
        assertFalse(results.canContinue);
    }

    @Test
    public void searchOnADayWithoutFlightsShowsTheNoFlightsMessage() {
        LocalDate tuesday = BookingScreens.nextMonday().plusDays(1);
        FlightSearchResponse response = screens.search(tuesday, new PassengerCount(1, 0, 0));
        SearchResultActivity results = screens.results(response, tuesday);

        assertTrue(response.flights.get(0).value.isEmpty());
        assertEquals(0, list(results).getAllCells().stream().filter(c -> c instanceof UnselectedFlightCell).count());
        List<String> shown = BookingScreens.texts(list(results));
        assertTrue(shown.toString(), shown.contains(results.getString(R.string.Sorry_there_are_no_available_flights_for_your_search)));
    }

    private static SimpleRecyclerView list(SearchResultActivity results) {
        return results.findViewById(R.id.recyclerView);
    }
}
