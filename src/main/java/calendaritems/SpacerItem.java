/*
 * Cell with no data: both ids name the spacer layout and the holder is a bare ViewHolder, so
 * nothing is ever bound.
 */
package calendaritems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import com.jalmevel.corendonairlines.R;

/**
 * Empty gap between the outbound and return parts of the monthly prices list.
 */
public final class SpacerItem extends BaseCell {

    @Override
    public final int getRowId() {
        return R.layout.cell_calendar_spacer;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_calendar_spacer;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(itemView) { };
    }
}
