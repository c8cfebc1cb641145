/*
 * Writes a CountryCell item's name into the single title TextView. unbind only casts the item.
 */
package com.jalmevel.corendonairlines.ui.cells.airport;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.BaseViewHolder;
import adapter.AdapterItem;

import wa.CountryCell;

public class CountryCell$ViewHolder extends BaseViewHolder {
    @BindView(R.id.title) TextView title;

    public CountryCell$ViewHolder(View view) {
        super(view);
    }

    /**
     * Any item that is not a CountryCell makes the cast throw ClassCastException.
     */
    @Override public final void bind(AdapterItem item, List payloads) {
        CountryCell cell = (CountryCell) item;
        title.setText(cell.name);
    }

    @Override public final void unbind(AdapterItem item) {
        CountryCell cell = (CountryCell) item;
    }
}
