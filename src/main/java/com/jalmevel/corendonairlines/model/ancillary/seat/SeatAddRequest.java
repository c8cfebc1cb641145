/*
 * Request body pairing a basket key with the seats picked for each flight and traveller.
 */
package com.jalmevel.corendonairlines.model.ancillary.seat;

import java.io.Serializable;
import java.util.List;

public class SeatAddRequest implements Serializable {
    public String BasketKey;
    public List<SelectedSeat> SeatSelection;
}
