package events;

/**
 * Posted when a check-in has been completed, so the flights screen reloads the booking and shows
 * the success note.
 */
public class CheckInEvent {
}
