/*
 * Each test searches through BookingScreens, opens SearchResultActivity on the response and
 * inspects the SimpleRecyclerView's cells and texts. An empty outbound leg must give no
 * UnselectedFlightCell and must show the no-flights message, also for a multi-city search whose
 * first leg is empty. The next-day arrow starts a new search; the test waits until searchResponse
 * is replaced and the progress dialog is closed, then checks that the date moved to the following
 * flight day. The details test follows the trip_detail intent to FlightDetails and looks for the
 * first segment's flight number and the departure and arrival times.
 */
package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.flight.FlightRoute;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.ui.activities.searchflight.FlightDetails;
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


/** The results screen: a day without flights, moving to another day from its day strip, a flight's details. */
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
    public void searchOnADayWithoutFlightsShowsTheNoFlightsMessage() {
        // The day after the next Monday, which the search answers with no flights, as the check
        // below confirms.
        LocalDate tuesday = BookingScreens.nextMonday().plusDays(1);
        FlightSearchResponse response = screens.search(tuesday, new PassengerCount(1, 0, 0));
        SearchResultActivity results = screens.results(response, tuesday);

        // Confirms the precondition that the first leg's flight list is empty, so the message is
        // tested on a day that really has no flights.
        assertTrue(response.flights.get(0).value.isEmpty());
        // Counts only flight cells; cells of other types are ignored.
        assertEquals(0, list(results).getAllCells().stream().filter(c -> c instanceof UnselectedFlightCell).count());
        List<String> shown = BookingScreens.texts(list(results));
        assertTrue(shown.toString(), shown.contains(results.getString(R.string.Sorry_there_are_no_available_flights_for_your_search)));

        // A multi-city search whose first leg is that day, its second leg a flight day back.
        screens.app.sharedState.tripType = 3;
        // Each leg is a date, an origin and a destination; the second is Tuesday + 6 days, a
        // Monday, so only the first leg is empty.
        FlightSearchResponse legs = screens.searchLegs(3, new PassengerCount(1, 0, 0),
                new String[] {tuesday.toString(), "AYT", "AMS"}, new String[] {tuesday.plusDays(6).toString(), "AMS", "AYT"});
        SearchResultActivity multiCity = screens.results(legs, tuesday);
        assertTrue(BookingScreens.texts(list(multiCity)).contains(results.getString(R.string.Sorry_there_are_no_available_flights_for_your_search)));
    }

    @Test
    public void theDayStripMovesTheSearchToTheNextFlightDay() throws Exception {
        LocalDate monday = BookingScreens.nextMonday();
        FlightSearchResponse response = screens.search(monday, new PassengerCount(1, 0, 0));
        SearchResultActivity results = screens.results(response, monday);

        // Tuesday has no flights, so the arrow from Monday must skip it: the expected day is
        // Monday + 2 = Wednesday.
        list(results).findViewById(R.id.next_arrow).performClick();
        // The comparison is by identity: a new response object means the search ran again.
        BookingScreens.await(() -> results.searchResponse != response && !results.progressDialog.isShowing());
        BookingScreens.settle(results.getWindow().getDecorView());

        String wednesday = monday.plusDays(2).toString();
        assertEquals(wednesday, results.outboundDate.toString("yyyy-MM-dd"));
        assertEquals(wednesday, results.searchResponse.flights.get(0).value.get(0).key.departureDate.toString("yyyy-MM-dd"));
        // Every flight of the new first leg shows as exactly one UnselectedFlightCell.
        assertEquals(results.searchResponse.flights.get(0).value.size(),
                list(results).getAllCells().stream().filter(c -> c instanceof UnselectedFlightCell).count());
    }

    @Test
    public void aFlightsDetailsShowItsNumberAndTimes() throws Exception {
        LocalDate monday = BookingScreens.nextMonday();
        FlightSearchResponse response = screens.search(monday, new PassengerCount(1, 0, 0));
        SearchResultActivity results = screens.results(response, monday);

        // findViewById returns the first match in the view tree; the checks below compare it with
        // the first flight of the response.
        list(results).findViewById(R.id.trip_detail).performClick();
        Intent intent = shadowOf(results).getNextStartedActivity();
        FlightDetails details = BookingScreens.open(FlightDetails.class, intent);
        BookingScreens.settle(details.getWindow().getDecorView());

        FlightRoute flight = response.flights.get(0).value.get(0).key;
        List<String> shown = BookingScreens.texts(details.findViewById(R.id.ll_flights));
        // endsWith allows text before the flight number in the same view.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith(flight.segments.get(0).flightNo())));
        assertTrue(shown.toString(), shown.contains(flight.departureDate.toString("HH:mm")));
        assertTrue(shown.toString(), shown.contains(flight.arriveDate.toString("HH:mm")));
    }

    private static SimpleRecyclerView list(SearchResultActivity results) {
        return results.findViewById(R.id.recyclerView);
    }
}
