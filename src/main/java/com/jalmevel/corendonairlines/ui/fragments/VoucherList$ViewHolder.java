package com.jalmevel.corendonairlines.ui.fragments;

import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds the three text views of one voucher row.
 */
final class VoucherList$ViewHolder
{
	@BindView TextView voucherCode;
	@BindView TextView amount;
	@BindView TextView expiryDate;

	public VoucherList$ViewHolder()
	{
	}
}
