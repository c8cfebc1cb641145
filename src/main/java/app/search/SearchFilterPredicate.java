/*
 * Tests one object against a filter picked by the id given at construction, for use wherever a
 * java.util.function.Predicate is accepted. Ids 1 and 2 match row classes by instanceof. Ids 0 and
 * 3 to 28 each read fields of one model type: special services, booking products by traveller
 * type, campaign information by type, campaign and news codes, check-in rows, vouchers, basket
 * products, notices by page, flight fares and day prices. For those ids the object must be of the
 * expected type, or the cast throws ClassCastException.
 */
package app.search;

import com.jalmevel.corendonairlines.enums.CheckInRowType;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.model.banner.Campaign;
import com.jalmevel.corendonairlines.model.basket.Attention;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingProduct;
import com.jalmevel.corendonairlines.model.calendar.DayPrice;
import com.jalmevel.corendonairlines.model.checkin.CheckInRow;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.news.News;
import com.jalmevel.corendonairlines.model.voucher.Voucher;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;

import java.util.function.Predicate;

import rows.BasketFooter;
import rows.BasketItem;
import rows.BasketSection;
import app.cells.ButtonRow;
import app.bookingdetail.items.CancelPassengerItem;

// Shared predicate; the id selects which filter is applied.
public final class SearchFilterPredicate implements Predicate {

    /**
     * Ids below 0 or above 28 reach the inner default, which tests a DayPrice for day number 0,
     * like id 26.
     */
    public final int predicateId;

    public SearchFilterPredicate(int predicateId) {
        this.predicateId = predicateId;
    }

