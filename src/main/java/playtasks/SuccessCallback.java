/*
 * Callback that receives the untyped result of a task that succeeded.
 */
package playtasks;

/**
 * Told the result of a task that succeeded.
 */
public interface SuccessCallback {
    void succeeded(Object result);
}
