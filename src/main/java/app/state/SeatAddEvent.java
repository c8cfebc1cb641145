/*
 * Mutable holder for an outbound Seat and a returnSeat.
 */
package app.state;

import com.jalmevel.corendonairlines.model.ancillary.seat.Seat;

public final class SeatAddEvent {

    public Seat seat;
    public Seat returnSeat;
}
