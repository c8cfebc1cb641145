/*
 * List row model for the flight picked for the change. It holds the route entry, the flight index
 * and the index of the chosen fare, and gives its layout, row id and a view holder bound with
 * ButterKnife.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.changeflight.FlightSelectedCell$ViewHolder;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;

/**
 * The new flight picked for the change, with its chosen fare.
 */
public class BasketItem extends BaseCell {
    public FlightRouteKeyValue entry;
    public int flightIndex;
    /** The chosen fare of the entry. */
    public int index;

    @Override
    public int getLayoutId() {
        return R.layout.cell_change_flight_selected;
    }

    @Override
    public int getRowId() {
        return R.id.change_flight_selected_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        FlightSelectedCell$ViewHolder holder = new FlightSelectedCell$ViewHolder(view);
        // Binding fills the holder's annotated view fields from view; without it those fields stay
        // unset.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
