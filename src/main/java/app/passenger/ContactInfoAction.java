package app.passenger;

import com.jalmevel.corendonairlines.ui.activities.passengers.ContactInfoActivity;

import debounce.TapAction;

/**
 * Debounced tap handler for the contact-info screen.
 */
public final class ContactInfoAction extends TapAction {
    public final int action;
    public final ContactInfoActivity activity;

    public ContactInfoAction(ContactInfoActivity contactInfoActivity, int action) {
        this.action = action;
        this.activity = contactInfoActivity;
    }

    @Override // debounce.TapAction
    public final void execute() {
        int action = this.action;
        ContactInfoActivity contactInfoActivity = this.activity;
        // Action 0 saves the passenger. Every other value, not only 1, closes the screen.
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
