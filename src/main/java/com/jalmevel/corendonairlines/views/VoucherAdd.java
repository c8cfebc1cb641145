/*
 * Voucher picker cell: the code label starts with the "Select a voucher" prompt. Taps on that
 * label and on the apply button go to two VoucherClickListener instances, each built with this
 * view and a different number. setSelection, bind and setSelectedVoucher all rewrite the label for
 * the chosen voucher.
 */
package com.jalmevel.corendonairlines.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;

import java.util.ArrayList;

import app.views.VoucherClickListener;

import utils.DialogUtils;

public class VoucherAdd extends LinearLayout {
    public final Context context;
    public ArrayList vouchers;
    public final TextView voucherCodeText;

    public VoucherAdd(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cell_payment_voucher_add, this, true);
        this.voucherCodeText = findViewById(R.id.voucher_code);
        Button voucherAdd = findViewById(R.id.apply);
        this.voucherCodeText.setText(context.getString(R.string.Select_a_voucher));
        this.voucherCodeText.setOnClickListener(new VoucherClickListener(this, 0));
        voucherAdd.setOnClickListener(new VoucherClickListener(this, 1));
    }

    public final void setSelection(VoucherSelection voucherSelection) {
        // setSelection and bind only forward to setSelectedVoucher, so all three produce the same
        // label.
        setSelectedVoucher(voucherSelection);
    }

    public final void bind(VoucherSelection voucherSelection) {
        setSelectedVoucher(voucherSelection);
    }

    public final void setSelectedVoucher(VoucherSelection voucherSelection) {
        // A null selection resets the label to the prompt, which is how a previous choice is
        // cleared.
        if (voucherSelection == null) {
            this.voucherCodeText.setText(this.context.getString(R.string.Select_a_voucher));
        } else {
            // The label is formatPrice's text for the currency symbol and amount, then " - ", then
            // the code. For example, code "ABC" ends the label with " - ABC".
            this.voucherCodeText.setText(
                DialogUtils.formatPrice(voucherSelection.CurrencySymbol, voucherSelection.VoucherAmount) + " - " + voucherSelection.VoucherCode
            );
        }
    }
}
