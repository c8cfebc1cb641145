/*
 * Request body pairing a basket key with the baggage picked for each flight and traveller.
 */
package com.jalmevel.corendonairlines.model.ancillary.baggage;

import java.io.Serializable;
import java.util.List;

public class BaggageAddRequest implements Serializable {
    public String BasketKey;
    public List<SelectedBaggage> BaggageSelection;
}
