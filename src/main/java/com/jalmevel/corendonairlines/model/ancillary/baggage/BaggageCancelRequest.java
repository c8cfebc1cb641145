/*
 * Names a basket and the flight/traveller pairs whose baggage is cancelled; unlike adding, no
 * baggage key is sent.
 */
package com.jalmevel.corendonairlines.model.ancillary.baggage;

import com.jalmevel.corendonairlines.model.ancillary.FlightTravellerSequence;

import java.io.Serializable;
import java.util.List;

public class BaggageCancelRequest implements Serializable {
    public String BasketKey;
    public List<FlightTravellerSequence> CancelBaggageSelection;
}
