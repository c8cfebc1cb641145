/*
 * Checks rules the ApiStandInServer computes, as seen through ApiService: coupon and voucher
 * discounts on a basket total, and per-passenger check-in that needs passport data before it
 * completes. Each test gets its own server and a user token, and every later call uses a service
 * carrying that token. The basket helper runs search, basket creation and traveller naming in that
 * order, because each step needs a key returned by the one before.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalmevel.corendonairlines.model.FlightSearchRequest;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketWithPnrRequest;
import com.jalmevel.corendonairlines.model.basket.BasketCreateRequest;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.basket.BasketDetailRequest;
import com.jalmevel.corendonairlines.model.basket.BasketTraveller;
import com.jalmevel.corendonairlines.model.basket.BasketTravellerUpdateRequest;
import com.jalmevel.corendonairlines.model.booking.BookingCreateRequest;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.checkin.CheckInApiUpdateRequest;
import com.jalmevel.corendonairlines.model.checkin.CheckInCreateRequest;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.model.payment.CreditCard;
import com.jalmevel.corendonairlines.model.payment.PaymentRequest;
import com.jalmevel.corendonairlines.model.voucher.VoucherAddRequest;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.ApiStandInServer;

/** Rules the stand-in computes, seen through the app's client: discounts and check-in state. */
public class StandInRulesTest {
    private ApiStandInServer server;
    private ApiService api;

    @Before
    public void start() throws Exception {
        server = ApiStandInServer.startOnFreePort();
        ApiConfig.setBaseUrl(server.baseUrl());
        // No token exists yet, so the login goes through a service made with an empty token;
        // blockingFirst throws if the login fails, which stops setup.
        String token = ApiConfig.createService("").getToken("password", "jane.doe@example.com", "Secret123", "MI").blockingFirst().access_token;
        api = ApiConfig.createService(token);
    }

    @After
    public void stop() {
        ApiConfig.setBaseUrl(null);
        server.stop();
    }

    /** A basket for the party on the first fare of flight "from-to" on the date, travellers named. */
    private BasketDetail basket(String from, String to, LocalDate date, int adults) {
        FlightSearchRequest search = new FlightSearchRequest();
        FlightLocation leg = new FlightLocation();
        leg.flightDate = date.toString();
        leg.departurePointCode = from;
        leg.arrivalPointCode = to;
        search.Flights.add(leg);
        search.PassengerCounts = new PassengerCount(adults, 0, 0);
        search.CurrencyCode = "EUR";
        // Takes the first fare of the first flight on the single leg, so a date with no flight
        // throws IndexOutOfBoundsException.
        FlightInfo fare = api.searchFlights(search).blockingFirst().flights.get(0).value.get(0).value.get(0);
        BasketCreateRequest create = new BasketCreateRequest();
        create.currencyCode = "EUR";
        create.passengerCounts = new PassengerCount(adults, 0, 0);
        create.flightKeys = new ArrayList<>(Collections.singletonList(fare.flightKey));
        // The basket key returned here is what every later basket call is made with.
        String key = api.createFlightBasket(create).blockingFirst().basketKey;
        BasketDetail detail = api.getBasket(detailRequest(key)).blockingFirst();
        BasketTravellerUpdateRequest names = new BasketTravellerUpdateRequest();
        names.BasketKey = key;
        names.BasketTravellers = new ArrayList<>();
        for (int i = 0; i < adults; i++) {
            BasketTraveller t = new BasketTraveller();
            // Ids are taken from the basket's own traveller list in order; the list must hold one
            // entry per adult, or get(i) throws.
            t.Id = detail.BasketTravellerList.get(i).Id;
            // Names run TravellerA, TravellerB and so on, so the travellers differ while all share
            // the surname Doe used for PNR lookups.
            t.FirstName = "Traveller" + (char) ('A' + i);
            t.LastName = "Doe";
            t.TravellerType = 1;
            names.BasketTravellers.add(t);
        }
        api.updateBasketTraveller(names).blockingFirst();
        // The basket is read again after naming, so callers get the named travellers and the
        // current total.
        return api.getBasket(detailRequest(key)).blockingFirst();
    }

    private static BasketDetailRequest detailRequest(String key) {
        BasketDetailRequest request = new BasketDetailRequest();
        request.basketKey = key;
        return request;
    }

