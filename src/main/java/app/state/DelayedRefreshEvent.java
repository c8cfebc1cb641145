/*
 * Mutable holder carrying a single text string, null until set.
 */
package app.state;

public final class DelayedRefreshEvent {

    public String text;
}
