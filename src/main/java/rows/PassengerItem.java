/*
 * Row model for one passenger of the name change list. It tells the adapter which layout and row
 * id to use and wraps the inflated view in a PassengerCell2$ViewHolder, whose views ButterKnife
 * binds at creation.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.PassengerCell2$ViewHolder;
import com.jalmevel.corendonairlines.model.namechange.NameChangePassenger;

/**
 * A passenger of the name change list, dimmed when the name cannot be changed.
 */
public class PassengerItem extends BaseCell {
    public NameChangePassenger passenger;

    @Override
    public int getLayoutId() {
        return R.layout.cell_name_change_passenger;
    }

    @Override
    public int getRowId() {
        return R.id.name_change_passenger_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        PassengerCell2$ViewHolder holder = new PassengerCell2$ViewHolder(view);
        // Without this bind the holder's view fields would be null when the row is filled.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
