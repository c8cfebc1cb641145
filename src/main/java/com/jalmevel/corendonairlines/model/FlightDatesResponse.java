package com.jalmevel.corendonairlines.model;

import java.util.ArrayList;

import org.joda.time.DateTime;

import x9.b_2;

public class FlightDatesResponse {
    @b_2("DepartureDates")
    public ArrayList<DateTime> flightDates;
}
