/*
 * List row model for the half-deposit banner. It carries the screen, the language and the used
 * flag for its cell. Both the row id and the layout are the banner layout, and each view holder is
 * bound with ButterKnife before it is returned.
 */
package passengeritems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.passengers.Passengers;
import com.jalmevel.corendonairlines.ui.cells.passengers.HalfDepositCell$ViewHolder;

/**
 * The half-deposit offer banner at the top of the passengers screen, shown while the basket allows
 * paying a deposit; used tells whether the offer is taken, language picks the banner picture.
 */
public final class DepositRow extends BaseCell {
    public Passengers activity;
    public String language;
    public boolean used;

    @Override
    public final int getRowId() {
        return R.layout.cell_half_deposit;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_half_deposit;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        HalfDepositCell$ViewHolder holder = new HalfDepositCell$ViewHolder(itemView);
        // Binding fills the holder's annotated view fields from itemView; without it those fields
        // stay unset.
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
