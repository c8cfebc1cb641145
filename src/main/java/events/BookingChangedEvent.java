package events;

/**
 * Posted when a booking was modified, so its detail screen loads it again.
 */
public class BookingChangedEvent {
}
