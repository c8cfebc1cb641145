/*
 * Dialog callback that finishes the Passengers activity on the negative choice; onPositive does
 * nothing.
 */
package app.passenger;

import com.jalmevel.corendonairlines.ui.activities.passengers.Passengers;

import app.support.DialogCallback;

public final class PassengersFinishAction implements DialogCallback {
    public final Passengers activity;
    public final int step;

    public PassengersFinishAction(Passengers passengers, int step) {
        this.step = step;
        this.activity = passengers;
    }

    @Override // app.support.DialogCallback
    public final void onNegative() {
        // The step value passed by the basket failures does not change the result: every case
        // calls finish.
        switch (this.step) {
            case 0:
                this.activity.finish();
                break;
            default:
                this.activity.finish();
                break;
        }
    }

    @Override // app.support.DialogCallback
    public final void onPositive() {
    }
}
