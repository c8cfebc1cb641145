/*
 * Holds one flight leg for ancillary sales and formats parts of it for display. The helper methods
 * build labels from the fields: route text, departure and arrival hours, airline with flight
 * number, and the day and month of departure. Every time label is taken from DepartureTime and
 * ArriveTime, never from the Date fields.
 */
package com.jalmevel.corendonairlines.model.ancillary;

import java.io.Serializable;

import org.joda.time.DateTime;

public class AncillaryFlight implements Serializable {
    public String AirlineCode;
    public String FlightNumber;
    public DateTime DepartureTime;
    public DateTime ArriveTime;
    public DateTime DepartureDate;
    public DateTime ArriveDate;
    public String DepartureAirportCode;
    public String ArriveAirportCode;
    public String DepartureAirportName;
    public String ArriveAirportName;
    public String DepartureCityCode;
    public String ArriveCityCode;
    public String DepartureCityName;
    public String ArriveCityName;
    public String AirFareCode;
    public String AirFareName;
    public boolean BaggageFlag;
    public boolean MealFlag;
    public boolean SeatFlag;
    public boolean SpecialServiceFlag;
    public boolean DutyFreeFlag;
    public int Sequence;


    /**
     * String concatenation turns a missing city name into the text "null", giving for example
     * "null -> null".
     */
    public String fromTo() {
        return DepartureCityName + " -> " + ArriveCityName;
    }

    /**
     * Uses a 24-hour pattern, so a 2:05 pm departure gives "14:05"; DepartureTime must be
     * non-null.
     */
    public String fromHour() {
        return DepartureTime.toString("HH:mm");
    }

    public String toHour() {
        return ArriveTime.toString("HH:mm");
    }

    public String airline() {
        return AirlineCode + " - " + FlightNumber;
    }

    /**
     * The abbreviation follows the default locale and is then upper-cased, so "Mar" becomes "MAR".
     */
    public String month() {
        return DepartureTime.toString("MMM").toUpperCase();
    }

    /**
     * Two-digit day of month, so the fifth gives "05".
     */
    public String day() {
        return DepartureTime.toString("dd");
    }

}
