package manage;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterItem;
import adapter.ItemAdapter;

import api.ApiConfig;
import api.ApiService;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.FlightSearchRequest;
import com.jalmevel.corendonairlines.model.basket.BasketCreateRequest;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.basket.BasketDetailRequest;
import com.jalmevel.corendonairlines.model.basket.BasketTraveller;
import com.jalmevel.corendonairlines.model.basket.BasketTravellerUpdateRequest;
import com.jalmevel.corendonairlines.model.booking.BookingCreateRequest;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.model.payment.CreditCard;
import com.jalmevel.corendonairlines.model.payment.PaymentRequest;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiStandInServer;

/**
 * The stand-in server with the app signed in to it, and paid bookings of the "Doe" family made
 * through the app's own client, for the manage-booking and check-in screens.
 */
final class ManageStandIn {
    final ApiStandInServer server;
    final App app;
    final ApiService api;

    ManageStandIn() throws Exception {
        server = ApiStandInServer.startOnFreePort();
        // Set before the sign-in below, so that its client reaches this server.
        ApiConfig.setBaseUrl(server.baseUrl());
        app = (App) RuntimeEnvironment.getApplication();
        // blockingFirst waits on this thread for the token, and the token is handed to the app
        // before getRepository is read on the next line.
        app.setTokenResponse(ApiConfig.createService("").getToken("password", "jane.doe@example.com", "Secret123", "MI").blockingFirst());
        api = app.getRepository();
        // The booking screens start again when no login is stored.
        util.DimensionUtils.store(app, "email", "jane.doe@example.com");
    }

    void stop() {
        // Runs what the screens left queued, such as the click debouncer's re-enabling.
        shadowOf(Looper.getMainLooper()).idle();
        // The search state outlives the test's App (one static slot): the flight change leaves its
        // search answer and picks there, which later screens would read as a live search.
        app.sharedState.searchResponse = null;
        app.sharedState.selectedOutboundIndex = 0;
        app.sharedState.selectedMultiIndex = 0;
        ApiConfig.setBaseUrl(null);
        server.stop();
    }

    /**
     * A paid booking of `adults` travellers on the first fare of flight from-to on the date, made
     * with the app's token of the moment: the user's, or the app client's after the app's start.
     */
    String book(String from, String to, LocalDate date, int adults) {
        // Read again rather than taken from the api field, so the calls use whatever token the app
        // holds at this moment.
        ApiService api = app.getRepository();
        FlightSearchRequest search = new FlightSearchRequest();
        FlightLocation leg = new FlightLocation();
        leg.flightDate = date.toString();
        leg.departurePointCode = from;
        leg.arrivalPointCode = to;
        search.Flights.add(leg);
        search.PassengerCounts = new PassengerCount(adults, 0, 0);
        search.CurrencyCode = "EUR";
        // Takes the first entry at each of the three levels of the search answer, so the route and
        // date must have at least one fare; otherwise get throws IndexOutOfBoundsException.
        FlightInfo fare = api.searchFlights(search).blockingFirst().flights.get(0).value.get(0).value.get(0);
        BasketCreateRequest create = new BasketCreateRequest();
        create.currencyCode = "EUR";
        create.passengerCounts = new PassengerCount(adults, 0, 0);
        // A mutable ArrayList copy of the one flight key.
        create.flightKeys = new ArrayList<>(Collections.singletonList(fare.flightKey));
        String key = api.createFlightBasket(create).blockingFirst().basketKey;
        BasketDetailRequest detailRequest = new BasketDetailRequest();
        detailRequest.basketKey = key;
        // The basket detail supplies the traveller ids that the name update must refer to, in the
        // basket's order.
        BasketDetail detail = api.getBasket(detailRequest).blockingFirst();
        BasketTravellerUpdateRequest names = new BasketTravellerUpdateRequest();
        names.BasketKey = key;
        names.BasketTravellers = new ArrayList<>();
        // Names the first adults travellers of the basket, which must hold at least that many: i =
        // 0 gives MR TravellerA Doe born 1980-05-01, i = 1 gives MRS TravellerB Doe born
        // 1980-05-02, and the day keeps two digits only up to adults = 9.
        for (int i = 0; i < adults; i++) {
            BasketTraveller t = new BasketTraveller();
            t.Id = detail.BasketTravellerList.get(i).Id;
            t.Title = i % 2 == 0 ? "MR" : "MRS";
            t.BirthDate = "1980-05-0" + (i + 1);
            t.FirstName = "Traveller" + (char) ('A' + i);
            t.LastName = "Doe";
            t.TravellerType = 1;
            names.BasketTravellers.add(t);
        }
        api.updateBasketTraveller(names).blockingFirst();
        BookingCreateRequest booking = new BookingCreateRequest();
        booking.basketKey = key;
        booking.contactInformation = new ContactInformation();
        booking.contactInformation.email = "jane.doe@example.com";
        booking.payment = new PaymentRequest();
        booking.payment.creditCard = new CreditCard();
        // The request carries only the basket, the contact email and an empty credit card; the pnr
        // of the answer is the reference the method returns.
        String pnr = api.createBooking(booking).blockingFirst().pnr;
        // Marks the booking paid in the server's own state, since no payment call is made.
        server.state().markPaid(pnr);
        return pnr;
    }

    /** Runs the main looper until the condition holds; requests answer on other threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 15 s. Idling before each check runs the callbacks that the
        // answers have posted to the main thread, and on timeout fail ends the test rather than
        // returning.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The first row of the type in the list. */
    static <T> T row(ItemAdapter rows, Class<T> type) {
        // Scans in adapter order and returns null when no row is of the type.
        for (AdapterItem item : rows.getAdapterItems()) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }

    /** Lays the list out tall enough that every row has its view. */
    static void layOut(RecyclerView list) {
        // The first idle applies pending adapter changes. The exact 20,000 px height lets the list
        // bind rows far down without scrolling, and the second idle runs what the layout posted.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the row at position, scrolled into the list. */
    static View rowView(RecyclerView list, int position) {
        // Scrolls first, so a row past the laid-out height still gets a view. The holder, and so
        // the result, is null when the position has no bound view, for example when it is out of
        // range.
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * indexOf compares with equals and gives -1 when the row is absent.
     */
    static int position(ItemAdapter rows, Object row) {
        return rows.getAdapterItems().indexOf(row);
    }

    /**
     * The window's decor view, cast so tests can search every view in the window.
     */
    static ViewGroup root(android.app.Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
