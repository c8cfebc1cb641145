/*
 * Tap handler for the name change screen: targetId 0 calls backTapped on the activity, and any
 * other value calls summaryTapped.
 */
package app.handlers;

import click.TapAction;

import com.jalmevel.corendonairlines.ui.activities.booking.NameChangeActivity;


// Reaction on tap on the back or summary button
public final class NameChangeListener extends TapAction {
    /**
     * Note the mapping is the reverse of the flight search listener, where 0 means summary.
     */
    public final int targetId;
    public final NameChangeActivity activity;

    public NameChangeListener(NameChangeActivity activity, int targetId) {
        this.targetId = targetId;
        this.activity = activity;
    }

    @Override
    public final void onTap() {
        switch (this.targetId) {
            case 0:
                this.activity.backTapped();
                return;
            default:
                this.activity.summaryTapped();
                return;
        }
    }
}
