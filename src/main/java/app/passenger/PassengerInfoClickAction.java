/*
 * Tap handler bound to one PassengerInfo screen, where the action code set at construction picks
 * the call.
 */
package app.passenger;

import click.TapAction;
import com.jalmevel.corendonairlines.ui.activities.passengers.PassengerInfo;

import android.view.View;

public final class PassengerInfoClickAction extends TapAction {
    public final int action;
    public final PassengerInfo activity;

    public PassengerInfoClickAction(PassengerInfo passengerInfo, int action) {
        this.action = action;
        this.activity = passengerInfo;
    }

    @Override
    public final void doClick(View v) {
        int action = this.action;
        PassengerInfo passengerInfo = this.activity;
        // 0 opens the birthday chooser, 1 saves the passenger, and any other value closes the
        // screen.
        switch (action) {
            case 0:
                passengerInfo.chooseBirthday();
                break;
            case 1:
                passengerInfo.savePassenger();
                break;
            default:
                passengerInfo.close();
                break;
        }
    }
}
