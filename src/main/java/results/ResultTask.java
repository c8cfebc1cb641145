/*
 * Holds a task's result or its failure under one lock. getResult throws when an exception was
 * stored, with that exception as the cause.
 */
package results;

/**
 * A finished task's outcome: its result, or the exception it failed with.
 */
public final class ResultTask {
    public final Object lock = new Object();
    public Object result;
    public Object exception;

    public final Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                // The stored exception must be a Throwable for this cast to succeed.
                throw new IllegalStateException("Task failed", (Throwable) exception);
            }
            return result;
        }
    }
}
