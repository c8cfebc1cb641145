/*
 * Runs the app's REST client end to end against an ApiStandInServer started on a free port for
 * each test, covering token requests, flight search, the basket-to-booking flow and absolute
 * content URLs. Setup points ApiConfig at the server's base URL and clears
 * BottomSheetShowListener.instance, and teardown undoes both. Two kinds of login are used: a user
 * login for profile calls, and an app client login for search and booking. Results are read with
 * blockingFirst, while error paths use TestObserver so the HTTP status can be checked.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalmevel.corendonairlines.model.AirportRequest;
import com.jalmevel.corendonairlines.model.FlightSearchRequest;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.TokenResponse;
import com.jalmevel.corendonairlines.model.banner.CampaignsRequest;
import com.jalmevel.corendonairlines.model.banner.CampaignsResponse;
import com.jalmevel.corendonairlines.model.basket.BasketCreateRequest;
import com.jalmevel.corendonairlines.model.basket.BasketCreateResponse;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.basket.BasketDetailRequest;
import com.jalmevel.corendonairlines.model.basket.BasketTraveller;
import com.jalmevel.corendonairlines.model.basket.BasketTravellerUpdateRequest;
import com.jalmevel.corendonairlines.model.booking.BookingCreateRequest;
import com.jalmevel.corendonairlines.model.booking.BookingCreateResponse;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.model.payment.CreditCard;
import com.jalmevel.corendonairlines.model.payment.PaymentRequest;
import com.jalmevel.corendonairlines.model.user.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.observers.TestObserver;
import retrofit2.HttpException;
import stubs.server.ApiStandInServer;

/** The app's REST client (ApiConfig / BottomSheetShowListener) against the stand-in API server. */
public class ApiClientStandInTest {
    /**
     * A new server for each test, so baskets and bookings made in one test never appear in
     * another.
     */
    private ApiStandInServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiStandInServer.startOnFreePort();
        ApiConfig.setBaseUrl(server.baseUrl());
        // Cleared so BottomSheetShowListener.create() works from the base URL just set rather than
        // from an instance left over from an earlier test.
        BottomSheetShowListener.instance = null;
    }

    @After
    public void stopServer() {
        // A null base URL keeps the port of the stopped server out of later tests in the same JVM.
        ApiConfig.setBaseUrl(null);
        BottomSheetShowListener.instance = null;
        server.stop();
    }

    private static String token(String user, String password) {
        // Uses the password grant with "MI" as last argument; blockingFirst throws if the server
        // rejects the login, so callers only ever get a token on success.
        TokenResponse token = BottomSheetShowListener.create().getToken("password", user, password, "MI").blockingFirst();
        return token.access_token;
    }

    @Test
    public void tokenOfKnownUserIsSentAsBearerOnLaterCalls() {
        String token = token("jane.doe@example.com", "Secret123");
        assertNotNull(token);
        // The profile call goes through a service carrying the token, and the returned name and
        // login show the token belongs to that user.
        User profile = ApiConfig.createService(token).getUserProfile().blockingFirst();
        assertEquals("Jane", profile.Name);
        assertEquals("jane.doe@example.com", profile.Login);
    }

    @Test
    public void wrongPasswordReachesTheObserversErrorPath() {
        TestObserver<TokenResponse> observer = BottomSheetShowListener.create()
                .getToken("password", "jane.doe@example.com", "wrong", "MI").test();
        // awaitTerminalEvent waits for the asynchronous call to end; a 400 from the token endpoint
        // arrives as a retrofit HttpException on the error path, not as a value.
        observer.awaitTerminalEvent();
        observer.assertNoValues();
        observer.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 400);
    }

    @Test
    public void searchReturnsTheScheduledFlightsOfTheRouteAndDatePricedForTheParty() {
        ApiService api = ApiConfig.createService(token("mobile-app", "app-client-secret"));
        AirportRequest airports = new AirportRequest();
        airports.departureAirportCode = "AYT";
        // Confirms AMS is among the airports reachable from AYT before that route is searched.
        assertTrue(api.getAvailableAirports(airports).blockingFirst().stream().anyMatch(a -> "AMS".equals(a.code)));

        // Flight 101 AYT-AMS flies on Mondays, not on Tuesdays.
        LocalDate monday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        // monday is the first Monday strictly after the date one week from today: if today is a
        // Monday, that date is also a Monday and the next one is 14 days out, so the search date
        // is always 8 to 14 days ahead.
        FlightSearchResponse found = api.searchFlights(search("AYT", "AMS", monday, 2, 1)).blockingFirst();
        // One leg was searched, so flights.get(0) is that leg, and its list holds exactly one
        // flight that day.
        assertEquals(1, found.flights.get(0).value.size());
        assertEquals("101", found.flights.get(0).value.get(0).key.flightNumber);
        // get() throws NoSuchElementException when the flight offers no classic fare class, which
        // fails the test.
        FlightInfo classic = found.flights.get(0).value.get(0).value.stream().filter(FlightInfo::hasClassicFareClass).findFirst().get();
        float adult = classic.fare.get(0).price;
        float child = classic.fare.get(1).price;
        // subTotal must equal the per-person prices times the party of 2 adults and 1 child: adult
        // 100 and child 75 give 275, and the 0.02 tolerance absorbs float rounding.
        assertEquals(2 * adult + child, classic.subTotal, 0.02);

        // The Tuesday after that Monday has no flight, so the leg's list is empty rather than
        // missing.
        FlightSearchResponse none = api.searchFlights(search("AYT", "AMS", monday.plusDays(1), 2, 1)).blockingFirst();
        assertTrue(none.flights.get(0).value.isEmpty());
    }

    @Test
    public void basketBecomesUnpaidBookingFoundByPnrAndSurname() {
        ApiService api = ApiConfig.createService(token("mobile-app", "app-client-secret"));
        LocalDate monday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        // A party of one adult, taking the first fare of the first flight without choosing a
        // class.
        FlightInfo fare = api.searchFlights(search("AYT", "AMS", monday, 1, 0)).blockingFirst()
                .flights.get(0).value.get(0).value.get(0);

        BasketCreateRequest create = new BasketCreateRequest();
        create.currencyCode = "EUR";
        create.passengerCounts = new PassengerCount(1, 0, 0);
        // tripType 1 matches the single-leg search made above.
        create.tripType = 1;
        create.flightKeys = new ArrayList<>(Collections.singletonList(fare.flightKey));
        BasketCreateResponse basket = api.createFlightBasket(create).blockingFirst();
        BasketDetail detail = api.getBasket(basketRequest(basket.basketKey)).blockingFirst();
        // With one adult on the basket, its total equals the fare's subTotal.
        assertEquals(fare.subTotal, detail.TotalPrice, 0.01);

        BasketTravellerUpdateRequest names = new BasketTravellerUpdateRequest();
        names.BasketKey = basket.basketKey;
        BasketTraveller traveller = new BasketTraveller();
        // The traveller Id must come from the basket detail, because the update is matched to a
        // basket traveller by this Id.
        traveller.Id = detail.BasketTravellerList.get(0).Id;
        traveller.FirstName = "Ann";
        traveller.LastName = "Smith";
        traveller.BirthDate = "1990-01-01";
        traveller.TravellerType = 1;
        names.BasketTravellers = new ArrayList<>(Collections.singletonList(traveller));
        // Names must be on the basket before booking; the surname Smith set here is what the
        // booking lookups below search for.
        assertTrue(api.updateBasketTraveller(names).blockingFirst().IsOk);

        BookingCreateRequest booking = new BookingCreateRequest();
        booking.basketKey = basket.basketKey;
        booking.contactInformation = new ContactInformation();
        booking.contactInformation.email = "ann@example.com";
        booking.payment = new PaymentRequest();
        booking.payment.creditCard = new CreditCard();
        // An empty CreditCard is enough to create the booking; it comes back with code "3D_CC" and
        // stays Unpaid until the server state is changed.
        BookingCreateResponse created = api.createBooking(booking).blockingFirst();
        assertEquals("3D_CC", created.code);
        assertNotNull(created.pnr);

        // "SMITH" here and "Smith" below both find the traveller named Smith, so the surname match
        // ignores case.
        BookingDetailResponse found = api.getBookingDetail(created.pnr, "SMITH").blockingFirst();
        assertEquals(created.pnr, found.pnr);
        assertEquals("Unpaid", found.bookingStatus);
        assertEquals("Ann", found.bookingTravellers.get(0).FirstName);
        // beginDate is rebuilt field by field through getYear, getMonthOfYear and getDayOfMonth
        // into a java.time LocalDate so it can be compared with monday.
        assertEquals(monday, LocalDate.of(found.bookingProducts.get(0).bookingProductDetails.get(0).beginDate.getYear(),
                found.bookingProducts.get(0).bookingProductDetails.get(0).beginDate.getMonthOfYear(),
                found.bookingProducts.get(0).bookingProductDetails.get(0).beginDate.getDayOfMonth()));

        // markPaid changes the server's state directly, without a client call, and the next lookup
        // already reports Confirmed, so status is read fresh on each request.
        server.state().markPaid(created.pnr);
        assertEquals("Confirmed", api.getBookingDetail(created.pnr, "Smith").blockingFirst().bookingStatus);

        TestObserver<BookingDetailResponse> wrongSurname = api.getBookingDetail(created.pnr, "Jones").test();
        wrongSurname.awaitTerminalEvent();
        // A known PNR with the wrong surname comes back as HTTP 404 on the error path.
        wrongSurname.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 404);
    }

    @Test
    public void absoluteContentUrlsOfOtherHostsReachTheStandIn() {
        // The campaigns call is given an absolute URL on a different host, yet it is answered by
        // the local server and returns active campaigns.
        CampaignsResponse campaigns = BottomSheetShowListener.create()
                .getCampaigns("https://content.example/api/flights/couponcampaigns", new CampaignsRequest()).blockingFirst();
        assertFalse(campaigns.activeFlightCouponCampaigns.isEmpty());
        assertTrue(campaigns.activeFlightCouponCampaigns.stream().noneMatch(c -> "SPRING22".equals(c.code)));
    }

    private static BasketDetailRequest basketRequest(String basketKey) {
        BasketDetailRequest request = new BasketDetailRequest();
        request.basketKey = basketKey;
        // langugeCode is the request field's own spelling.
        request.langugeCode = "EN";
        return request;
    }

    private static FlightSearchRequest search(String from, String to, LocalDate date, int adults, int children) {
        FlightSearchRequest request = new FlightSearchRequest();
        FlightLocation leg = new FlightLocation();
        // LocalDate.toString gives the ISO yyyy-MM-dd form carried in flightDate.
        leg.flightDate = date.toString();
        leg.departurePointCode = from;
        leg.arrivalPointCode = to;
        // The leg is added without creating a list, so a new FlightSearchRequest must already hold
        // a non-null Flights list.
        request.Flights.add(leg);
        // The counts go adults, children, then 0 for the third count.
        request.PassengerCounts = new PassengerCount(adults, children, 0);
        request.CurrencyCode = "EUR";
        request.TripType = 1;
        return request;
    }
}
