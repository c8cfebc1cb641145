/*
 * Row model for an info row: the layout and row id it reports tell the adapter what to inflate,
 * and createViewHolder wraps the inflated view in an InfoCell$ViewHolder.
 */
package rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.InfoCell$ViewHolder;

/**
 * A row with an icon and an HTML text (links work).
 */
public class InfoItem extends BaseCell {
    public String text;
    public int iconResource;

    @Override
    public int getLayoutId() {
        return R.layout.cell_info;
    }

    @Override
    public int getRowId() {
        return R.id.info_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        InfoCell$ViewHolder holder = new InfoCell$ViewHolder(view);
        // ButterKnife fills the holder's annotated view fields from view here, once per holder.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
