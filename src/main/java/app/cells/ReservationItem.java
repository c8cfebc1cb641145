/*
 * Describes a reservation list row: it carries a Reservation, a selected flag and the
 * ReservationsActivity, and supplies the cell_reservation layout, the reservation_id row id and a
 * ReservationCell$ViewHolder that ButterKnife binds.
 */
package app.cells;

import cells.BaseCell;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.reservation.Reservation;
import com.jalmevel.corendonairlines.ui.activities.dashboard.ReservationsActivity;
import com.jalmevel.corendonairlines.ui.cells.ReservationCell$ViewHolder;


public final class ReservationItem extends BaseCell {

    public Reservation reservation;
    public boolean selected;

    /**
     * Holds the screen that owns the row, but no method in this class calls it.
     */
    public ReservationsActivity activity;

    @Override
    public final int getLayoutId() {
        return R.layout.cell_reservation;
    }

    @Override
    public final int getRowId() {
        return R.id.reservation_id;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final View view) {
        final ReservationCell$ViewHolder vh = new ReservationCell$ViewHolder(view);
        ButterKnife.bind(vh, view);
        return vh;
    }

}
