package events;

/**
 * EventBus event. Asks the main screen to close its side menu.
 */
public final class CloseDrawerEvent {
}
