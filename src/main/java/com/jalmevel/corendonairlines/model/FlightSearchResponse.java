package com.jalmevel.corendonairlines.model;

import com.jalmevel.corendonairlines.model.flight.FlightKeyValue;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;

import java.io.Serializable;
import java.util.ArrayList;

import x9.b_2;

/**
 * Search result. The price is an int, so any fractional amount cannot be held.
 */
public class FlightSearchResponse implements Serializable {
    @b_2("Flights")
    public ArrayList<FlightKeyValue> flights;
    @b_2("Currency")
    public String currency;
    @b_2("PassengerCounts")
    public PassengerCount passengerCounts;
    /**
     * Stored as int; values with decimals do not fit this field.
     */
    @b_2("TotalServiceCharge")
    public int totalServiceCharge;
}
