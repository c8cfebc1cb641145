/*
 * Callback that is handed an activity result as an untyped object.
 */
package result;

/**
 * Receives the result of an activity started for a result.
 */
public interface PaymentClickListener {
    void onActivityResult(Object result);
}
