/*
 * Carries one closed fare row's data in public fields and gives the list its layout and a bound
 * view holder; nothing in this class reads the fields.
 */
package fareitems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.ui.cells.fare.FareCell$ViewHolder;

/**
 * A closed fare row on the fares screen: the fare's name, slogan and price. proOriginalPrice, when
 * above zero, is shown struck through on a PRO fare; hidePrices hides the prices (flight change).
 */
public final class FareItem extends BaseCell {
    public FlightInfo airFare;
    public String currency;
    /**
     * Defaults to 0, so an item built without setting it has no struck price.
     */
    public float proOriginalPrice;
    public boolean hidePrices;
    public int way;

    @Override
    public final int getRowId() {
        return R.layout.cell_fare;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_fare;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        FareCell$ViewHolder holder = new FareCell$ViewHolder(itemView);
        // Without this bind, the holder's view fields would stay null.
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
