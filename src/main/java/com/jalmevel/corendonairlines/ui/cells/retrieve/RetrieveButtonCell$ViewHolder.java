/*
 * Holds the retrieve screen's submit button row. Binding casts the adapter item to a RetrieveItem
 * and makes the button ask that item's activity to retrieve the reservation.
 */
package com.jalmevel.corendonairlines.ui.cells.retrieve;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;



import retrieve.RetrieveItem;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class RetrieveButtonCell$ViewHolder extends BaseViewHolder {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.submit)
    Button submit;

    public RetrieveButtonCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(AdapterItem item, List payloads) {
        RetrieveItem retrieveItem = (RetrieveItem) item;
        // The lambda captures this bind's item, so a recycled holder that is bound to a new item
        // replaces the listener, and clicks reach the current item's activity.
        submit.setOnClickListener(v -> retrieveItem.activity.retrieveReservation());
    }

    @Override
    public final void unbind(AdapterItem adapterItem) {
        RetrieveItem retrieveItem = (RetrieveItem) adapterItem;
    }
}