    @Test
    public void couponAndVoucherComeOffTheTotalAndAVoucherCannotExceedWhatIsDue() {
        BasketDetail basket = basket("IST", "AMS", LocalDate.now().plusDays(20), 1);
        float fares = basket.TotalPrice;
        // After a valid code, an unknown one is reported invalid, and the total checked below
        // shows the earlier discount still applies.
        assertTrue(api.applyCoupon(basket.BasketKey, "SUMMER10", "EN").blockingFirst().IsCouponValid);
        assertFalse(api.applyCoupon(basket.BasketKey, "NOPE", "EN").blockingFirst().IsCouponValid);
        float discounted = api.getBasket(detailRequest(basket.BasketKey)).blockingFirst().TotalPrice;
        // SUMMER10 takes 10% off: a fare total of 150 becomes 135, within 0.02 for float rounding.
        assertEquals(fares * 0.9f, discounted, 0.02);

        List<VoucherSelection> vouchers = api.getVoucherSelections(basket.BasketKey).blockingFirst();
        assertEquals(1, vouchers.size()); // the expired voucher is not offered
        VoucherAddRequest tooMuch = new VoucherAddRequest();
        tooMuch.BasketKey = basket.BasketKey;
        tooMuch.VoucherCode = vouchers.get(0).VoucherCode;
        tooMuch.VoucherAmount = 60;
        // A voucher of 60 is refused as more than is due on this basket, while 20 below is
        // accepted.
        assertFalse(api.setVoucher(tooMuch).blockingFirst().IsOk);
        tooMuch.VoucherAmount = 20;
        assertTrue(api.setVoucher(tooMuch).blockingFirst().IsOk);
        // The voucher comes off the already discounted total, so 135 in the example above becomes
        // 115.
        assertEquals(discounted - 20, api.getBasket(detailRequest(basket.BasketKey)).blockingFirst().TotalPrice, 0.02);
    }

    @Test
    public void checkInIsPerPassengerAndNeedsPassportData() {
        // Flight 141 AYT-MUC leaves daily at 08:10: tomorrow's is always inside the check-in window.
        BasketDetail basket = basket("AYT", "MUC", LocalDate.now().plusDays(1), 2);
        // Two adults are booked, so checking in one traveller can be shown to leave the other
        // untouched.
        BookingCreateRequest booking = new BookingCreateRequest();
        booking.basketKey = basket.BasketKey;
        booking.contactInformation = new ContactInformation();
        booking.contactInformation.email = "jane.doe@example.com";
        booking.payment = new PaymentRequest();
        booking.payment.creditCard = new CreditCard();
        // The booking, made with an empty credit card, still returns a PNR, which the check-in
        // lookup uses.
        String pnr = api.createBooking(booking).blockingFirst().pnr;

        AncillaryCreateBasketWithPnrRequest find = new AncillaryCreateBasketWithPnrRequest();
        find.ReferenceNumber = pnr;
        // The lowercase "doe" finds travellers named Doe, so the check-in lookup ignores case.
        find.Surname = "doe";
        CheckInWithPnrResponse.CheckInFlight flight = api.checkInByPnr(find).blockingFirst().Flights.get(0);
        assertFalse(flight.Traveller.get(0).HasCheckin);

        CheckInCreateRequest create = new CheckInCreateRequest();
        create.BookingReferenceNumber = pnr;
        create.FlightKey = flight.FlightKey;
        // Only the first traveller's key is sent, so the check-in session covers just that
        // passenger.
        create.TravellerKey = new String[]{flight.Traveller.get(0).TravellerKey};
        // The session id comes back in the response's Message field, and every later check-in call
        // takes it.
        String session = api.createCheckIn(create).blockingFirst().Message;
        // Completing the check-in before the passport fields are filled is refused.
        assertFalse(api.completeCheckIn(session).blockingFirst().IsOk);

        CheckInApiUpdateRequest passport = new CheckInApiUpdateRequest();
        passport.SessionID = session;
        passport.FlightApisItemRequest = new ArrayList<>();
        // Each passport field the session lists for the first traveller is filled with one value,
        // keyed by its FlightCheckinTravellerApisKey.
        for (CheckInWithPnrResponse.CheckInApi field : api.getCheckIn(session, "EN").blockingFirst().Travellers.get(0).ApisList) {
            CheckInApiUpdateRequest.FlightApiItem item = new CheckInApiUpdateRequest.FlightApiItem();
            item.FlightCheckinTravellerApisKey = field.FlightCheckinTravellerApisKey;
            item.Value = "X1234567";
            passport.FlightApisItemRequest.add(item);
        }
        assertTrue(api.updateCheckInApis(passport).blockingFirst().IsOk);
        // With the fields set, completing the check-in succeeds.
        assertTrue(api.completeCheckIn(session).blockingFirst().IsOk);

        CheckInWithPnrResponse.CheckInFlight after = api.checkInByPnr(find).blockingFirst().Flights.get(0);
        assertTrue(after.Traveller.get(0).HasCheckin);
        // A completed check-in also carries a row number above 0.
        assertTrue(after.Traveller.get(0).RowNumber > 0);
        assertFalse(after.Traveller.get(1).HasCheckin);
        // The second traveller was not in the session, so it has no check-in and a null check-in
        // key.
        assertNull(after.Traveller.get(1).TravellerCheckinKey);
    }
}
