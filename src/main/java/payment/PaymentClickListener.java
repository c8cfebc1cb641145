/*
 * Callback that takes a month-year picker listener and acts on it.
 */
package payment;

import picker.MonthYearPickerListener;

/**
 * Handles a month-year picker listener passed to it later (see app.task.DeferredCall).
 */
public interface PaymentClickListener {
    void handle(MonthYearPickerListener listener);
}
