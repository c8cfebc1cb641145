/*
 * Models the full basket returned by the service: products broken into per-flight details with
 * prices, ancillaries and travellers, plus totals, currency, coupon, voucher and notices.
 * BasketProduct groups BasketProductDetail entries under a ReservationType, and each detail holds
 * its route as CodeName pairs. Each detail formats its own times for display: a duration from
 * TimeOnAir, and departure and arrival clock times from BeginDate and EndDate.
 */
package com.jalmevel.corendonairlines.model.basket;

import com.jalmevel.corendonairlines.model.Currency;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.ancillary.ReservedOrBasketAncillary;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.coupon.Coupon;
import com.jalmevel.corendonairlines.model.voucher.Voucher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.PeriodFormatterBuilder;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class BasketDetail implements Serializable {
    public List<Attention> AttentionList;
    public String BasketKey;
    public ArrayList<BasketProduct> BasketProducts;
    public ArrayList<BookingDetailResponse.Traveller> BasketTravellerList;
    public boolean IsOk;
    public float TotalCommission;
    public float TotalDeposit;
    public float TotalPrice;
    public float TotalPriceWithoutInsurances;
    public com.jalmevel.corendonairlines.model.Currency Currency;
    public Coupon Coupon;
    public DateTime DepositEndDate;
    public Voucher VoucherBasket;

    public static class BasketProductDetail implements Serializable {
        public int AdultCount;
        public CodeName Airline;
        public CodeName Arrival;
        public CodeName ArrivalCity;
        public DateTime BeginDate;
        public int ChildCount;
        public CodeName Departure;
        public CodeName DepartureCity;
        public CodeName FareClass;
        public String FlightNumber;
        public String SystemFlightNumber;
        /**
         * duration() reads this as milliseconds, because a single int passed to Joda's Period
         * constructor widens to its long-duration form.
         */
        public int TimeOnAir;
        public int InfantCount;
        public DateTime EndDate;
        public float SubTotal;

        /**
         * Prints only hours and minutes of TimeOnAir, dropping seconds and millis, and minutes are
         * not zero-padded: 9,000,000 ms gives 2:30, and 7,500,000 ms (125 minutes) gives 2:5.
         */
        public String duration() {
            // zero-always printing, then field 4 (hours) and field 5 (minutes) separated by ":"
            PeriodFormatterBuilder hoursAndMinutes = new PeriodFormatterBuilder();
            // Without this, a zero field would be left out, so 1,800,000 ms would print as 30
            // instead of 0:30.
            hoursAndMinutes.printZeroAlways();
            hoursAndMinutes.appendHours();
            hoursAndMinutes.appendSuffix("");
            // The separator is printed only when fields on both sides are printed, and
            // printZeroAlways ensures that they are.
            hoursAndMinutes.appendSeparator(":", ":");
            hoursAndMinutes.appendMinutes();
            hoursAndMinutes.appendSuffix("");
            // normalizedStandard spreads the raw millisecond count into hour and minute fields
            // before formatting.
            return hoursAndMinutes.toFormatter().print(new Period(TimeOnAir).normalizedStandard());
        }

        public String fromHour() {
            // Clock time on the 24-hour scale in the DateTime's own zone; throws if BeginDate is
            // null, and toHour does the same for EndDate.
            return BeginDate.toString("HH:mm");
        }

        public String toHour() {
            return EndDate.toString("HH:mm");
        }

        /**
         * The basket's own ancillaries and those already reserved are kept in separate fields.
         */
        public ReservedOrBasketAncillary BasketAncillary;
        public ReservedOrBasketAncillary ReservedAncillary;
        public ArrayList<BookingDetailResponse.Traveller> Travellers;
        public ArrayList<FlightProductPrice> Prices;

        public ArrayList<AncillaryFlight> Flights;
    }

    /**
     * One price item of a product detail, with its amount, code, type, display texts and remark.
     */
    public static class FlightProductPrice implements Serializable {
        public float Amount;
        public String DisplayName;
        public int PriceCode;
        public String PriceName;
        public String PriceNameLang;
        public String PriceType;
        public String Remark;
    }

    /**
     * Groups product details under a reservation type, which is kept as a raw int.
     */
    public static class BasketProduct implements Serializable {
        public int ReservationType;

        public ArrayList<BasketProductDetail> BasketProductDetails;

    }

    /**
     * Code plus display name, reused for the airline, airports, cities and fare class.
     */
    public static class CodeName implements Serializable {
        public String Code;
        public String Name;
    }
}
