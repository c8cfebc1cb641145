/*
 * Pairs a task listener with a lock of its own, so clearing and reading the listener can be
 * synchronized per entry.
 */
package playtasks;

/**
 * A registered task listener; listener is cleared (under lock) when it is removed.
 */
public final class ListenerEntry {
    public final Object lock = new Object();
    public Object listener;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
