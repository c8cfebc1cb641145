package events;

/**
 * EventBus event. Asks the main screen to show its home tab.
 */
public final class NavigateHomeEvent {
}
