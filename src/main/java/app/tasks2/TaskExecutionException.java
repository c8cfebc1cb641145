/*
 * Unchecked wrapper, so getResult can report a failure without declaring a checked exception.
 */
package app.tasks2;

/**
 * Thrown by getResult of a failed task; the task's exception is the cause.
 */
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
