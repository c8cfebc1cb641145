/*
 * Fills an airport row from an AirportCell item: the airport code, name and city name go into
 * three TextViews that the binding class assigns. unbind casts the item but changes nothing.
 */
package com.jalmevel.corendonairlines.ui.cells.airport;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.BaseViewHolder;
import adapter.AdapterItem;

import wa.AirportCell;

public class AirportCell$ViewHolder extends BaseViewHolder {
    @BindView(R.id.airport) TextView airportName;
    @BindView(R.id.code) TextView airportCode;
    @BindView(R.id.city) TextView city;

    public AirportCell$ViewHolder(View view) {
        super(view);
    }

    /**
     * The cast means the adapter must pass only AirportCell items here; any other type throws
     * ClassCastException.
     */
    @Override public final void bind(AdapterItem item, List payloads) {
        AirportCell cell = (AirportCell) item;
        airportCode.setText(cell.airport.code);
        airportName.setText(cell.airport.name);
        city.setText(cell.airport.cityName);
    }

    @Override public final void unbind(AdapterItem item) {
        AirportCell cell = (AirportCell) item;
    }
}
