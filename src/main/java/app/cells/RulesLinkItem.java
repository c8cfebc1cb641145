/*
 * Describes a one-text info row that uses the cell_simple_info layout and the simple_info_id row
 * id, with a SimpleInfoCell$ViewHolder whose views ButterKnife binds.
 */
package app.cells;

import cells.BaseCell;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.SimpleInfoCell$ViewHolder;


public final class RulesLinkItem extends BaseCell {

    /**
     * Public and neither assigned nor read by any method in this class.
     */
    public String text;

    @Override
    public final int getLayoutId() {
        return R.layout.cell_simple_info;
    }

    @Override
    public final int getRowId() {
        return R.id.simple_info_id;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final View view) {
        final SimpleInfoCell$ViewHolder vh = new SimpleInfoCell$ViewHolder(view);
        ButterKnife.bind(vh, view);
        return vh;
    }

}
