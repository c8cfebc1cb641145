package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.cells.UnselectedFlightCell;
import com.jalmevel.corendonairlines.ui.fragments.HomeFragment;
import com.jaychang.srv.SimpleRecyclerView;

import events.AirportSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import utils.DialogUtils;

/** The home tab's search form: route, first available date, search, and the results it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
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
    public void searchOnARouteListsTheStandInsFlightsWithTheirPrices() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        BookingScreens.await(() -> home.originAirports != null && !home.loading);

        // What the airport list sends when a departure, then a destination, is tapped.
        pick(home, 1, find(home.originAirports, "AYT"));
        BookingScreens.await(() -> home.destinationAirports != null && !home.loading);
        pick(home, 2, find(home.destinationAirports, "AMS"));
        BookingScreens.await(() -> home.outboundDate != null && !home.loading);

        main.findViewById(R.id.submit).performClick();
        BookingScreens.await(() -> !home.loading);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the search opens the results", next);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        FlightSearchResponse response = (FlightSearchResponse) next.getSerializableExtra("search_result");
        List<FlightRouteKeyValue> flights = response.flights.get(0).value;
        assertFalse(flights.isEmpty());
        assertEquals(home.outboundDate.toString("yyyy-MM-dd"), flights.get(0).key.departureDate.toString("yyyy-MM-dd"));

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        BookingScreens.settle(results.getWindow().getDecorView());
        SimpleRecyclerView list = results.findViewById(R.id.recyclerView);
        assertEquals(flights.size(), list.getAllCells().stream().filter(c -> c instanceof UnselectedFlightCell).count());
        List<String> shown = BookingScreens.texts(list);
        for (FlightRouteKeyValue flight : flights) {
            String price = DialogUtils.formatPrice(screens.app.currency.symbol, flight.value.get(0).fare.get(0).price);
            assertTrue("price " + price + " in " + shown, shown.contains(price));
        }
    }

    private static void pick(HomeFragment home, int field, Airport airport) {
        AirportSelectedEvent event = new AirportSelectedEvent();
        event.index = field;
        event.airport = airport;
        EventBus.getDefault().post(event);
    }

    private static Airport find(Map<?, ?> grouped, String code) {
        for (Object group : grouped.values()) {
            for (Object airport : (List<?>) group) {
                if (code.equals(((Airport) airport).code)) {
                    return (Airport) airport;
                }
            }
        }
        throw new AssertionError(code + " is not offered");
    }
}
