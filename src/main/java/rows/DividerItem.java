/*
 * List row model for the passengers header bar. It keeps the expanded flag and gives its layout,
 * row id and a view holder bound with ButterKnife.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.PassengersHeaderCell$ViewHolder;

/**
 * The "Passengers" bar that opens and closes the passenger rows under it.
 */
public class DividerItem extends BaseCell {
    public boolean expanded;

    @Override
    public int getLayoutId() {
        return R.layout.cell_passengers_header;
    }

    @Override
    public int getRowId() {
        return R.id.passengers_header_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        PassengersHeaderCell$ViewHolder holder = new PassengersHeaderCell$ViewHolder(view);
        // Binding fills the holder's annotated view fields from view; without it those fields stay
        // unset.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
