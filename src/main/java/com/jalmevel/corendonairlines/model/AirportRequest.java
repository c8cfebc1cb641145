/*
 * Holds a departure airport code and a language code, keyed by their field names.
 */
package com.jalmevel.corendonairlines.model;

import java.io.Serializable;

public class AirportRequest implements Serializable {

    public String departureAirportCode;
    public String languageCode;
}
