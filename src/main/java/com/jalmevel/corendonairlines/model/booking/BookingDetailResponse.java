/*
 * Models a booking as read back from the service: status, PNR, currency, creator, deposit, agent,
 * customer, parent bookings, travellers and products. Each product holds per-segment details that
 * use the shared Place type for airline, airports and fare class. Helper methods turn raw values
 * into display text.
 */
package com.jalmevel.corendonairlines.model.booking;

import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.PeriodFormatterBuilder;

import org.joda.time.DateTime;
import org.joda.time.Period;

import com.google.gson.annotations.SerializedName;

public class BookingDetailResponse implements Serializable {
    @SerializedName("Currency") public Currency currency;
    @SerializedName("BookingStatus") public String bookingStatus;
    @SerializedName("Pnr") public String pnr;
    @SerializedName("BookingQuotaStatus") public int bookingQuotaStatus;
    /**
     * With no annotation, Gson's default naming matches these fields to JSON keys spelled exactly
     * like the Java names.
     */
    public String Creator;
    public String CreatorSalesChannel;
    public String DepositDate;
    public float DepositAmount;
    public boolean HasNameChange;
    public AgentInfo AgentInfo;
    public ContactInformation Customer;
    public ArrayList<BookingParentMap> BookingParentMap;

    /**
     * Stays null rather than empty when the JSON has no such key.
     */
    @SerializedName("BookingTravellers")
    public List<Traveller> bookingTravellers = null;

    @SerializedName("BookingProducts")
    public List<BookingProduct> bookingProducts = null;

    public static class BookingProduct implements Serializable {
        @SerializedName("BookingProductId") public int bookingProductId;
        @SerializedName("ReservationType") public int reservationType;
        @SerializedName("BookingProductDetails") public List<BookingProductDetail> bookingProductDetails = null;
    }

    public static class BookingProductDetail implements Serializable {
        @SerializedName("Airline") public Place airline;
        @SerializedName("BeginDate") public DateTime beginDate;
        @SerializedName("EndDate") public DateTime endDate;
        @SerializedName("Duration") public int duration;
        @SerializedName("FlightNumber") public String flightNumber;
        @SerializedName("Departure") public Place departure;
        @SerializedName("Arrival") public Place arrival;
        @SerializedName("IsAvailableForCheckin") public boolean isAvailableForCheckin;
        @SerializedName("ProductTravellers") public List<Traveller> productTravellers;
        @SerializedName("FareClass") public Place fareClass;

        // Formats the duration as hours:minutes
        public String duration() {
            // Period reads the int as milliseconds and normalizedStandard splits it into hours and
            // minutes; 5,400,000 gives "1:30", and 3,900,000 gives "1:5", since minutes are not
            // padded.
            PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
            // Keeps a zero hour in the output, so 1,800,000 prints "0:30".
            builder.printZeroAlways();
            builder.appendHours();
            builder.appendSuffix("");
            builder.appendSeparator(":", ":");
            builder.appendMinutes();
            builder.appendSuffix("");
            return builder.toFormatter().print(new Period(duration).normalizedStandard());
        }

        /**
         * 24-hour clock time of beginDate in its own zone, such as "07:05"; a null beginDate
         * throws NullPointerException.
         */
        public String fromHour() {
            return beginDate.toString("HH:mm");
        }

        public String toHour() {
            return endDate.toString("HH:mm");
        }
    }

    public static class Place implements Serializable {
        @SerializedName("Code") public String code;
        @SerializedName("Name") public String name;
    }

    public static class BookingParentMap implements Serializable {
        public String BookingInformation;
        /**
         * Text before the first space, so "ABC123 x" gives "ABC123"; with no space, the whole
         * string.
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
         * Uses only FirstName and LastName, ignoring FullName and SecondName; a null part prints
         * as "null".
         */
        public String fullName() { return FirstName + " " + LastName; }
    }
}
