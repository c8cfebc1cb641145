/*
 * Binds the three text views of a voucher row from the given source view into a
 * VoucherList$ViewHolder. Each lookup throws IllegalStateException naming the field if the id is
 * missing or the view is not a TextView. unbind leaves the fields set.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public final class VoucherList$ViewHolder_ViewBinding implements Unbinder
{
	public VoucherList$ViewHolder_ViewBinding(VoucherList$ViewHolder target, View source)
	{
		target.voucherCode = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.voucher_code, "field 'voucherCode'"),
			R.id.voucher_code,
			"field 'voucherCode'",
			TextView.class);
		target.amount = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"),
			R.id.amount,
			"field 'amount'",
			TextView.class);
		target.expiryDate = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.expiry_date, "field 'expiryDate'"),
			R.id.expiry_date,
			"field 'expiryDate'",
			TextView.class);
	}

    @Override
    public void unbind() {
    }
}
