/*
 * Describes a list row for an online check-in airport. It gives the row's layout and row id, and
 * creates a view holder whose views ButterKnife binds at creation.
 */
package checkin.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.OnlineCheckInAirport;
import com.jalmevel.corendonairlines.ui.cells.checkin.OnlineCheckInAirportCell$ViewHolder;

import cells.BaseCell;

public final class OnlineCheckInAirportCell extends BaseCell {

    public OnlineCheckInAirport airport;

    @Override
    public final int getLayoutId() {
        return R.layout.cell_online_checkin_airport;
    }

    @Override
    public final int getRowId() {
        return R.id.default_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        OnlineCheckInAirportCell$ViewHolder holder = new OnlineCheckInAirportCell$ViewHolder(view);
        // Binding right after construction fills the holder's annotated view fields before the
        // holder is returned.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
