/*
 * Shows a voucher applied against a booking total. bindVoucher sets the code in parentheses, the
 * part of the total the voucher covers, the voucher balance left over, and a message. The
 * message's text and colour, and whether the check icon shows, depend on whether the voucher
 * covers the whole total. The remove link walks up from the view's context to the PaymentActivity
 * and calls its removeVoucher.
 */
package com.jalmevel.corendonairlines.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;

import utils.DialogUtils;

public class VoucherApplied extends LinearLayout {
    public final Context context;
    public final TextView appliedAmountText;
    public final TextView remainingAmountText;
    public final ImageView checkIcon;
    public final TextView successText;
    public final TextView voucherCodeText;

    public VoucherApplied(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.cell_payment_voucher_applied, this, true);
        this.voucherCodeText = findViewById(R.id.voucher_code);
        this.appliedAmountText = findViewById(R.id.applied_amount);
        this.remainingAmountText = findViewById(R.id.remaining_amount);
        this.successText = findViewById(R.id.success_text);
        this.checkIcon = findViewById(R.id.check);
        // Taking the voucher off goes back to the payment screen, which removes it from the basket.
        ((TextView) findViewById(R.id.remove)).setOnClickListener(v -> {
            Context owner = getContext();
            // A view's context can be a wrapper around the activity, so base contexts are
            // unwrapped until a PaymentActivity is found or a context that is not a wrapper is
            // reached.
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            // If no PaymentActivity is found in the chain, the tap does nothing.
            if (owner instanceof com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity) {
                ((com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity) owner).removeVoucher(false, false);
            }
        });
    }

    public final void bind(VoucherSelection voucherSelection, float totalPrice) {
        // bind only forwards to bindVoucher.
        bindVoucher(voucherSelection, totalPrice);
    }

    public final void bindVoucher(VoucherSelection voucherSelection, float totalPrice) {
        this.voucherCodeText.setText("(" + voucherSelection.VoucherCode + ")");
        // Equal amounts also take this branch. A voucher of 100 on a total of 100 shows 100
        // applied and 0 remaining, with the check icon visible and the message in green.
        if (voucherSelection.VoucherAmount >= totalPrice) {
            this.appliedAmountText.setText("- " + DialogUtils.formatPrice(voucherSelection.CurrencySymbol, totalPrice));
            // The remaining figure is the voucher's unused balance, so a voucher of 150 on a total
            // of 120 shows 30.
            this.remainingAmountText.setText(DialogUtils.formatPrice(voucherSelection.CurrencySymbol, voucherSelection.VoucherAmount - totalPrice));
            this.successText.setText(this.context.getString(R.string.Complete_the_booking_process_without_making_any_extra_payment));
            this.checkIcon.setVisibility(0);
            this.successText.setTextColor(this.context.getColor(R.color.green_up));
            // Returning here stops the partial-cover settings below from overwriting what was just
            // set.
            return;
        }
        this.appliedAmountText.setText("- " + DialogUtils.formatPrice(voucherSelection.CurrencySymbol, voucherSelection.VoucherAmount));
        // Here the voucher is used up, so its remaining balance shows as zero. For example, a
        // voucher of 40 on a total of 100 shows 40 applied and 0 remaining, and the message asks
        // for a payment method for the rest.
        this.remainingAmountText.setText(DialogUtils.formatPrice(voucherSelection.CurrencySymbol, 0.0f));
        this.successText.setText(this.context.getString(R.string.Please_select_a_payment_method_for_your_remaining_amount));
        this.checkIcon.setVisibility(8);
        this.successText.setTextColor(this.context.getColor(R.color.charcoalGrey));
    }
}
