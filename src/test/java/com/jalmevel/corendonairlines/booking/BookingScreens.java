/*
 * Builds the fixture the booking tests share. The constructor starts ApiStandInServer on a free
 * port, sets api.base.url to it and signs the app in, so the screens start with a token. open
 * records each activity controller in a static list that closeAll tears down, and stop must run
 * after every test to clear that list, the property and the server. The search helpers fill
 * app.sharedState the way the home form would, then block on the repository's first answer. settle
 * and await move the main looper forward, since queued main-thread work otherwise waits.
 */
package com.jalmevel.corendonairlines.booking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.model.FlightSearchRequest;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiStandInServer;

/**
 * What the booking tests share: the stand-in API server, the app, a one-way search the way the
 * home form sends it, and the results screen opened on its answer.
 */
final class BookingScreens {
    final ApiStandInServer server;
    final App app;

    BookingScreens() throws Exception {
        server = ApiStandInServer.startOnFreePort();
        // Sets the base URL before the sign-in call below; stop clears it again.
        System.setProperty("api.base.url", server.baseUrl());
        // The Robolectric application is cast to App, so tests using this fixture must not replace
        // the application in @Config.
        app = (App) RuntimeEnvironment.getApplication();
        // The start screen signs the app in with the client credentials of the remote configuration.
        app.setTokenResponse(app.getRepository().getToken("password", "mobile-app", "app-client-secret", "MI").blockingFirst());
    }

    void stop() {
        closeAll();
        System.clearProperty("api.base.url");
        server.stop();
    }

    /**
     * The list is static so that the static open can record into it, and it spans tests until
     * closeAll clears it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens a screen as the system would for intent (null: its plain start); closeAll ends it. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Without an intent, buildActivity gives the activity its default launch intent.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        // setup takes the screen through creation to resumed and visible before it is returned.
        return controller.setup().get();
    }

    /**
     * Ends every screen a test opened, newest first, so none stays subscribed to the app's event
     * bus into the next test.
     */
    static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                // Pause and stop run before destroy, in the order the system uses.
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** The next Monday (the stand-in flies AYT-AMS on Mondays, Wednesdays, Fridays, Sundays). */
    static LocalDate nextMonday() {
        // The date is always 8 to 14 days ahead, because it adds 7 days and then goes to the next
        // Monday strictly after. From a Monday it gives 14 days later, from a Tuesday 13 and from
        // a Sunday 8.
        return LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
    }

    /** Fills the shared search state and searches AYT to AMS on date for the passengers. */
    FlightSearchResponse search(LocalDate date, PassengerCount passengers) {
        Airport from = new Airport();
        from.code = "AYT";
        Airport to = new Airport();
        to.code = "AMS";
        app.sharedState.originAirport = from;
        app.sharedState.destinationAirport = to;
        // tripType 1 is the value passed for one-way searches; roundTrip switches it to 2.
        app.sharedState.tripType = 1;
        // As the home form leaves them when it comes back into view: nothing chosen yet.
        app.sharedState.selectedOutboundIndex = -1;
        app.sharedState.selectedReturnIndex = -1;
        app.sharedState.passengerCount = passengers;
        // outboundFlights must be filled before outboundDate runs on the next line, since that
        // method searches this list.
        app.sharedState.outboundFlights = new ArrayList<>(app.getRepository().getAvailableDates("AYT", "AMS").blockingFirst().flightDates);
        app.sharedState.departureDate = outboundDate(date);
        return searchLegs(1, passengers, new String[] {date.toString(), "AYT", "AMS"});
    }

    /** Fills the shared state and searches AYT to AMS on out and back on back, as a round trip. */
    FlightSearchResponse roundTrip(LocalDate out, LocalDate back, PassengerCount passengers) {
        // The one-way state is filled first, then the trip type is overridden and the return dates
        // are added.
        search(out, passengers);
        app.sharedState.tripType = 2;
        app.sharedState.returnFlights = new ArrayList<>(app.getRepository().getAvailableDates("AMS", "AYT").blockingFirst().flightDates);
        return searchLegs(2, passengers, new String[] {out.toString(), "AYT", "AMS"}, new String[] {back.toString(), "AMS", "AYT"});
    }

    /** Searches the legs, each {date, from, to}, as a trip of the given type. */
    FlightSearchResponse searchLegs(int tripType, PassengerCount passengers, String[]... legs) {
        FlightSearchRequest request = new FlightSearchRequest();
        // Prices come back in the app's currency, the same one the screens print.
        request.CurrencyCode = app.currency.code;
        request.TripType = tripType;
        request.PassengerCounts = passengers;
        // Each leg adds one FlightLocation, in the order the legs are given.
        for (String[] leg : legs) {
            FlightLocation location = new FlightLocation();
            location.flightDate = leg[0];
            location.departurePointCode = leg[1];
            location.arrivalPointCode = leg[2];
            request.Flights.add(location);
        }
        // blockingFirst waits on this thread for the server's answer.
        return app.getRepository().searchFlights(request).blockingFirst();
    }

    /** The return date as the search form keeps it. */
    DateTime returnDate(LocalDate date) {
        // Only the yyyy-MM-dd day is compared, so the time and zone of a listed entry don't
        // matter; the first match wins.
        for (DateTime available : app.sharedState.returnFlights) {
            if (available.toString("yyyy-MM-dd").equals(date.toString())) {
                return available;
            }
        }
        // A date that is not listed becomes the start of that day in the default zone.
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(date.toString());
    }

    /** The date as the search form keeps it: the matching entry of the available dates, if any. */
    DateTime outboundDate(LocalDate date) {
        for (DateTime available : app.sharedState.outboundFlights) {
            if (available.toString("yyyy-MM-dd").equals(date.toString())) {
                return available;
            }
        }
        return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(date.toString());
    }

    /** Opens the results screen as the home form does after a search. */
    SearchResultActivity results(FlightSearchResponse response, LocalDate date) {
        Intent intent = new Intent(app, SearchResultActivity.class);
        intent.putExtra("search_result", response);
        // Only outbound_date is passed, since a one-way search has no return date.
        intent.putExtra("outbound_date", outboundDate(date));
        SearchResultActivity activity = open(SearchResultActivity.class, intent);
        settle(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Runs queued main-thread work, forces a 1080 by 4000 px layout, then runs the work the layout
     * posted. This way RecyclerView rows exist before a test looks them up, and the tall height
     * lets many of them be laid out at once.
     */
    static void settle(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under root, in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only visible TextViews are collected, but the children of an invisible group are still
        // walked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Runs the main thread until done says so (background calls answer meanwhile), for up to 10 s. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time; each round idles the looper, checks the condition and
        // sleeps 50 ms so other threads can post their answers.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        // Throwing AssertionError fails the test the same way a failed assert would.
        throw new AssertionError("timed out");
    }
}
