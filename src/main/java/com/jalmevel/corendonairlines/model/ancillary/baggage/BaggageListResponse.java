/*
 * Baggage offer for a basket, grouped per flight: each FlightBaggage pairs a flight sequence with
 * the baggage options offered on it.
 */
package com.jalmevel.corendonairlines.model.ancillary.baggage;

import java.io.Serializable;
import java.util.List;

public class BaggageListResponse implements Serializable {
    public String BasketKey;
    public List<FlightBaggage> Flights;


    public static class FlightBaggage {
        public int FlightSequence;
        public List<Baggage> Baggages;
    }

}
