/*
 * Sets the priority of the thread that runs it, then runs the delegate; the priority stays on that
 * thread afterwards, because it is never reset.
 */
package scheduling;

import android.os.Process;

/**
 * Runs a task on its thread at the given process thread priority (0 is the default priority).
 */
public final class PrioritizedRunnable implements Runnable {
    public final Runnable delegate;
    public final int priority;

    public PrioritizedRunnable(Runnable delegate, int priority) {
        this.delegate = delegate;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        delegate.run();
    }
}
