/*
 * App-side cancellation listener that Play services listeners are adapted into.
 */
package app.tasks2;

/**
 * Told when a task was cancelled.
 */
public interface PaymentClickListener extends com.google.android.gms.tasks.OnCanceledListener {
    void onCanceled();
}
