package events;

/**
 * Posted when the traveller approved deleting the chosen seats, so the seat screen cancels them.
 */
public final class SeatCancelEvent {
}
