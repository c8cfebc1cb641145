/*
 * Holds the data of the open fare row in public fields and gives the list its layout and a bound
 * view holder. This class only carries the values and makes the holder; nothing in it reads the
 * fields.
 */
package fareitems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.ui.cells.fare.FareSelectedCell$ViewHolder;

import java.util.Map;

/**
 * The open fare row on the fares screen: the fare's features and price with the button that
 * chooses it, and an upgrade offer to the next fare (selectedFlight) unless hideUpgrade.
 * campaignFlags are the remote config's per-fare login-hint flags.
 */
public final class FareDetailRowItem extends BaseCell {
    public int position;
    public int way;
    public FlightInfo fareOption;
    public FlightInfo selectedFlight;
    public boolean hideUpgrade;
    public boolean onlineCheckInAvailable;
    public String currency;
    /**
     * Map.get for a fare with no entry returns null rather than false.
     */
    public Map<String, Boolean> campaignFlags;
    public boolean campaignActive;
    public boolean hidePrice;

    @Override
    public final int getRowId() {
        return R.layout.cell_fare_selected;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_fare_selected;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        FareSelectedCell$ViewHolder holder = new FareSelectedCell$ViewHolder(itemView);
        // Fills the holder's annotated view fields from itemView before the holder is returned.
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
