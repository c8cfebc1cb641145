/*
 * List cell for one airport row, backed by the cell_airport layout, which is returned as both row
 * id and layout id. createViewHolder wraps the row's view in AirportCell$ViewHolder and binds its
 * views with ButterKnife before handing the holder back. The airport field carries the row's data.
 */
package wa;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.ui.cells.airport.AirportCell$ViewHolder;

/**
 * One airport row of the airport list: name, code and city of the airport.
 */
public final class AirportCell extends BaseCell {
    public Airport airport;

    @Override
    public final int getRowId() {
        return R.layout.cell_airport;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_airport;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        AirportCell$ViewHolder holder = new AirportCell$ViewHolder(itemView);
        // Binding happens before the holder is returned, so its view fields are already set when
        // the row is filled.
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
