/*
 * Receives the "DepartureDates" JSON array as a list of Joda DateTime values.
 */
package com.jalmevel.corendonairlines.model;

import java.util.ArrayList;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class FlightDatesResponse {
    @SerializedName("DepartureDates")
    public ArrayList<DateTime> flightDates;
}
