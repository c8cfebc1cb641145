/*
 * Describes a title-and-subtitle list row: cell_title_subtitle is its layout and title_subtitle_id
 * its row id, and createViewHolder wraps the inflated view in a TitleSubtitleCell$ViewHolder that
 * ButterKnife binds.
 */
package app.cells;

import cells.BaseCell;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.TitleSubtitleCell$ViewHolder;


public final class HeaderRow extends BaseCell {

    /**
     * These are plain public state, including the hideLine flag, and no method in this class reads
     * them.
     */
    public boolean enabled;
    public boolean hideLine;
    public String subtitle;
    public String title;

    @Override
    public final int getLayoutId() {
        return R.layout.cell_title_subtitle;
    }

    @Override
    public final int getRowId() {
        return R.id.title_subtitle_id;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final View view) {
        final TitleSubtitleCell$ViewHolder vh = new TitleSubtitleCell$ViewHolder(view);
        ButterKnife.bind(vh, view);
        return vh;
    }

}
