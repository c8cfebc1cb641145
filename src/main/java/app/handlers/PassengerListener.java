/*
 * Tap handler for the passenger form, where targetId picks the activity call: 0 chooseBirthday, 1
 * maleTapped, 2 femaleTapped, 3 savePassenger, and any other value close.
 */
package app.handlers;

import click.TapAction;

import com.jalmevel.corendonairlines.ui.activities.booking.NameChangePassengerActivity;


// Reaction on taps in the passenger form
public final class PassengerListener extends TapAction {
    /**
     * Any value above 3 reaches close, so an unexpected id closes the form rather than failing.
     */
    public final int targetId;
    public final NameChangePassengerActivity activity;

    public PassengerListener(NameChangePassengerActivity activity, int targetId) {
        this.targetId = targetId;
        this.activity = activity;
    }

    @Override
    public final void onTap() {
        switch (this.targetId) {
            case 0:
                this.activity.chooseBirthday();
                return;
            case 1:
                this.activity.maleTapped();
                return;
            case 2:
                this.activity.femaleTapped();
                return;
            case 3:
                this.activity.savePassenger();
                return;
            default:
                this.activity.close();
                return;
        }
    }
}
