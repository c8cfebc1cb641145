/*
 * Writes the date chosen in the card-expiry picker into the activity's expiry field as the month
 * and year joined by a slash; the day is ignored.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class PaymentDateSetListener implements DatePickerDialog.OnDateSetListener
{
    public final PaymentActivity activity;
    
    public PaymentDateSetListener(final PaymentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        this.activity.cardExpiryDate.setText(month + "/" + year);
    }
}
