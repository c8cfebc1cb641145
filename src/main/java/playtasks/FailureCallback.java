/*
 * Callback that receives the Exception a task ended with.
 */
package playtasks;

/**
 * Told the exception of a task that failed.
 */
public interface FailureCallback {
    void failed(Exception exception);
}
