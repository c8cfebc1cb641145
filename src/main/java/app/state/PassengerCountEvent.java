/*
 * Mutable holder for adult, child and infant counts, all starting at 0.
 */
package app.state;

public final class PassengerCountEvent {

    public int adults;
    public int children;
    public int infants;
}
