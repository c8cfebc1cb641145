/*
 * ListView adapter over VoucherListFragment's vouchers list, which it reads on every call instead
 * of keeping its own copy. Rows are recycled through a ButterKnife-bound VoucherList$ViewHolder
 * kept in each view's tag, then filled with the code, the formatted amount and the expiry date.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;

import app.util.DialogUtils;

public final class VoucherBasketAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final VoucherListFragment fragment;

    public VoucherBasketAdapter(VoucherListFragment f) {
        super();

        fragment = f;
        inflater = (LayoutInflater) f.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return fragment.vouchers.size();
    }

    @Override
    public final Object getItem(int i) {
        return fragment.vouchers.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Get the ViewHolder from the current view. Create either the ViewHolder and inflate the view if it isn't yet available.
        VoucherList$ViewHolder viewHolder;
        if (view != null) {
            // A recycled view carries the holder set in the inflate branch below, since this
            // adapter tags every view it creates.
            viewHolder = (VoucherList$ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.cell_voucher_basket, viewGroup, false);
            viewHolder = new VoucherList$ViewHolder();
            ButterKnife.bind(viewHolder, view);
            view.setTag(viewHolder);
        }

        // Set the data of the voucher.
        VoucherSelection voucher = (VoucherSelection) fragment.vouchers.get(i);
        viewHolder.voucherCode.setText(voucher.VoucherCode);
        viewHolder.amount.setText(DialogUtils.formatPrice(voucher.CurrencySymbol, voucher.VoucherAmount));
        // The pattern dd MMMM yyyy gives a two-digit day, the full month name and a four-digit
        // year.
        viewHolder.expiryDate.setText(voucher.ExpireDate.toString("dd MMMM yyyy"));
        // Fade out the voucher in case its currency is not enabled.
        float alpha = voucher.CurrencyEnabled ? 1.f : 0.5f;
        view.setAlpha(alpha);

        return view;
    }
}
