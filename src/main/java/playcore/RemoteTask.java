/*
 * Base class for one remote call: subclasses put the call in execute, and run wraps it so that
 * failures go to the task instead of the caller.
 */
package playcore;

import app.tasks2.TaskCompletionSource;

/**
 * One call to a remote service, run once the service is connected. An exception thrown by the
 * call fails the task of the given source (when there is one) instead of escaping the runner.
 */
public abstract class RemoteTask implements Runnable {
    public final TaskCompletionSource source;

    public RemoteTask(TaskCompletionSource source) {
        this.source = source;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            // With no source, the caught exception goes nowhere. Throwables that are not
            // Exceptions are not caught here.
            if (source != null) {
                source.trySetException(e);
            }
        }
    }
}
