/*
 * Names a basket and the seat picks to cancel, reusing SelectedSeat together with its seat key.
 */
package com.jalmevel.corendonairlines.model.ancillary.seat;

import java.io.Serializable;
import java.util.List;

public class SeatCancelRequest implements Serializable {
    public String BasketKey;
    public List<SelectedSeat> CancelSeatSelection;
}
