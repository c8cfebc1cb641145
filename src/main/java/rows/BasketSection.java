/*
 * List row model for the booked flight that is being changed. It holds the booking's product
 * detail and gives its layout, row id and a view holder bound with ButterKnife.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.changeflight.FlightToBeChanged$ViewHolder;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;

/**
 * The booked flight that is being changed.
 */
public class BasketSection extends BaseCell {
    public BookingDetailResponse.BookingProductDetail flight;

    @Override
    public int getLayoutId() {
        return R.layout.cell_flight_to_be_changed;
    }

    @Override
    public int getRowId() {
        return R.id.flight_to_be_changed_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        FlightToBeChanged$ViewHolder holder = new FlightToBeChanged$ViewHolder(view);
        // Binding fills the holder's annotated view fields from view; without it those fields stay
        // unset.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