    @Override
    public final boolean test(Object obj) {
        int id = this.predicateId;
        // z starts true for the cases that reject and z2 starts false for the cases that accept,
        // so each case changes only one of them.
        boolean z = true;
        boolean z2 = false;
        switch (id) {
            case 2:
                // Keeps basket and cancellation list rows (sections, button rows, cancel passenger
                // items, basket items and footers) and drops every other object, null included.
                if (!(obj instanceof BasketSection) &&
                    !(obj instanceof ButtonRow) &&
                    !(obj instanceof CancelPassengerItem) &&
                    !(obj instanceof BasketItem) &&
                    !(obj instanceof BasketFooter)) {
                    z = false;
                }
                return z;
            case 3:
                // Ids 3, 4 and 5 accept traveller types 1, 2 and 3 in that order.
                if (((BookingProduct) obj).TravellerType == 1) {
                    z2 = true;
                }
                return z2;
            case 4:
                if (((BookingProduct) obj).TravellerType == 2) {
                    z2 = true;
                }
                return z2;
            case 5:
                if (((BookingProduct) obj).TravellerType == 3) {
                    z2 = true;
                }
                return z2;
            case 6:
                // These string checks ignore case, but a null type or code throws
                // NullPointerException instead of returning false.
                if (((Campaign.CampaignInformation) obj).type.equalsIgnoreCase("ExInf")) {
                    z2 = true;
                }
                return z2;
            case 7:
                if (((Campaign.CampaignInformation) obj).type.equalsIgnoreCase("TRIP")) {
                    z2 = true;
                }
                return z2;
            case 8:
                if (((Campaign.CampaignInformation) obj).type.equalsIgnoreCase("MI")) {
                    z2 = true;
                }
                return z2;
            case 9:
                // Accepts codes ending in "_WEB", case sensitive, so "SUMMER_WEB" passes and
                // "summer_web" fails.
                if (((Campaign) obj).code.endsWith("_WEB")) {
                    z2 = true;
                }
                return z2;
            case 10:
                CheckInRowType checkInRowType = ((CheckInRow) obj).type;
                // Keeps passenger, passenger OK, section, boarding pass and submit rows; every
                // other row type is filtered out.
                if (checkInRowType == CheckInRowType.PASSENGER ||
                    checkInRowType == CheckInRowType.PASSENGER_OK ||
                    checkInRowType == CheckInRowType.SECTION ||
                    checkInRowType == CheckInRowType.BOARDINGPASS ||
                    checkInRowType == CheckInRowType.SUBMIT) {
                    z2 = true;
                }
                return z2;
            case 11:
                // Accepts vouchers whose detail is null.
                if (((Voucher) obj).voucherDetail == null) {
                    z2 = true;
                }
                return z2;
            case 12:
                if (((Campaign.CampaignInformation) obj).type.equalsIgnoreCase("MAINVALUE")) {
                    z2 = true;
                }
                return z2;
            case 13:
                if (((Campaign.CampaignInformation) obj).type.equalsIgnoreCase("DESC")) {
                    z2 = true;
                }
                return z2;
            case 14:
                if (((News) obj).code.endsWith("_WEB")) {
                    z2 = true;
                }
                return z2;
            case 15:
                if (((BasketDetail.BasketProduct) obj).ReservationType == 2) {
                    z2 = true;
                }
                return z2;
            case 16:
                if (((BasketDetail.BasketProductDetail) obj).SystemFlightNumber.equalsIgnoreCase("CASAB")) {
                    z2 = true;
                }
                return z2;
            case 17:
                // Ids 17, 18 and 19 pick notices by page: the passenger form, the success page and
                // the payment page.
                if (((Attention) obj).PositionPage.equalsIgnoreCase("PassengerForm")) {
                    z2 = true;
                }
                return z2;
            case 18:
                if (((Attention) obj).PositionPage.equalsIgnoreCase("SuccessPage")) {
                    z2 = true;
                }
                return z2;
            case 19:
                if (((Attention) obj).PositionPage.equalsIgnoreCase("PaymentPage")) {
                    z2 = true;
                }
                return z2;
            case 20:
                // Exact float comparison: only an amount of exactly zero passes, so 0.001 is
                // rejected.
                if (((VoucherSelection) obj).VoucherAmount == 0.0f) {
                    z2 = true;
                }
                return z2;
            case 21:
                // Reads only the first fare, and a negative discount price passes; an empty fare
                // list throws IndexOutOfBoundsException.
                if (((FlightInfo) obj).fare.get(0).discountPrice < 0.0f) {
                    z2 = true;
                }
                return z2;
            case 22:
                // Ids 22 and 23 accept the same fare code, as do 24 and 25.
                if (((FlightInfo) obj).airFareCode.equalsIgnoreCase("PRO")) {
                    z2 = true;
                }
                return z2;
            case 23:
                if (((FlightInfo) obj).airFareCode.equalsIgnoreCase("PRO")) {
                    z2 = true;
                }
                return z2;
            case 24:
                if (((FlightInfo) obj).airFareCode.equalsIgnoreCase("EKO")) {
                    z2 = true;
                }
                return z2;
            case 25:
                if (((FlightInfo) obj).airFareCode.equalsIgnoreCase("EKO")) {
                    z2 = true;
                }
                return z2;
            case 26:
                // Day number 0 matches here, while ids 27 and 28 require a positive day number.
                if (((DayPrice) obj).dayNumber == 0) {
                    z2 = true;
                }
                return z2;
            case 27:
                DayPrice dayPrice = (DayPrice) obj;
                // A day passes only if it is priced above zero, not sold out and has a positive
                // day number. Price 49.99, open, day 5 passes, but price 0 or day 0 fails; !(price
                // > 0) also rejects NaN.
                if (!(dayPrice.cheapestPrice > 0.0f) || dayPrice.soldOut || dayPrice.dayNumber <= 0) {
                    z = false;
                }
                return z;
            case 28:
                DayPrice dayPrice2 = (DayPrice) obj;
                if (!(dayPrice2.cheapestPrice > 0.0f) || dayPrice2.soldOut || dayPrice2.dayNumber <= 0) {
                    z = false;
                }
                return z;
            default:
                switch (id) {
                    case 0:
                        // Accepts services whose nested code equals "CBBE", ignoring case.
                        if (((SpecialServiceList) obj).SpecialService.Code.equalsIgnoreCase("CBBE")) {
                            z2 = true;
                        }
                        return z2;
                    case 1:
                        // Accepts only cancel passenger items, a narrower filter than id 2.
                        if (!(obj instanceof CancelPassengerItem)) {
                            z = false;
                        }
                        return z;
                    default:
                        if (((DayPrice) obj).dayNumber == 0) {
                            z2 = true;
                        }
                        return z2;
                }
        }
    }
}
