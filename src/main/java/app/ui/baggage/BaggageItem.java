/*
 * Describes a baggage row for a RecyclerView through the BaseCell hooks: it supplies the
 * cell_baggage layout and the baggage_id row id, and builds a BaggageCell$ViewHolder. The public
 * fields hold the Baggage, the list activity, two selection flags and a position that starts at 0.
 */
package app.ui.baggage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.baggage.Baggage;
import com.jalmevel.corendonairlines.ui.activities.services.BaggagesListActivity;
import com.jalmevel.corendonairlines.ui.cells.service.BaggageCell$ViewHolder;

import cells.BaseCell;

public final class BaggageItem extends BaseCell {

    public Baggage baggage;
    public BaggagesListActivity activity;
    public boolean isMultiSelect;
    public boolean hasBaggageSelected;
    public int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.cell_baggage;
    }

    @Override
    public int getRowId() {
        return R.id.baggage_id;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        RecyclerView.ViewHolder holder = new BaggageCell$ViewHolder(view);
        // Binding happens before the holder is returned, so its annotated view fields are filled
        // from the given view before any caller uses them.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
