/*
 * Fills a voucher list cell from a VoucherCellItem. bind first writes the voucher's code, amounts,
 * expiry, category and enabled state, then the first one or two entries of its voucherDetail list,
 * and finally shows or hides four sections according to the item's expanded flag.
 * MyVoucherCell$ViewHolder_ViewBinding assigns the view fields, so it must run before bind.
 */
package com.jalmevel.corendonairlines.ui.cells.voucher;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.voucher.VoucherDetail;

import java.util.List;

import items.VoucherCellItem;
import adapter.AdapterItem;
import adapter.BaseViewHolder;

import utils.DialogUtils;

public class MyVoucherCell$ViewHolder extends BaseViewHolder
{
    @BindView(R.id.main)
    LinearLayout main;

    @BindView(R.id.view4)
    RelativeLayout view4;
    @BindView(R.id.view1)
    LinearLayout view1, view2, view3;

    @BindView(R.id.voucher_code)
    TextView voucher_code, voucher_amount, validity_date, total_amount, voucher_type, stattransaction_date2, used_amount, pnr_total_amount,
            status, process_type, transaction_date, amount, conditions, process_type2, reservation_no;

    public MyVoucherCell$ViewHolder(View view)
    {
        super(view);
    }

    @Override public void bind(final AdapterItem data, List filteredList)
    {
        // The Context comes from a bound view and is used to resolve the status and
        // transaction-type strings.
        final Context context = voucher_code.getContext();
        // The cast assumes the adapter only hands this holder VoucherCellItem instances; any other
        // AdapterItem throws ClassCastException here.
        final VoucherCellItem entity = (VoucherCellItem) data;

        voucher_code.setText(entity.voucher.VoucherCode);
        voucher_amount.setText(DialogUtils.formatAmount(entity.voucher.CurrencySymbol, entity.voucher.CurrentAmount));
        total_amount.setText(DialogUtils.formatAmount(entity.voucher.CurrencySymbol, entity.voucher.Amount));
        // The expiry shows a two-digit day, a two-digit month and a four-digit year separated by
        // dots; both transaction dates below use the same pattern.
        validity_date.setText(entity.voucher.ExpireDate.toString("dd.MM.yyyy"));
        voucher_type.setText(entity.voucher.AccountVoucherCategory);
        status.setText(context.getString(entity.voucher.Enabled ? R.string.Active : R.string.Cancelled));
        // Disabled vouchers are drawn at half opacity, and in the same case the status label above
        // reads Cancelled.
        main.setAlpha(entity.voucher.Enabled ? 1f : 0.5f);

        // At least one detail entry is required: an empty voucherDetail list throws here, before
        // any section visibility is set.
        final VoucherDetail detail = entity.voucher.voucherDetail.get(0);
        // Type 0 reads as Activation; every other value, not just 1, reads as Booking.
        process_type.setText(detail.TransactionType == 0 ? context.getString(R.string.Activation) : context.getString(R.string.Booking));
        transaction_date.setText(detail.TransactionDate.toString("dd.MM.yyyy"));
        // The first entry is shown as a credit with a leading plus, and the second entry below as
        // a debit with a leading minus.
        amount.setText("+" + DialogUtils.formatAmount(detail.UsedCurrencySymbol, detail.UsedAmount));

        // The second-entry fields are only written when a second entry exists; with a single entry
        // they keep whatever text they already had.
        if (entity.voucher.voucherDetail.size() > 1)
        {
            final VoucherDetail detail2 = entity.voucher.voucherDetail.get(1);
            process_type2.setText(detail2.TransactionType == 0 ? context.getString(R.string.Activation) : context.getString(R.string.Booking));
            stattransaction_date2.setText(detail2.TransactionDate.toString("dd.MM.yyyy"));
            used_amount.setText("-" + DialogUtils.formatAmount(detail2.UsedCurrencySymbol, detail2.UsedAmount));
            reservation_no.setText(detail2.PNR);
            pnr_total_amount.setText(DialogUtils.formatAmount(detail2.PNRCurrencySymbol, detail2.PNRTotalAmount));
        }

        // Both branches set every section's visibility, so the result depends only on the current
        // item and not on what the views showed before.
        if (entity.expanded)
        {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);

            // view3 appears only for an expanded voucher with at least two detail entries, the
            // same condition that fills the second-entry fields.
            if (entity.voucher.voucherDetail.size() > 1)
                view3.setVisibility(View.VISIBLE);
            else
                view3.setVisibility(View.GONE);
        }
        else
        {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
        }

        // Each bind sets a new listener on conditions, which opens the voucher terms page from the
        // cell's context.
        conditions.setOnClickListener(v -> {
            DialogUtils.openUrl(voucher_code.getContext(), "https://www.airline.example/voucher-terms-conditions");
        });
    }

    @Override public void unbind(final AdapterItem data)
    {
        final VoucherCellItem entity = (VoucherCellItem) data;
    }
}
