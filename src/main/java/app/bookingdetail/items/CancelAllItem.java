/*
 * Describes the cancel-all row of the booking-modify list: the layout to inflate, the row id that
 * marks this cell type, and a ButterKnife-bound view holder for it.
 */
package app.bookingdetail.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingModifyActivity;
import com.jalmevel.corendonairlines.ui.cells.bookingmodify.CancellAllCell$ViewHolder;

/**
 * The "cancel the whole booking" button row of the cancel screen.
 */
public class CancelAllItem extends BaseCell {
    /**
     * createViewHolder does not pass this screen on to the holder.
     */
    public BookingModifyActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.cell_cancel_all;
    }

    @Override
    public int getRowId() {
        return R.id.cancel_all_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        CancellAllCell$ViewHolder holder = new CancellAllCell$ViewHolder(view);
        // Binding fills the holder's annotated view fields, which stay null without it.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
