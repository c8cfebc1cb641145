/*
 * Holds the voucher code, amount and expiry date text views of one voucher row, filled by
 * VoucherList$ViewHolder_ViewBinding.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.jalmevel.corendonairlines.R;

import android.widget.TextView;

import butterknife.BindView;

final class VoucherList$ViewHolder
{
	@BindView(R.id.voucher_code) TextView voucherCode;
	@BindView(R.id.amount) TextView amount;
	@BindView(R.id.expiry_date) TextView expiryDate;

	public VoucherList$ViewHolder()
	{
	}
}
