/*
 * Searches a one-adult trip on the next Monday through BookingScreens, opens the results and
 * follows the calendar button to MonthlyPricesActivity through the intent Robolectric captured. It
 * then waits for the prices to load. The outbound month the screen selects must have a positive
 * cheapest price and some days, and that price, formatted with the app's currency symbol, must
 * appear among the texts of the screen's list.
 */
package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.calendar.MonthPrice;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.ui.activities.searchflight.MonthlyPricesActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jaychang.srv.SimpleRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import utils.DialogUtils;

/** The monthly prices screen opened from the results: the months of the route with their cheapest prices. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyPricesTest {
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
    public void calendarViewShowsTheMonthWithItsCheapestPrice() throws Exception {
        // A Monday, the day the other booking tests also search and find flights; a Tuesday gives
        // none.
        LocalDate monday = BookingScreens.nextMonday();
        FlightSearchResponse response = screens.search(monday, new PassengerCount(1, 0, 0));
        SearchResultActivity results = screens.results(response, monday);

        SimpleRecyclerView list = results.findViewById(R.id.recyclerView);
        list.findViewById(R.id.calendar).performClick();
        Intent intent = shadowOf(results).getNextStartedActivity();
        assertEquals(MonthlyPricesActivity.class.getName(), intent.getComponent().getClassName());
        MonthlyPricesActivity monthly = BookingScreens.open(MonthlyPricesActivity.class, intent);
        View spinner = monthly.findViewById(R.id.spinner);
        // Both parts are needed: a hidden spinner alone could come before the list is filled, so
        // outboundPrices must be non-empty too.
        BookingScreens.await(() -> spinner.getVisibility() != View.VISIBLE && !monthly.outboundPrices.isEmpty());
        BookingScreens.settle(monthly.getWindow().getDecorView());

        // selectedOutboundIndex points into outboundPrices at the month the screen has selected.
        MonthPrice month = monthly.outboundPrices.get(monthly.selectedOutboundIndex);
        assertTrue(month.cheapestPrice > 0);
        assertFalse(monthly.outboundDays.isEmpty());
        RecyclerView rows = monthly.findViewById(R.id.recyclerView);
        List<String> shown = BookingScreens.texts(rows);
        // Built with DialogUtils.formatPrice and the app's symbol, so it matches only if the
        // screen formats its price the same way.
        String cheapest = DialogUtils.formatPrice(screens.app.currency.symbol, month.cheapestPrice);
        assertTrue(cheapest + " in " + shown, shown.contains(cheapest));
    }
}
