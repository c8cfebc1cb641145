package app.tasks2;

/**
 * Told when a task was cancelled.
 */
public interface PaymentClickListener {
    void onCanceled();
}
