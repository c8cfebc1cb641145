/*
 * Handles the three taps on a chosen flight's cell. It reads the cell's item as a route key-value
 * pair and the cell's flags as the leg: 0 is outbound and anything else is inbound. Flags 0 and 1
 * call into the search results activity, so for them the context must be that activity. The
 * details tap only needs a context that can start an activity.
 */
package navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.activities.searchflight.FlightDetails;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.cells.SelectedFlightCell;

/**
 * Taps on a chosen flight's cell: flag 0 drops the choice so the leg's flights are listed again,
 * 1 opens the fares of that flight to pick another one, 2 shows the flight's details.
 */
public final class SelectedFlightClickListener implements View.OnClickListener {

    public final SelectedFlightCell cell;
    public final Context context;
    public final int flag;

    public SelectedFlightClickListener(SelectedFlightCell cell, Context context, int flag) {
        this.cell = cell;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final void onClick(View v) {
        // The cast runs before the switch, so every flag needs the cell's item to be a
        // FlightRouteKeyValue.
        FlightRouteKeyValue item = (FlightRouteKeyValue) cell.getItem();
        int way = cell.flags;
        switch (flag) {
            case 0: {
                SearchResultActivity activity = (SearchResultActivity) context;
                // Only way 0 clears the outbound choice; any other way clears the inbound one.
                if (way == 0) {
                    activity.outboundSelected = false;
                } else {
                    activity.inboundSelected = false;
                }
                // The list is rebuilt after the flag changes so that it reflects the cleared
                // choice.
                activity.rebuildList();
                break;
            }
            case 1: {
                SearchResultActivity activity = (SearchResultActivity) context;
                // Also passes whether the leg has a chosen flight right now, read from the same
                // field that case 0 clears.
                activity.openFares(way, cell.position, item.value, way == 0 ? activity.outboundSelected : activity.inboundSelected);
                break;
            }
            // Every flag other than 0 and 1 ends up here.
            default: {
                Intent intent = new Intent(context, FlightDetails.class);
                // The details screen gets the route key and the leg in the extras "route" and
                // "way".
                intent.putExtra("route", item.key);
                intent.putExtra("way", way);
                context.startActivity(intent);
                break;
            }
        }
    }
}
