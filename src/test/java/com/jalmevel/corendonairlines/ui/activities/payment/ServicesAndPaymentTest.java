package com.jalmevel.corendonairlines.ui.activities.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.enums.SeatObjectType;
import com.jalmevel.corendonairlines.enums.SeatStatus;
import com.jalmevel.corendonairlines.model.FlightSearchRequest;
import com.jalmevel.corendonairlines.model.TokenResponse;
import com.jalmevel.corendonairlines.model.user.User;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketRequest;
import com.jalmevel.corendonairlines.model.ancillary.ServiceListRequest;
import com.jalmevel.corendonairlines.model.ancillary.seat.Seat;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatObject;
import com.jalmevel.corendonairlines.model.ancillary.seat.SelectedSeat;
import com.jalmevel.corendonairlines.model.basket.BasketCreateRequest;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.basket.BasketDetailRequest;
import com.jalmevel.corendonairlines.model.basket.BasketTraveller;
import com.jalmevel.corendonairlines.model.basket.BasketTravellerUpdateRequest;
import com.jalmevel.corendonairlines.model.booking.BookingCreateRequest;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.booking.FinanceRequest;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.model.payment.CreditCard;
import com.jalmevel.corendonairlines.model.payment.PaymentRequest;
import com.jalmevel.corendonairlines.ui.activities.services.BaggagesListActivity;
import com.jalmevel.corendonairlines.ui.activities.services.SeatsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import api.ApiConfig;
import api.ApiService;
import api.BottomSheetShowListener;
import app.ui.baggage.BaggageItem;
import stubs.server.ApiStandInServer;

