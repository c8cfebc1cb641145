/*
 * Mutable holder for an Airport with an index and a selected flag.
 */
package app.state;

import com.jalmevel.corendonairlines.model.Airport;

public final class AirportSelection {

    public Airport airport;
    public int index;
    public boolean selected;
}
