package app.tasks2;

/**
 * Receives a task's successful result.
 */
public interface OnSuccessListener {
    void onSuccess(Object obj);
}
