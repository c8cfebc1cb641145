/*
 * Carries one picked airport and the form field it belongs to, both set by the poster.
 */
package events;

import com.jalmevel.corendonairlines.model.Airport;

/**
 * An airport was picked on the airport list; index names the field it is for (1 origin,
 * 2 destination, 3 second-leg origin, 4 second-leg destination).
 */
public final class AirportSelectedEvent {
    public int index;
    public Airport airport;
}
