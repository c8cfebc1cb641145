package com.jalmevel.corendonairlines.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.ui.activities.searchflight.CalendarView;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SelectAirport;
import com.jalmevel.corendonairlines.ui.fragments.HomeFragment;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import api.ApiConfig;
import api.BottomSheetShowListener;
import items.CurrencyItem;
import stubs.server.ApiStandInServer;
import utils.DialogUtils;

/**
 * Choosing a currency on the language and currency screen: the choice is stored as CURRENCY, the
 * home screen keeps it when it comes back into view, a search is priced in it, and the app's next
 * start reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageAndCurrencyTest {
    private ApiStandInServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiStandInServer.startOnFreePort();
        ApiConfig.setBaseUrl(server.baseUrl());
        BottomSheetShowListener.instance = null;
    }

    @After
    public void stopServer() {
        ApiConfig.setBaseUrl(null);
        BottomSheetShowListener.instance = null;
        server.stop();
    }

    @Test
    public void chosenCurrencySurvivesTheHomeScreenAndPricesTheSearch() throws Exception {
        App app = App.getInstance();
        PrepareAppActivity prepare = Robolectric.buildActivity(PrepareAppActivity.class).setup().get();
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, StartChainTest.nextStarted(prepare)).setup();
        MainActivity main = mainScreen.get();
        HomeFragment home = main.homeFragment;
        StartChainTest.waitFor(() -> home.originAirports != null && !home.loading);
        assertEquals("EUR", app.currency.code);

        // The screen opens over the main screen, which comes back into view when it closes.
        mainScreen.pause();
        LanguageAndCurrencyActivity screen = Robolectric.buildActivity(LanguageAndCurrencyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        settle(list);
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
        holder.itemView.performClick();
        assertTrue(((CurrencyItem) screen.itemList.getAdapterItem(usd)).selected);
        screen.findViewById(R.id.submit).performClick();
        assertTrue(screen.isFinishing());
        mainScreen.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("USD", app.currency.code);
        assertEquals("$", app.currency.symbol);

        // A search from the home form is priced in dollars.
        pick(main, R.id.from_airport, "AYT");
        StartChainTest.waitFor(() -> home.destinationAirports != null && !home.loading);
        pick(main, R.id.to_airport, "AMS");
        StartChainTest.waitFor(() -> home.outboundDate != null && !home.loading);
        DateTime day = app.sharedState.outboundFlights.get(1);
        main.findViewById(R.id.departure_date).performClick();
        CalendarView calendar = Robolectric.buildActivity(CalendarView.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((PrimeCalendarView) calendar.findViewById(R.id.calendar_view))
                .findDayView(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth()).performClick();
        settle(main.getWindow().getDecorView());
        main.findViewById(R.id.submit).performClick();
        StartChainTest.waitFor(() -> !home.loading && shadowOf(main).peekNextStartedActivity() != null);
        Intent found = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), found.getComponent().getClassName());
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, found).setup().get();
        settle(results.getWindow().getDecorView());
        float price = ((FlightSearchResponse) found.getSerializableExtra("search_result")).flights.get(0).value.get(0).value.get(0).fare.get(0).price;
        List<String> shown = texts(results.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown + "", shown.contains(DialogUtils.formatPrice("$", price)));
        assertFalse(shown + "", shown.stream().anyMatch(text -> text.contains("€")));

        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.preferences_name), 0);
        assertEquals("USD", prefs.getString("CURRENCY", null));
        // the next start reads the stored choice
        app.currency = null;
        app.updateCurrency();
        assertEquals("USD", app.currency.code);
    }

    /** Taps the airport field, then the airport's row on the airport list it opens. */
    private static void pick(MainActivity main, int field, String code) {
        main.findViewById(field).performClick();
        SelectAirport airports = Robolectric.buildActivity(SelectAirport.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = airports.findViewById(R.id.recyclerView);
        settle(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView shownCode = rows.getChildAt(i).findViewById(R.id.code);
            if (shownCode != null && code.equals(shownCode.getText().toString())) {
                rows.getChildAt(i).performClick();
                settle(main.getWindow().getDecorView());
                return;
            }
        }
        throw new AssertionError(code + " is not on the airport list");
    }

    private static void settle(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
