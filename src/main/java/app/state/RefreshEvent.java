package app.state;

/**
 * Posted when a service was added, changed or cancelled, so the services screen reloads its
 * basket and total.
 */
public final class RefreshEvent {
}
