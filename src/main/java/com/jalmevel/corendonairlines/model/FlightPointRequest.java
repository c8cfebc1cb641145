/*
 * Holds a single departure airport code, keyed by its capitalized field name.
 */
package com.jalmevel.corendonairlines.model;

import java.io.Serializable;

public class FlightPointRequest implements Serializable {

    public String DepartureAirportCode;
}
