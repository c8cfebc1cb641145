/*
 * Mutable holder pairing a basket Passenger with a selected flag.
 */
package app.state;

import com.jalmevel.corendonairlines.model.basket.Passenger;

public final class PassengerSelection {

    public Passenger passenger;
    public boolean selected;
}