/**
 * Ancillary services and payment screens against the stand-in API server: a bag added on the
 * baggage screen raises the basket total by its price and removing it takes it back; a seat taken
 * by another booking cannot be chosen on the seat map while a free one can; a coupon applied on
 * the payment screen lowers the total and removing it restores it; an empty card field is refused;
 * the payment page's unpaid answer reports the failure, and once paid the result screen shows the
 * PNR, which retrieval by PNR and surname finds.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesAndPaymentTest {

    private static final String EMAIL = "jane.doe@example.com";
    private static final String PASSWORD = "Secret123";

    private ApiStandInServer server;
    private App app;
    private ApiService api;

    @Before
    public void start() throws Exception {
        server = ApiStandInServer.startOnFreePort();
        ApiConfig.setBaseUrl(server.baseUrl());
        BottomSheetShowListener.instance = null;
        app = (App) RuntimeEnvironment.getApplication();
        TokenResponse token = app.getRepository().getToken("password", EMAIL, PASSWORD, "MI").blockingFirst();
        User user = new User();
        user.Login = EMAIL;
        user.Password = PASSWORD;
        app.user = user;
        app.setTokenResponse(token);
        api = app.getRepository();
    }

    @After
    public void stop() {
        ApiConfig.setBaseUrl(null);
        BottomSheetShowListener.instance = null;
        server.stop();
    }

    @Test
    public void bagAddedRaisesTotalAndRemovingTakesItBack() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(20), 1);
        float before = total(basket.BasketKey);
        loadAncillaryBasket(basket.BasketKey);

        BaggagesListActivity screen = openBaggages();
        BaggageItem piece = null;
        for (Object row : screen.calendarAdapter.getAdapterItems()) {
            if (row instanceof BaggageItem && ((BaggageItem) row).baggage.Piece == 1) {
                piece = (BaggageItem) row;
                break;
            }
        }
        assertNotNull("a check-in piece is offered", piece);
        // The plus button's path: one more piece, then the screen's own weight and price rules.
        piece.baggage.quantity++;
        screen.onBaggageChanged(piece.baggage, true);
        screen.submit();
        BaggagesListActivity added = screen;
        waitFor(added::isFinishing);
        assertEquals(before + piece.baggage.Price, total(basket.BasketKey), 0.02);

        loadAncillaryBasket(basket.BasketKey);
        BaggagesListActivity again = openBaggages();
        assertFalse(again.selectedBaggage.isEmpty());
        again.remove();
        waitFor(again::isFinishing);
        assertEquals(before, total(basket.BasketKey), 0.02);
    }

    @Test
    public void seatTakenByAnotherBookingCannotBeChosen() throws Exception {
        LocalDate date = LocalDate.now().plusDays(21);
        // Another party takes the first free seat of the same flight.
        BasketDetail other = basket(date, 1);
        Seat taken = firstFreeSeat(other.BasketKey);
        SelectedSeat choice = new SelectedSeat();
        choice.SeatKey = taken.SeatKey;
        choice.FlightSequence = 0;
        choice.TravellerSequence = 0;
        SeatAddRequest add = new SeatAddRequest();
        add.BasketKey = other.BasketKey;
        add.SeatSelection = new ArrayList<>(Collections.singletonList(choice));
        assertTrue(api.addSeat(add).blockingFirst().OperationComplete.IsOk);
        book(other.BasketKey);

        BasketDetail mine = basket(date, 1);
        loadAncillaryBasket(mine.BasketKey);
        Intent intent = new Intent(app, SeatsActivity.class);
        intent.putExtra("flight", app.sharedState.ancillaryBasket.Flights.get(0));
        intent.putExtra("traveller", app.sharedState.ancillaryBasket.Travellers.get(0));
        intent.putExtra("current_seats", new ArrayList<SeatList>());
        SeatsActivity seats = Robolectric.buildActivity(SeatsActivity.class, intent).setup().get();
        waitFor(() -> !seats.seatObjects.isEmpty());

        SeatsActivity.onSeatClicked(seats, positionOf(seats, taken.SeatKey));
        idle();
        assertNull(seats.getSupportFragmentManager().findFragmentByTag("seatSelection"));

        int free = -1;
        for (int i = 0; i < seats.seatObjects.size(); i++) {
            SeatObject cell = seats.seatObjects.get(i);
            if (cell.type == SeatObjectType.SEAT && ((Seat) cell.data).Status == SeatStatus.AVAILABLE
                    && ((Seat) cell.data).ColumnTitle.matches("[AF]")) {
                free = i;
                break;
            }
        }
        SeatsActivity.onSeatClicked(seats, free);
        idle();
        assertNotNull(seats.getSupportFragmentManager().findFragmentByTag("seatSelection"));
    }

    @Test
    public void couponLowersTotalAndRemovingRestoresIt() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(22), 1);
        float before = total(basket.BasketKey);
        PaymentActivity payment = openPayment(basket);

        payment.couponCode = "SUMMER10";
        payment.applyCouponCode();
        waitFor(() -> Math.abs(total(basket.BasketKey) - before * 0.9f) < 0.02);

        payment.removeCoupon();
        waitFor(() -> Math.abs(total(basket.BasketKey) - before) < 0.02);
    }

    @Test
    public void emptyCardFieldIsRefused() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(23), 1);
        PaymentActivity payment = openPayment(basket);
        payment.rbCreditCard.setChecked(true);
        payment.cardHolderName.setText("Jane Doe");
        payment.cardNumber.setText("");
        payment.checkAgree.setChecked(true);
        payment.payTapped();
        idle();
        assertTrue(server.state().bookings.isEmpty());
        assertTrue(payment.progressDialog == null || !payment.progressDialog.isShowing());
    }

    @Test
    public void unpaidPageReportsFailureAndPaidOneShowsThePnr() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(24), 1);
        String pnr = book(basket.BasketKey);

        PaymentWebViewActivity page = openPaymentPage(pnr);
        new PaymentWebViewClient(page).onPageFinished(new WebView(page), server.baseUrl() + bankAnswer(pnr));
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());

        server.state().markPaid(pnr);
        PaymentWebViewActivity paid = openPaymentPage(pnr);
        new PaymentWebViewClient(paid).onPageFinished(new WebView(paid), server.baseUrl() + bankAnswer(pnr));
        Intent result = shadowOf(paid).getNextStartedActivity();
        assertEquals(BookingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(pnr, result.getStringExtra("pnr"));

        BookingResultActivity screen = Robolectric.buildActivity(BookingResultActivity.class, result).setup().get();
        waitFor(() -> screen.spinner.getVisibility() == android.view.View.GONE);
        assertEquals(pnr, screen.pnrNo.getText().toString());
        assertEquals(pnr, api.getBookingDetail(pnr, "Doe").blockingFirst().pnr);
    }

    // --- helpers

    /** A named basket for the party on the first fare of IST-AMS on the date. */
    private BasketDetail basket(LocalDate date, int adults) {
        FlightSearchRequest search = new FlightSearchRequest();
        FlightLocation leg = new FlightLocation();
        leg.flightDate = date.toString();
        leg.departurePointCode = "IST";
        leg.arrivalPointCode = "AMS";
        search.Flights.add(leg);
        search.PassengerCounts = new PassengerCount(adults, 0, 0);
        search.CurrencyCode = "EUR";
        FlightInfo fare = api.searchFlights(search).blockingFirst().flights.get(0).value.get(0).value.get(0);
        BasketCreateRequest create = new BasketCreateRequest();
        create.currencyCode = "EUR";
        create.passengerCounts = new PassengerCount(adults, 0, 0);
        create.flightKeys = new ArrayList<>(Collections.singletonList(fare.flightKey));
        String key = api.createFlightBasket(create).blockingFirst().basketKey;
        BasketDetail detail = api.getBasket(detailRequest(key)).blockingFirst();
        BasketTravellerUpdateRequest names = new BasketTravellerUpdateRequest();
        names.BasketKey = key;
        names.BasketTravellers = new ArrayList<>();
        for (int i = 0; i < adults; i++) {
            BasketTraveller t = new BasketTraveller();
            t.Id = detail.BasketTravellerList.get(i).Id;
            t.Title = "Mr";
            t.FirstName = "Traveller" + (char) ('A' + i);
            t.LastName = "Doe";
            t.TravellerType = 1;
            names.BasketTravellers.add(t);
        }
        api.updateBasketTraveller(names).blockingFirst();
        return api.getBasket(detailRequest(key)).blockingFirst();
    }

    private String book(String basketKey) {
        BookingCreateRequest booking = new BookingCreateRequest();
        booking.basketKey = basketKey;
        booking.contactInformation = new ContactInformation();
        booking.contactInformation.email = EMAIL;
        booking.payment = new PaymentRequest();
        booking.payment.creditCard = new CreditCard();
        return api.createBooking(booking).blockingFirst().pnr;
    }

    private static BasketDetailRequest detailRequest(String key) {
        BasketDetailRequest request = new BasketDetailRequest();
        request.basketKey = key;
        return request;
    }

    private float total(String basketKey) {
        return api.getBasket(detailRequest(basketKey)).blockingFirst().TotalPrice;
    }

    /** What the services screen keeps of the basket, as its basket answer stores it. */
    private void loadAncillaryBasket(String basketKey) {
        AncillaryCreateBasketRequest request = new AncillaryCreateBasketRequest();
        request.BasketKey = basketKey;
        request.LanguageCode = "EN";
        app.sharedState.ancillaryBasket = api.getAncillaryBasketDetail(request).blockingFirst();
    }

    private BaggagesListActivity openBaggages() throws InterruptedException {
        Intent intent = new Intent(app, BaggagesListActivity.class);
        intent.putExtra("flight", 0);
        intent.putExtra("traveller", 0);
        BaggagesListActivity screen = Robolectric.buildActivity(BaggagesListActivity.class, intent).setup().get();
        waitFor(() -> screen.calendarAdapter.getAdapterItemCount() > 0);
        return screen;
    }

    private Seat firstFreeSeat(String basketKey) {
        ServiceListRequest request = new ServiceListRequest();
        request.BasketKey = basketKey;
        request.FlightSequence = 0;
        request.LanguageCode = "EN";
        for (com.jalmevel.corendonairlines.model.ancillary.seat.SeatListResponse.Cabin cabin
                : api.getSeatList(request).blockingFirst().Flights.get(0).SeatConfiguration.Cabins) {
            for (com.jalmevel.corendonairlines.model.ancillary.seat.SeatListResponse.SeatSection section : cabin.Sections) {
                for (com.jalmevel.corendonairlines.model.ancillary.seat.SeatListResponse.SeatRow row : section.Rows) {
                    for (Seat seat : row.Columns) {
                        if (seat.Status == SeatStatus.AVAILABLE) {
                            return seat;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no free seat");
    }

    private static int positionOf(SeatsActivity seats, String seatKey) {
        for (int i = 0; i < seats.seatObjects.size(); i++) {
            SeatObject cell = seats.seatObjects.get(i);
            if (cell.type == SeatObjectType.SEAT && seatKey.equals(((Seat) cell.data).SeatKey)) {
                return i;
            }
        }
        throw new AssertionError("seat " + seatKey + " not on the map");
    }

    private PaymentActivity openPayment(BasketDetail basket) throws InterruptedException {
        FinanceRequest finance = new FinanceRequest();
        finance.relationKey = basket.BasketKey;
        finance.currencyCode = "EUR";
        finance.totalAmount = basket.TotalPrice;
        finance.languageCode = "EN";
        finance.detailOption = 5;
        Intent intent = new Intent(app, PaymentActivity.class);
        intent.putExtra("basket_key", basket.BasketKey);
        intent.putExtra("grand_total", basket.TotalPrice);
        intent.putExtra("surname", "Doe");
        intent.putExtra("contact", new ContactInformation());
        intent.putExtra("finance", api.getFinance(finance).blockingFirst());
        intent.putExtra("fromTo", "IST->AMS");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        waitFor(() -> payment.progressDialog == null || !payment.progressDialog.isShowing());
        return payment;
    }

    private PaymentWebViewActivity openPaymentPage(String pnr) {
        Intent intent = new Intent(app, PaymentWebViewActivity.class);
        intent.putExtra("pnr", pnr);
        intent.putExtra("surname", "Doe");
        intent.putExtra("htmlForm", "<html><body><form method=\"post\" action=\"/standin/bank/" + pnr + "\"></form></body></html>");
        return Robolectric.buildActivity(PaymentWebViewActivity.class, intent).setup().get();
    }

    /** Posts the bank page's form to the stand-in and returns the address it sends the page to. */
    private String bankAnswer(String pnr) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "standin/bank/" + pnr).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().close();
        return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (calls answer on I/O threads), 20 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            Thread.sleep(50);
        }
    }
}
