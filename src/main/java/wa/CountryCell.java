/*
 * Header cell of the airport list, backed by the cell_country layout, which is returned as both
 * row id and layout id. createViewHolder builds a CountryCell$ViewHolder and binds it with
 * ButterKnife. The name field holds the header text.
 */
package wa;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.airport.CountryCell$ViewHolder;

/**
 * Header row of the airport list naming the country whose airports follow.
 */
public final class CountryCell extends BaseCell {
    public String name;

    @Override
    public final int getRowId() {
        return R.layout.cell_country;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_country;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        CountryCell$ViewHolder holder = new CountryCell$ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
