/*
 * Describes the booking detail row that holds the management buttons. It gives the shared cell
 * base its row id and layout, and builds a view holder whose views ButterKnife binds. The caller
 * sets the activity reference and the capability flags, which are public fields.
 */
package app.bookingdetail.cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.ui.cells.bookingdetail.ButtonsCell$ViewHolder;

public final class ButtonsCell extends BaseCell {
    /**
     * ButtonsClickListener reads this on every tap to start screens and to reach booking state, so
     * it must be set before any button is clicked.
     */
    public BookingDetailActivity activity;

    public boolean canModify;
    public boolean canChangeName;
    public boolean canAddServices;
    public boolean canChangeFlight;

    public ButtonsCell() {
    }

    @Override
    public final int getRowId() {
        return R.id.buttons_id;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_manage_booking_buttons;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        ButtonsCell$ViewHolder holder = new ButtonsCell$ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
