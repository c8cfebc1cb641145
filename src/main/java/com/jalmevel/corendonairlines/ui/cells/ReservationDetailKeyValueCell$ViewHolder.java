/*
 * Holds the key, value, subtitle and line views of a reservation detail key-value row. The line is
 * a plain View, and the fields are package-private so that its binding class can fill them.
 */
package com.jalmevel.corendonairlines.ui.cells;

import cells.CellViewHolder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;


public class ReservationDetailKeyValueCell$ViewHolder extends CellViewHolder {
    public ReservationDetailKeyValueCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.key) TextView key;
    @BindView(R.id.value) TextView value;
    @BindView(R.id.line) View line;
    @BindView(R.id.subtitle) TextView subtitle;
}
