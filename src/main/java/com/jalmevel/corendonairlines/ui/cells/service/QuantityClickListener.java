/*
 * Handles clicks on the baggage row's plus and minus controls, keeping the holder, the item and a
 * mode fixed at construction. Each accepted click changes the item's Baggage quantity and
 * refreshes the holder's count text and background. It then calls the activity's onBaggageChanged
 * with true for an increase or false for a decrease.
 */
package com.jalmevel.corendonairlines.ui.cells.service;

import android.view.View;

import com.jalmevel.corendonairlines.model.ancillary.baggage.Baggage;

import app.ui.baggage.BaggageItem;

public final class QuantityClickListener implements View.OnClickListener {

    public final int mode;
    public final BaggageCell$ViewHolder holder;
    public final BaggageItem item;

    public QuantityClickListener(BaggageCell$ViewHolder holder, BaggageItem item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

        // Only mode 0 increments. Every other mode value falls through to the decrement branch.
        switch (mode) {
            case 0:
                BaggageCell$ViewHolder holder = this.holder;
                int DEFAULT_INDEX = BaggageCell$ViewHolder.DEFAULT_INDEX;
                BaggageItem item = this.item;

                // Clicks do nothing while the item reports no baggage selected, which matches the
                // dimmed row drawn by bind.
                if (item.hasBaggageSelected) {
                    item.baggage.quantity++;
                    holder.quantity.setText(item.baggage.quantity + "");
                    item.activity.onBaggageChanged(item.baggage, true);
                    holder.updateBackground(item.baggage, item.isMultiSelect);
                }
                break;

            default:
                holder = this.holder;
                DEFAULT_INDEX = BaggageCell$ViewHolder.DEFAULT_INDEX;
                item = this.item;
                Baggage baggage = item.baggage;

                int quantity = baggage.quantity;
                // The count stops at zero. From 1, a click sets it to 0 and notifies the activity;
                // the next click finds 0 and changes nothing.
                if (quantity != 0 && item.hasBaggageSelected) {
                    baggage.quantity = --quantity;
                    holder.quantity.setText(item.baggage.quantity + "");
                    item.activity.onBaggageChanged(item.baggage, false);
                    holder.updateBackground(item.baggage, item.isMultiSelect);
                }
                break;
        }
    }
}
