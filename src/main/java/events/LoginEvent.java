package events;

/**
 * EventBus event: the user has just logged in or out, so login-dependent screens rebuild.
 */
public final class LoginEvent {
}
