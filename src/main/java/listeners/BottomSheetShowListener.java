/*
 * Handles a tap on one of the buttons of an open fare row. It maps the chosen fare back to its
 * position in the shared search answer, then hands that position to the results screen over the
 * event bus. The fare and upgrade buttons share this class and differ only by mode.
 */
package listeners;

import android.content.Context;
import android.view.View;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.ui.activities.searchflight.Fares;

import events.FareSelectedEvent;

import fareitems.FareDetailRowItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Buttons of the open fare row: mode 0 chooses the row's fare, mode 1 the upgrade fare offered
 * under it. The choice goes to the results screen as a FareSelectedEvent (the leg, the flight and
 * the fare's position among that flight's fares in the search answer) and the fares screen closes.
 */
public final class BottomSheetShowListener implements View.OnClickListener {
    public final Context context;
    public final FareDetailRowItem item;
    public final int mode;

    public BottomSheetShowListener(Context context, FareDetailRowItem item, int mode) {
        this.context = context;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // The context must be the fares screen, which supplies the leg (way) and flight index. Any
        // other context throws ClassCastException.
        Fares fares = (Fares) context;
        // Any mode other than 0 takes the upgrade fare. A row with no such fare makes the tap do
        // nothing.
        FlightInfo chosen = mode == 0 ? item.fareOption : item.selectedFlight;
        if (chosen == null) {
            return;
        }
        // The fares screen shows reordered copies of the flight's fares, so the fare is found in
        // the search answer by its code.
        ArrayList<FlightInfo> fares0 = App.getInstance().sharedState.searchResponse.flights.get(fares.way).value.get(fares.flightIndex).value;
        // -1 means not found. It stays -1 when no code matches.
        int fareIndex = -1;
        for (int i = 0; i < fares0.size(); i++) {
            // The match ignores case, and rows without a code are skipped. For example, codes
            // [null, "ECO", "FLEX"] and a chosen code "flex" give fareIndex 2. A chosen fare with
            // a null code never matches.
            if (fares0.get(i).airFareCode != null && fares0.get(i).airFareCode.equalsIgnoreCase(chosen.airFareCode)) {
                fareIndex = i;
                break;
            }
        }
        // With no match, nothing is posted and the fares screen stays open.
        if (fareIndex < 0) {
            return;
        }
        FareSelectedEvent event = new FareSelectedEvent();
        event.way = fares.way;
        event.flightIndex = fares.flightIndex;
        event.fareIndex = fareIndex;
        // Posted before finish, so the event is already on the bus when the fares screen closes.
        EventBus.getDefault().post(event);
        fares.finish();
    }
}
