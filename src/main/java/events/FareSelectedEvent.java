/*
 * Carries three indexes in public int fields; each one is 0 until the poster sets it.
 */
package events;

/**
 * A fare was chosen on the fares screen: the leg (0 outbound, 1 return), the flight's position in
 * that leg's list and the fare's position in the flight's fares.
 */
public final class FareSelectedEvent {
    public int way;
    public int flightIndex;
    public int fareIndex;
}
