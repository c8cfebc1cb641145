/*
 * List row model for one flight of a new search on the change-flight screen. It holds the route
 * entry and its index, and gives its layout, row id and a view holder bound with ButterKnife.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.changeflight.FlightUnSelectedCell$ViewHolder;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;

/**
 * One flight found by the new search, to pick a fare on.
 */
public class BasketFooter extends BaseCell {
    public FlightRouteKeyValue entry;
    public int index;

    @Override
    public int getLayoutId() {
        return R.layout.cell_change_flight_unselected;
    }

    @Override
    public int getRowId() {
        return R.id.change_flight_unselected_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        FlightUnSelectedCell$ViewHolder holder = new FlightUnSelectedCell$ViewHolder(view);
        // Binding fills the holder's annotated view fields from view; without it those fields stay
        // unset.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
