package app.cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.TitleSubtitleCell;

import items.BaseItem;

/**
 * Title and subtitle row. The caller fills enabled, title and subtitle, and the layout and item id
 * are the same for every instance.
 */
public final class HeaderRow extends BaseItem {

    public boolean enabled;
    public String subtitle;
    public String title;

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_title_subtitle;
    }

    @Override
    public final int getItemId() {
        return R.id.title_subtitle_id;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final View view) {
        final TitleSubtitleCell.ViewHolder vh = new TitleSubtitleCell.ViewHolder(view);
        ButterKnife.a(view, vh);
        return vh;
    }

}
