/*
 * Tells the cell framework how to show a section title row in the language and currency list:
 * which layout to inflate, which row id marks the row, and how to build and bind its view holder.
 */
package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.CLheaderCell$ViewHolder;

/** Section title row of the language and currency list ("Language", "Currency"). */
public final class HeaderItem extends BaseCell {

    /**
     * The title shown in the row. Nothing in this class sets it; whoever builds the list fills it
     * in before binding.
     */
    public String text;

    @Override
    public int getLayoutId() {
        return R.layout.cell_cl_header;
    }

    @Override
    public int getRowId() {
        return R.id.header_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        CLheaderCell$ViewHolder holder = new CLheaderCell$ViewHolder(view);
        // Binding right after construction fills the holder's annotated view fields from the
        // inflated row. Without this step those fields stay null.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
