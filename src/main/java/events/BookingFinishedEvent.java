package events;

/**
 * EventBus event. A booking was completed: the screens of the booking flow close.
 */
public final class BookingFinishedEvent {
}
