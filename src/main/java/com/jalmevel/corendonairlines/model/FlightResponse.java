/*
 * Holds a list of flights under the key "Flights", which is its field name.
 */
package com.jalmevel.corendonairlines.model;

import com.jalmevel.corendonairlines.model.flight.Flight;

import java.util.ArrayList;

public class FlightResponse {
    public ArrayList<Flight> Flights;
}
