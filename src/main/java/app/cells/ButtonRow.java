/*
 * Describes a submit-style list row: it supplies the cell_submit layout, the submit_id row id, and
 * a SubmitCell$ViewHolder whose views ButterKnife binds from the inflated view.
 */
package app.cells;

import cells.BaseCell;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.SubmitCell$ViewHolder;


public final class ButtonRow extends BaseCell {

    /**
     * None of these three public fields is read or written anywhere in this class.
     */
    public boolean enabled;
    public String subtitle;
    public String title;

    @Override
    public final int getLayoutId() {
        return R.layout.cell_submit;
    }

    @Override
    public final int getRowId() {
        return R.id.submit_id;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final View view) {
        final SubmitCell$ViewHolder vh = new SubmitCell$ViewHolder(view);
        // ButterKnife.bind fills the holder's views from the inflated view before the holder is
        // returned.
        ButterKnife.bind(vh, view);
        return vh;
    }

}
