/*
 * Click handler that routes a tap to one ContactInfoActivity, choosing the call by the action code
 * fixed at construction.
 */
package app.passenger;

import click.TapAction;
import com.jalmevel.corendonairlines.ui.activities.passengers.ContactInfoActivity;

import android.view.View;

public final class ContactInfoAction extends TapAction {
    public final int action;
    public final ContactInfoActivity activity;

    public ContactInfoAction(ContactInfoActivity contactInfoActivity, int action) {
        this.action = action;
        this.activity = contactInfoActivity;
    }

    @Override
    public final void doClick(View v) {
        int action = this.action;
        ContactInfoActivity contactInfoActivity = this.activity;
        // Code 0 saves the passenger. Any other value, including a negative one, closes the
        // activity, so one class serves both buttons.
        switch (action) {
            case 0:
                contactInfoActivity.savePassenger();
                break;
            default:
                contactInfoActivity.close();
                break;
        }
    }
}
