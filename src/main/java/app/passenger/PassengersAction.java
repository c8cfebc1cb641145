/*
 * Tap handler for the Passengers screen that dispatches on a fixed action code.
 */
package app.passenger;

import click.TapAction;
import com.jalmevel.corendonairlines.ui.activities.passengers.Passengers;

import android.view.View;

public final class PassengersAction extends TapAction {
    public final int action;
    public final Passengers activity;

    public PassengersAction(Passengers passengers, int action) {
        this.action = action;
        this.activity = passengers;
    }

    @Override
    public final void doClick(View v) {
        int action = this.action;
        Passengers passengers = this.activity;
        // 0 closes the screen; any other value runs summaryTapped.
        switch (action) {
            case 0:
                passengers.close();
                break;
            default:
                passengers.summaryTapped();
                break;
        }
    }
}
