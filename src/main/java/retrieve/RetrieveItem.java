/*
 * List row model for the retrieve button. It gives the button cell layout and a separate row id,
 * and builds a view holder bound with ButterKnife.
 */
package retrieve;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.dashboard.RetrieveReservationActivity;
import com.jalmevel.corendonairlines.ui.cells.retrieve.RetrieveButtonCell$ViewHolder;

/**
 * The button row that adds the shown booking to the user's reservations.
 */
public class RetrieveItem extends BaseCell {
    public RetrieveReservationActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.cell_retrieve_button;
    }

    @Override
    public int getRowId() {
        // Unlike the layout, the row id is a view id resource.
        return R.id.retrieve_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        RetrieveButtonCell$ViewHolder holder = new RetrieveButtonCell$ViewHolder(view);
        // Binding fills the holder's annotated view fields from view; without it those fields stay
        // unset.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
