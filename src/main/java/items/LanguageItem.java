/*
 * Tells the cell framework how to show one language row: the cell layout, the row id that marks
 * the row, and a view holder bound to the inflated view.
 */
package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Language;
import com.jalmevel.corendonairlines.ui.cells.LanguageCell$ViewHolder;

/** Row of the language list: the language and whether it is the chosen one. */
public final class LanguageItem extends BaseCell {

    public Language language;
    /**
     * Whether this row is the chosen language. The item only carries the flag; the view holder
     * reads it.
     */
    public boolean selected;

    @Override
    public int getLayoutId() {
        return R.layout.cell_language;
    }

    @Override
    public int getRowId() {
        return R.id.language_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        LanguageCell$ViewHolder holder = new LanguageCell$ViewHolder(view);
        // Fills the holder's annotated view fields from the row before it is returned.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
