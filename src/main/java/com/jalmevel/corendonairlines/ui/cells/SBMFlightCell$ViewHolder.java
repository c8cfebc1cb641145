/*
 * Holds the departure and arrival airport and code views and the fare view of a flight row. It has
 * no bind logic, and its binding class fills the package-private fields.
 */
package com.jalmevel.corendonairlines.ui.cells;

import cells.CellViewHolder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;


public class SBMFlightCell$ViewHolder extends CellViewHolder {
    public SBMFlightCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.departure_airport) TextView departure_airport;
    @BindView(R.id.departure_code) TextView departure_code;
    @BindView(R.id.arrival_airport) TextView arrival_airport;
    @BindView(R.id.arrival_code) TextView arrival_code;
    @BindView(R.id.fare) TextView fare;
}
