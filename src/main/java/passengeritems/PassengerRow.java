/*
 * List row model for one traveller, with its enabled flag. Both the row id and the layout are the
 * passenger cell layout, and each view holder is bound with ButterKnife before it is returned.
 */
package passengeritems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.basket.Passenger;
import com.jalmevel.corendonairlines.ui.cells.passengers.PassengerCell$ViewHolder;

/**
 * One traveller's row on the passengers screen; enabled rows are drawn as available even before
 * the previous traveller is complete.
 */
public final class PassengerRow extends BaseCell {
    public Passenger passenger;
    public boolean enabled;

    @Override
    public final int getRowId() {
        return R.layout.cell_passenger;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_passenger;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        PassengerCell$ViewHolder holder = new PassengerCell$ViewHolder(itemView);
        // Binding fills the holder's annotated view fields from itemView; without it those fields
        // stay unset.
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
