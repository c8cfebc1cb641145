/*
 * Carries the data for one passenger row of the booking-modify or flight-change list and creates
 * its view holder. The public fields hold the row's state for whoever draws it. This class only
 * supplies the layout, the row id and a ButterKnife-bound holder, so the fields must be set by the
 * code that builds the list.
 */
package app.bookingdetail.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingProduct;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingModifyActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeActivity;
import com.jalmevel.corendonairlines.ui.cells.bookingmodify.CancelPassengerCell$ViewHolder;

/**
 * One passenger of a booking line that can be ticked: for cancelling (listener set) or for a
 * flight change (flightChangeActivity set). The title is the name, the subtitle the infant
 * travelling on the passenger's lap.
 */
public class CancelPassengerItem extends BaseCell {
    public BookingModifyActivity listener;
    public FlightChangeActivity flightChangeActivity;
    public BookingProduct bookingProduct;
    public int lineIndex;
    public String title;
    /**
     * Starts empty rather than null, so a passenger with no infant still has a non-null subtitle.
     */
    public String subtitle = "";
    public boolean checked;
    public boolean hideCheckbox;

    @Override
    public int getLayoutId() {
        return R.layout.cell_cancel_passenger;
    }

    @Override
    public int getRowId() {
        return R.id.cancel_passenger_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        CancelPassengerCell$ViewHolder holder = new CancelPassengerCell$ViewHolder(view);
        // Binding fills the holder's annotated view fields from the inflated row; without it they
        // would stay null.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
