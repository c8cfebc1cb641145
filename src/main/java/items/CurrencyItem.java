/*
 * Gives the list the layout, row id and bound holder for one currency row; currency and selected
 * are public fields set from outside.
 */
package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Currency;
import com.jalmevel.corendonairlines.ui.cells.CurrencyCell$ViewHolder;

/** Row of the currency list: the currency and whether it is the chosen one. */
public final class CurrencyItem extends BaseCell {

    public Currency currency;
    /**
     * Defaults to false, so a new item is not marked as the chosen one.
     */
    public boolean selected;

    @Override
    public int getLayoutId() {
        return R.layout.cell_currency;
    }

    @Override
    public int getRowId() {
        return R.id.currency_row_id;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        CurrencyCell$ViewHolder holder = new CurrencyCell$ViewHolder(view);
        // Binds the holder's annotated views from view before the holder is returned.
        ButterKnife.bind(holder, view);
        return holder;
    }
}
