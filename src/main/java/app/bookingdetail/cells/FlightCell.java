/*
 * Describes a flight row used on two screens. If a detail activity is set, it inflates the booking
 * detail flight layout; otherwise it uses the cancel booking flight layout. Either way it builds a
 * view holder that ButterKnife binds. The selection state and the line id are public fields that
 * FlightCellClickListener reads and updates.
 */
package app.bookingdetail.cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingModifyActivity;
import com.jalmevel.corendonairlines.ui.cells.bookingdetail.FlightCell$ViewHolder;

public final class FlightCell extends BaseCell {
    public BookingDetailResponse.BookingProductDetail productDetail;
    public BookingModifyActivity modifyActivity;
    public BookingDetailActivity activity;

    /**
     * Matched against each passenger item's lineIndex to find the passengers who belong to this
     * flight.
     */
    public int lineId;
    public boolean allSelected;
    public boolean selected;
    public boolean checked;

    public FlightCell() {
    }

    @Override
    public final int getRowId() {
        return R.id.flight_id;
    }

    @Override
    public final int getLayoutId() {
        // A null activity is what makes this cell a modify-screen row.
        if (activity == null)
            return R.layout.cell_cancel_booking_flight;

        return R.layout.cell_booking_detail_flight;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        FlightCell$ViewHolder holder = new FlightCell$ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
