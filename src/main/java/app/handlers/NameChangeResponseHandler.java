package app.handlers;

import app.bus.EventBus;
import app.callbacks.ResultConsumer;
import app.events.NameChangeEvent;
import app.util.ErrorHandler;
import app.views.Updatable;
import com.jalmevel.corendonairlines.model.namechange.NameChangeAvailabilityResponse;
import com.jalmevel.corendonairlines.ui.activities.booking.NameChangePassengerActivity;

// Handle the name change webservice response
public final class NameChangeResponseHandler implements ResultConsumer, Updatable {
    /**
     * An id of 0 handles a successful response. Any other id treats the response as a Throwable
     * and shows it as an error.
     */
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
                // The progress dialog is dismissed on both the success and error branches, so it
                // never stays visible after a response.
                namePassengerActivity.progressDialog.dismiss();

                /* Notify the fragments with the new passenger */
                EventBus bus = EventBus.getDefault();
                NameChangeEvent event = new NameChangeEvent();
                // The event carries both the server response and the locally entered passenger, so
                // subscribers have both without needing the activity.
                event.response = (NameChangeAvailabilityResponse) response;
                event.passenger = namePassengerActivity.newPassenger;
                bus.post(event);

                /* Close the activity */
                namePassengerActivity.finish();
                return;
            }
            default: {
                NameChangePassengerActivity passenger = this.activity;
                passenger.progressDialog.dismiss();
                // The cast means the error branch must be given a Throwable.
                ErrorHandler.showError(passenger, (Throwable) response, null);
                return;
            }
        }
    }

    @Override
    public final void refresh() {
        // Id 2 and the default branch both call updateSubmitState.
        switch (this.targetId) {
            case 2:
                this.activity.updateSubmitState();
                return;
            default:
                this.activity.updateSubmitState();
                return;
        }
    }
}
