/*
 * Checks that a chosen currency sticks, using MainActivity and LanguageAndCurrencyActivity under
 * Robolectric with the BookingScreens setup that each test builds before and stops after. The USD
 * row is found by scanning the adapter, clicked through its bound view holder and confirmed with
 * submit. Resuming the paused main screen must leave App.currency at USD. A home search then runs
 * in that currency, and the result screen's texts are checked for the first fare's dollar price
 * and for no euro sign. Last, the stored CURRENCY preference and App.updateCurrency are checked as
 * the next start would use them.
 */
package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.ui.activities.LanguageAndCurrencyActivity;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.CalendarView;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.fragments.HomeFragment;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import items.CurrencyItem;
import utils.DialogUtils;

/**
 * Choosing a currency on the language and currency screen: the choice is stored as CURRENCY, the
 * home screen keeps it when it comes back into view, a search is priced in it, and the app's next
 * start reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageAndCurrencyTest {
    /**
     * Built anew before each test and stopped after it; its app field is the App whose currency is
     * checked.
     */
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
    public void chosenCurrencySurvivesTheHomeScreenAndPricesTheSearch() throws Exception {
        App app = screens.app;
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        HomeFragment home = main.homeFragment;
        // Waits until the home form has loaded its origin airports, so the picks later have data;
        // EUR is the starting currency that the switch must change.
        BookingScreens.await(() -> home.originAirports != null && !home.loading);
        assertEquals("EUR", app.currency.code);

        // The screen opens over the main screen, which comes back into view when it closes.
        mainScreen.pause();
        // The checks on app.currency come only after main.resume(), so a home screen that reset
        // the currency while resuming would fail them.
        LanguageAndCurrencyActivity screen = BookingScreens.open(LanguageAndCurrencyActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Settles the list so its rows are bound; without that, findViewHolderForAdapterPosition
        // below can return null.
        BookingScreens.settle(list);
        // -1 marks "not found" for the assert below; rows that aren't CurrencyItem are skipped,
        // and a later match overwrites an earlier one.
        int usd = -1;
        for (int i = 0; i < screen.itemList.getAdapterItemCount(); i++) {
            Object row = screen.itemList.getAdapterItem(i);
            if (row instanceof CurrencyItem && ((CurrencyItem) row).currency.code.equals("USD")) {
                usd = i;
            }
        }
        assertTrue(usd >= 0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(usd);
        assertNotNull(holder);
        // Clicking the bound row marks the item selected; submit then stores the choice and closes
        // the screen.
        holder.itemView.performClick();
        assertTrue(((CurrencyItem) screen.itemList.getAdapterItem(usd)).selected);
        screen.findViewById(R.id.submit).performClick();
        assertTrue(screen.isFinishing());
        mainScreen.resume();
        BookingScreens.settle(main.getWindow().getDecorView());
        assertEquals("USD", app.currency.code);
        assertEquals("$", app.currency.symbol);

        // A search from the home form is priced in dollars.
        HomeSearchTest.pick(main, R.id.from_airport, "AYT");
        BookingScreens.await(() -> home.destinationAirports != null && !home.loading);
        HomeSearchTest.pick(main, R.id.to_airport, "AMS");
        BookingScreens.await(() -> home.outboundDate != null && !home.loading);
        // The second entry of outboundFlights, which shared state holds once the destination is
        // picked.
        DateTime day = app.sharedState.outboundFlights.get(1);
        main.findViewById(R.id.departure_date).performClick();
        // The calendar is opened from the intent the date field started; the day is then tapped
        // with its month minus one, because PrimeCalendarView counts months from zero while Joda's
        // run 1 to 12, so May (5) is looked up as 4.
        CalendarView calendar = BookingScreens.open(CalendarView.class, shadowOf(main).getNextStartedActivity());
        ((PrimeCalendarView) calendar.findViewById(R.id.calendar_view))
                .findDayView(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth()).performClick();
        BookingScreens.settle(main.getWindow().getDecorView());
        main.findViewById(R.id.submit).performClick();
        // The search runs off the main thread; peekNextStartedActivity leaves the intent queued so
        // getNextStartedActivity can take it on the next line.
        BookingScreens.await(() -> !home.loading && shadowOf(main).peekNextStartedActivity() != null);
        Intent found = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), found.getComponent().getClassName());
        SearchResultActivity results = BookingScreens.open(SearchResultActivity.class, found);
        BookingScreens.settle(results.getWindow().getDecorView());
        // The first fare of the first flight of the first leg, read from the response carried in
        // the intent; the screen must show it formatted with $.
        float price = ((FlightSearchResponse) found.getSerializableExtra("search_result")).flights.get(0).value.get(0).value.get(0).fare.get(0).price;
        List<String> shown = BookingScreens.texts(results.getWindow().getDecorView());
        assertTrue(shown + "", shown.contains(DialogUtils.formatPrice("$", price)));
        assertFalse(shown + "", shown.stream().anyMatch(text -> text.contains("€")));

        // Mode 0 is MODE_PRIVATE; the file name comes from the preferences_name string resource.
        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.preferences_name), 0);
        assertEquals("USD", prefs.getString("CURRENCY", null));
        // the next start reads the stored choice
        app.currency = null;
        // Clearing currency first makes updateCurrency take the code from storage rather than from
        // the value left in memory.
        app.updateCurrency();
        assertEquals("USD", app.currency.code);
    }
}
