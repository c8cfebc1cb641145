/*
 * Runnable that defers one call: run hands the stored MonthYearPickerListener to the stored
 * PaymentClickListener's handle method, so the call happens whenever and on whichever thread the
 * runnable is executed.
 */
package app.task;

import picker.MonthYearPickerListener;

import payment.PaymentClickListener;

public final class DeferredCall implements Runnable {
    public final int mode;
    public final PaymentClickListener handler;
    public final MonthYearPickerListener payload;

    public DeferredCall(PaymentClickListener paymentClickListener, MonthYearPickerListener monthYearPickerListener, int mode) {
        this.mode = mode;
        this.handler = paymentClickListener;
        this.payload = monthYearPickerListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        MonthYearPickerListener monthYearPickerListener = this.payload;
        PaymentClickListener paymentClickListener = this.handler;
        // Mode 0 and every other mode make the identical call, so the stored mode never changes
        // what runs.
        switch (mode) {
            case 0:
                paymentClickListener.handle(monthYearPickerListener);
                break;
            default:
                paymentClickListener.handle(monthYearPickerListener);
                break;
        }
    }
}
