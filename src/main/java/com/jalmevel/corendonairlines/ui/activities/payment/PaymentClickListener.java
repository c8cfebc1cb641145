/*
 * Routes clicks on the payment screen to PaymentActivity by the kind given at construction. Kind 0
 * selects the credit-card option, kind 1 selects the voucher option, and any other kind toggles
 * the agreement checkbox.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import android.view.View;

public final class PaymentClickListener implements View.OnClickListener
{
    public final int kind;
    public final PaymentActivity activity;

    public PaymentClickListener(final PaymentActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final PaymentActivity activity = this.activity;
                // Sets the inverse of the current state, so repeated clicks alternate between
                // checked and unchecked.
                activity.checkAgree.setChecked(!activity.checkAgree.isChecked());
                return;
            }
            case 1: {
                this.activity.selectPaymentOption(this.activity.rbVoucher);
                return;
            }
            case 0: {
                this.activity.selectPaymentOption(this.activity.rbCreditCard);
                return;
            }
        }
    }
}
