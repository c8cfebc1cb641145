package events;

/**
 * Posted from the booking result screen when the paid services of a check-in booking are done,
 * so the check-in form starts its check-in again.
 */
public class BookingResultEvent {
}
