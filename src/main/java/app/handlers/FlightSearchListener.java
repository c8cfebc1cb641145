/*
 * Tap handler for the flight-change search screen that forwards to the activity: targetId 0 calls
 * summaryTapped, and any other value calls backTapped.
 */
package app.handlers;

import click.TapAction;

import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeNewSearchActivity;


// Reaction on tap on the summary or back button
public final class FlightSearchListener extends TapAction {
    /**
     * Fixed at construction, so each button needs its own instance with its own id.
     */
    public final int targetId;
    public final FlightChangeNewSearchActivity activity;

    public FlightSearchListener(FlightChangeNewSearchActivity activity, int targetId) {
        this.targetId = targetId;
        this.activity = activity;
    }

    @Override
    public final void onTap() {
        switch (this.targetId) {
            case 0:
                this.activity.summaryTapped();
                return;
            default:
                this.activity.backTapped();
                return;
        }
    }
}
