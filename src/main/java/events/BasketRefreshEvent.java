package events;

/**
 * EventBus event. Basket or login changed: screens showing the basket or the account refresh.
 */
public final class BasketRefreshEvent {
}
