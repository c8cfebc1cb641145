/*
 * List row model for one booked flight. It holds the booking's product detail and gives its
 * layout, row id and a view holder bound with ButterKnife.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.ui.cells.FlightCell$ViewHolder;

/**
 * A row showing one booked flight: number, date, fare and the two airports with their times.
 */
public class FlightItem extends BaseCell {
    public BookingDetailResponse.BookingProductDetail flight;

    @Override
    public int getLayoutId() {
        return R.layout.cell_flight_info;
    }

    @Override
    public int getRowId() {
        return R.id.flight_info_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        FlightCell$ViewHolder holder = new FlightCell$ViewHolder(view);
        // Binding fills the holder's annotated view fields from view; without it those fields stay
        // unset.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
