/*
 * Runs queued work on one thread: checkThread guards the entry point, and processQueue drains
 * tasks until one marks a registration in flight.
 */
package analytics;

import java.util.ArrayDeque;

/**
 * Registers triggers one at a time on the thread that created it: while one registration is in
 * flight (registering), queued ones wait; processQueue starts the next.
 */
public final class TriggerRegistry {
    public final Thread owner = Thread.currentThread();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final EventLog eventLog = new EventLog();
    public boolean registering;

    public final void checkThread() {
        if (Thread.currentThread() != owner) {
            throw new IllegalStateException("Called on the wrong thread");
        }
    }

    public final EventLog logger() {
        return eventLog;
    }

    public final void processQueue() {
        checkThread();
        Runnable next;
        // A task that sets registering stops the loop once it returns; the rest wait until
        // registering is false and processQueue runs again.
        while (!registering && (next = queue.poll()) != null) {
            next.run();
        }
    }
}
