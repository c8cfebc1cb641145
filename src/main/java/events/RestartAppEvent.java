/*
 * Immutable event whose one flag, fixed at construction, chooses a full restart or a footer
 * refresh.
 */
package events;

/**
 * EventBus event after a language, currency or account change: with restart the app starts again
 * from its preparation screen, otherwise only the menu footer is refreshed.
 */
public final class RestartAppEvent {

    public final boolean restart;

    public RestartAppEvent(boolean restart) {
        this.restart = restart;
    }
}
