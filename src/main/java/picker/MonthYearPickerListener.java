package picker;

/**
 * Listener of a month and year picker, handed to a payment.PaymentClickListener.
 */
public interface MonthYearPickerListener {
}
