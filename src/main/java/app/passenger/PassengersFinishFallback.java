/*
 * Dialog callback used by the basket-refresh and ancillary-basket errors; a negative choice
 * finishes the Passengers activity and a positive one does nothing.
 */
package app.passenger;

import com.jalmevel.corendonairlines.ui.activities.passengers.Passengers;

import app.support.DialogCallback;

public final class PassengersFinishFallback implements DialogCallback {
    public final Passengers activity;
    public final int step;

    public PassengersFinishFallback(Passengers passengers, int step) {
        this.step = step;
        this.activity = passengers;
    }

    @Override // app.support.DialogCallback
    public final void onNegative() {
        // Step 0 and all other values make the same finish call.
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
