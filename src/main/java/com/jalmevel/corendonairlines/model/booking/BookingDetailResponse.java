package com.jalmevel.corendonairlines.model.booking;

import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oe.f0_2;

import org.joda.time.DateTime;
import org.joda.time.Period;

import x9.b_2;

/**
 * Full booking detail; annotated fields use the given key names, others use their field names.
 */
public class BookingDetailResponse implements Serializable {
    @b_2("Currency") public Currency currency;
    @b_2("BookingStatus") public String bookingStatus;
    @b_2("Pnr") public String pnr;
    @b_2("BookingQuotaStatus") public int bookingQuotaStatus;
    public String Creator;
    public String CreatorSalesChannel;
    public String DepositDate;
    public float DepositAmount;
    public boolean HasNameChange;
    public AgentInfo AgentInfo;
    public ContactInformation Customer;
    /**
     * Stays null unless filled in; check before iterating.
     */
    public ArrayList<BookingParentMap> BookingParentMap;

    @b_2("BookingTravellers")
    public List<Traveller> bookingTravellers = null;

    @b_2("BookingProducts")
    public List<BookingProduct> bookingProducts = null;

    public static class BookingProduct implements Serializable {
        @b_2("BookingProductId") public int bookingProductId;
        @b_2("ReservationType") public int reservationType;
        @b_2("BookingProductDetails") public List<BookingProductDetail> bookingProductDetails = null;
    }

    public static class BookingProductDetail implements Serializable {
        @b_2("Airline") public Place airline;
        @b_2("BeginDate") public DateTime beginDate;
        @b_2("EndDate") public DateTime endDate;
        @b_2("Duration") public int duration;
        @b_2("FlightNumber") public String flightNumber;
        @b_2("Departure") public Place departure;
        @b_2("Arrival") public Place arrival;
        @b_2("IsAvailableForCheckin") public boolean isAvailableForCheckin;
        @b_2("ProductTravellers") public List<Traveller> productTravellers;
        @b_2("FareClass") public Place fareClass;

        // Formats the duration as hours:minutes
        public String duration() {
            f0_2 builder = new f0_2();
            builder.b = 4;
            builder.b(4);
            builder.d("");
            builder.c(":", ":", true);
            builder.b(5);
            builder.d("");
            // Joda Period(long) reads duration as milliseconds, so a minute count here would come
            // out wrong.
            return builder.f().y(new Period(duration).f());
        }

        public String fromHour() {
            // 24-hour start time; throws if beginDate was never set.
            return beginDate.l("HH:mm");
        }

        public String toHour() {
            // 24-hour end time; throws if endDate was never set.
            return endDate.l("HH:mm");
        }
    }

    public static class Place implements Serializable {
        @b_2("Code") public String code;
        @b_2("Name") public String name;
    }

    public static class BookingParentMap implements Serializable {
        public String BookingInformation;
        /**
         * First space-separated token, e.g. "AB12CD extra" gives "AB12CD"; no space returns the
         * whole text, and null throws.
         */
        public String pnr() { return BookingInformation.split(" ")[0]; }

    }

    public static class Traveller implements Serializable {
        public String LastName;
        public String FirstName;
        public int ParentBookingTravellerID;
        public String InfantInformation;
        public String SecondName;
        public String Title;
        public int TravellerType;
        public int Id;
        public String FullName;
        public int Sequence;
        public DateTime BirthDate;

        /**
         * A null name part appears as the text "null".
         */
        public String fullName() { return FirstName + " " + LastName; }
    }
}
