package app.tasks2;

/**
 * Receives the exception of a task that failed.
 */
public interface ResponseHandler {
    void onFailure(Exception exception);
}
