/*
 * Updatable hook that makes a PassengerInfo screen recompute its submit button each time refresh
 * is called.
 */
package app.passenger;

import com.jalmevel.corendonairlines.ui.activities.passengers.PassengerInfo;

import app.views.Updatable;

public final class PassengerInfoCallback implements Updatable {
    public final int action;
    public final PassengerInfo activity;

    public PassengerInfoCallback(PassengerInfo passengerInfo, int action) {
        this.action = action;
        this.activity = passengerInfo;
    }

    @Override // app.views.Updatable
    public final void refresh() {
        int action = this.action;
        PassengerInfo passengerInfo = this.activity;
        // The 0 case and every other action value both call refreshSubmitButton, so the stored
        // code does not change the outcome.
        switch (action) {
            case 0: {
                int defaultInt = PassengerInfo.DEFAULT_INT;
                passengerInfo.refreshSubmitButton();
                break;
            }
            default: {
                int defaultInt = PassengerInfo.DEFAULT_INT;
                passengerInfo.refreshSubmitButton();
                break;
            }
        }
    }
}
