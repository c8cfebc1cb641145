/*
 * Callback bound to the passenger activity, handling the name change request result and form
 * refreshes. With targetId 0, accept treats the value as an availability response. It dismisses
 * the progress dialog, posts a NameChangedEvent with that response and the activity's newPassenger
 * on the default EventBus, then finishes the activity. Any other id treats the value as a
 * Throwable and shows an error dialog. refresh re-evaluates the submit state whatever the id.
 */
package app.handlers;

import functions.ResultConsumer;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;
import events.NameChangedEvent;
import utils.DialogUtils;
import app.views.Updatable;
import com.jalmevel.corendonairlines.model.namechange.NameChangeAvailabilityResponse;
import com.jalmevel.corendonairlines.ui.activities.booking.NameChangePassengerActivity;

// Handle the name change webservice response
public final class NameChangeResponseHandler implements ResultConsumer, Updatable {
    public final int targetId;
    public final NameChangePassengerActivity activity;

    public NameChangeResponseHandler(NameChangePassengerActivity activity, int targetId) {
        this.targetId = targetId;
        this.activity = activity;
    }

    @Override
    public final void accept(Object response) {
        switch (this.targetId) {
            case 0: {
                NameChangePassengerActivity namePassengerActivity = this.activity;
                // The dialog is dismissed first on both paths, so it is gone before the screen
                // closes or the error appears.
                namePassengerActivity.progressDialog.dismiss();

                /* Notify the fragments with the new passenger */
                EventBus bus = EventBus.getDefault();
                NameChangedEvent event = new NameChangedEvent();
                event.availability = (NameChangeAvailabilityResponse) response;
                // Copied at post time; if newPassenger is still null, subscribers receive a null
                // passenger.
                event.passenger = namePassengerActivity.newPassenger;
                bus.post(event);

                /* Close the activity */
                namePassengerActivity.finish();
                return;
            }
            default: {
                NameChangePassengerActivity passenger = this.activity;
                passenger.progressDialog.dismiss();
                // A non-Throwable value reaching this branch makes the cast throw
                // ClassCastException.
                DialogUtils.showError(passenger, (Throwable) response, null);
                return;
            }
        }
    }

    @Override
    public final void refresh() {
        switch (this.targetId) {
            // Both branches call the same method, so targetId does not change what refresh does.
            case 2:
                this.activity.updateSubmitState();
                return;
            default:
                this.activity.updateSubmitState();
                return;
        }
    }
}
