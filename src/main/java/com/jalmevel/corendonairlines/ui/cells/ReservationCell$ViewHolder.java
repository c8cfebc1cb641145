/*
 * Renders one reservation row from a ReservationItem. It shows the PNR, and either a cancelled
 * notice or the manage and check-in buttons. It also sets the check-in label from the balance and
 * shows a name-change note while the item is selected.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;
import va.DateFilter;
import app.cells.ReservationItem;

public class ReservationCell$ViewHolder extends BaseViewHolder {
    /**
     * Index handed with the item to the manage button's DateFilter listener; the check-in button
     * gets 1 instead.
     */
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    public ReservationCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.pnr) TextView pnr;
    @BindView(R.id.cancel_text) TextView cancelText;
    @BindView(R.id.name_change) TextView nameChangeText;
    @BindView(R.id.manage) Button manage;
    @BindView(R.id.checkIn) Button checkIn;

    @Override
    public final void bind(AdapterItem italic, List payloads) {
        ReservationItem item = (ReservationItem) italic;

        pnr.setText(item.reservation.PNR);

        // The check short-circuits, so ReservationType is read only when no flight is cancelled,
        // and in that case it must be non-null. "ancillary" matches in any letter case.
        if (item.reservation.HasCancelledFlight || item.reservation.ReservationType.equalsIgnoreCase("ANCILLARY")) {
            cancelText.setVisibility(View.VISIBLE);
            manage.setVisibility(View.GONE);
            checkIn.setVisibility(View.GONE);
        } else {
            cancelText.setVisibility(View.GONE);
            manage.setVisibility(View.VISIBLE);
            checkIn.setVisibility(View.VISIBLE);

            manage.setOnClickListener(new DateFilter(item, DEFAULT_POSITION));
            checkIn.setOnClickListener(new DateFilter(item, 1));
        }

        Context context = checkIn.getContext();

        // The label is set even when the button is hidden. A BalanceAmount of 0 or less gives
        // Check_in, and any positive amount gives Pay_remaining_amount.
        if (item.reservation.BalanceAmount > 0) {
            checkIn.setText(context.getString(R.string.Pay_remaining_amount));
        } else {
            checkIn.setText(context.getString(R.string.Check_in));
        }

        if (item.selected) {
            nameChangeText.setVisibility(View.VISIBLE);
        } else {
            nameChangeText.setVisibility(View.GONE);

        }

    }

    @Override
    public final void unbind(AdapterItem italic) {
        ReservationItem item = (ReservationItem) italic;

    }
}
