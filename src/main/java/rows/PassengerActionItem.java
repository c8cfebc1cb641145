/*
 * Row model for a priced name change that carries the passenger as booked and the name entered for
 * them. It reports its layout and row id and gives the adapter a PassengerChangedCell$ViewHolder.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.PassengerChangedCell$ViewHolder;
import com.jalmevel.corendonairlines.model.namechange.NameChangePassenger;
import com.jalmevel.corendonairlines.model.namechange.NewPassenger;

/**
 * A passenger whose new name has been priced: the old name and the new one.
 */
public class PassengerActionItem extends BaseCell {
    public NameChangePassenger passenger;
    public NewPassenger newPassenger;

    @Override
    public int getLayoutId() {
        return R.layout.cell_name_changed_passenger;
    }

    @Override
    public int getRowId() {
        return R.id.name_changed_passenger_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        PassengerChangedCell$ViewHolder holder = new PassengerChangedCell$ViewHolder(view);
        // ButterKnife binds the holder's annotated views from view here, before any data is put
        // into them; without this call those fields stay null.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
