/*
 * Walks the home tab's search form as a user would. It waits for the fragment's airports and
 * banners, picks origin and destination on SelectAirport, picks a date on CalendarView, submits,
 * then opens the results screen from the intent the form started. Robolectric only records started
 * activities, so each screen is opened by hand from the intent the previous one sent. The checks
 * cover the form's fields, the search_result extra and the prices shown in the results list.
 */
package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.CalendarView;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SelectAirport;
import com.jalmevel.corendonairlines.ui.cells.UnselectedFlightCell;
import com.jalmevel.corendonairlines.ui.fragments.HomeFragment;
import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.jaychang.srv.SimpleRecyclerView;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import utils.DialogUtils;

/** The home tab's search form: route from the airport list, date from the calendar, search, and the results it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    private BookingScreens screens;

    @Before
    public void start() throws Exception {
        // Each test gets its own server and sign-in, and stop tears them down.
        screens = new BookingScreens();
    }

    @After
    public void stop() {
        screens.stop();
    }

    @Test
    public void searchOnARouteListsTheStandInsFlightsWithTheirPrices() throws Exception {
        // A null intent gives MainActivity its plain start.
        MainActivity main = BookingScreens.open(MainActivity.class, null);
        HomeFragment home = main.homeFragment;
        // The origin airports load in the background, and loading is false once they have
        // answered.
        BookingScreens.await(() -> home.originAirports != null && !home.loading);
        // The content service's home banners replace the placeholder banner.
        BookingScreens.await(() -> !home.banners.isEmpty() && home.banners.get(0).id != 0);
        // The banner adapter shows every banner that was loaded.
        assertEquals(home.banners.size(), home.bannerAdapter.getItemCount());

        // The departure and destination fields open the airport list, where the airport is tapped.
        pick(main, R.id.from_airport, "AYT");
        // Picking the origin starts loading the destinations for it.
        BookingScreens.await(() -> home.destinationAirports != null && !home.loading);
        assertEquals("AYT", home.originAirport.code);
        pick(main, R.id.to_airport, "AMS");
        // Picking the destination leads the form to fill in an outbound date.
        BookingScreens.await(() -> home.outboundDate != null && !home.loading);
        assertEquals("AMS", home.destinationAirport.code);

        // The departure date field opens the calendar; the next flight day after the first is picked.
        DateTime later = screens.app.sharedState.outboundFlights.get(1);
        main.findViewById(R.id.departure_date).performClick();
        Intent calendarIntent = shadowOf(main).getNextStartedActivity();
        CalendarView calendar = BookingScreens.open(CalendarView.class, calendarIntent);
        PrimeCalendarView days = calendar.findViewById(R.id.calendar_view);
        // The calendar takes 0-based months while Joda's getMonthOfYear is 1-based, hence the
        // minus one.
        days.findDayView(later.getYear(), later.getMonthOfYear() - 1, later.getDayOfMonth()).performClick();
        BookingScreens.settle(main.getWindow().getDecorView());
        assertTrue(calendar.isFinishing());
        // The dates are compared as yyyy-MM-dd text, so the time and zone of the two DateTime
        // values don't matter.
        assertEquals(later.toString("yyyy-MM-dd"), home.outboundDate.toString("yyyy-MM-dd"));

        main.findViewById(R.id.submit).performClick();
        // The search runs in the background, and the results screen is started once loading ends.
        BookingScreens.await(() -> !home.loading);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the search opens the results", next);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The response travels in the intent as a Serializable extra.
        FlightSearchResponse response = (FlightSearchResponse) next.getSerializableExtra("search_result");
        // A one-way search has one leg, and its value lists that leg's flights.
        List<FlightRouteKeyValue> flights = response.flights.get(0).value;
        assertFalse(flights.isEmpty());
        assertEquals(home.outboundDate.toString("yyyy-MM-dd"), flights.get(0).key.departureDate.toString("yyyy-MM-dd"));

        SearchResultActivity results = BookingScreens.open(SearchResultActivity.class, next);
        BookingScreens.settle(results.getWindow().getDecorView());
        SimpleRecyclerView list = results.findViewById(R.id.recyclerView);
        // There is one UnselectedFlightCell per flight, since nothing is chosen yet.
        assertEquals(flights.size(), list.getAllCells().stream().filter(c -> c instanceof UnselectedFlightCell).count());
        List<String> shown = BookingScreens.texts(list);
        for (FlightRouteKeyValue flight : flights) {
            // Builds the price text from the app currency and the flight's first fare. contains
            // needs one shown text to match it whole.
            String price = DialogUtils.formatPrice(screens.app.currency.symbol, flight.value.get(0).fare.get(0).price);
            assertTrue("price " + price + " in " + shown, shown.contains(price));
        }
    }

    /** Taps the airport field, then the airport's row on the airport list it opens. */
    static void pick(MainActivity main, int field, String code) {
        main.findViewById(field).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The field only starts SelectAirport, and the test opens that screen from the recorded
        // intent.
        assertEquals(SelectAirport.class.getName(), intent.getComponent().getClassName());
        SelectAirport list = BookingScreens.open(SelectAirport.class, intent);
        BookingScreens.settle(list.getWindow().getDecorView());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Only rows that are already laid out are searched, which is why settle runs first; an
        // airport outside the 4000 px layout would not be found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView shownCode = row.findViewById(R.id.code);
            if (shownCode != null && code.equals(shownCode.getText().toString())) {
                row.performClick();
                // Tapping a row finishes the airport list.
                assertTrue(list.isFinishing());
                // settle runs the main-thread work the choice queued for the home screen.
                BookingScreens.settle(main.getWindow().getDecorView());
                return;
            }
        }
        // The failure message lists the texts the list showed.
        throw new AssertionError(code + " is not on the airport list: " + BookingScreens.texts(rows));
    }
}
