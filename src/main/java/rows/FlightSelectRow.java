/*
 * Row model for a list built from BaseCell rows: it names the layout to inflate and the row id,
 * and turns an inflated view into a ChangeFlightCell$ViewHolder that ButterKnife binds before the
 * adapter receives it.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.ui.cells.changeflight.ChangeFlightCell$ViewHolder;

/**
 * A booked flight that can be picked for a flight change; only one is picked at a time.
 */
public class FlightSelectRow extends BaseCell {
    public BookingDetailResponse.BookingProductDetail flight;
    public int lineIndex;
    public boolean selected;
    public boolean disabled;

    @Override
    public int getLayoutId() {
        return R.layout.cell_change_flight;
    }

    @Override
    public int getRowId() {
        return R.id.change_flight_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        ChangeFlightCell$ViewHolder holder = new ChangeFlightCell$ViewHolder(view);
        // Binding has to happen here, before the holder is returned, or the holder's annotated
        // view fields stay null when the row is drawn.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
