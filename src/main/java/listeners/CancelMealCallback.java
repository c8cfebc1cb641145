/*
 * Receives the response to the meal cancel request. The submit flag decides what follows a
 * success: submit goes on to send the new selection, remove ends the flow. A refusal always stops
 * with the server's message.
 */
package listeners;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.services.MealsListActivity;

import org.greenrobot.eventbus.EventBus;

import app.state.RefreshEvent;
import app.util.DialogUtils;
import io.reactivex.observers.DisposableObserver;

/**
 * Answer to cancelling the traveller's meals on the flight. From submit the new choice is added
 * next; from remove the services screen is told to refresh and the meal screen closes.
 */
public final class CancelMealCallback extends DisposableObserver {
    public final MealsListActivity activity;
    public final boolean submit;

    public CancelMealCallback(MealsListActivity activity, boolean submit) {
        this.activity = activity;
        this.submit = submit;
    }

    @Override
    public final void onError(Throwable th) {
        // The error is shown and the dialog hidden. No follow-up request is made.
        activity.showError(th);
        activity.progressDialog.dismiss();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        AncillaryActionResponse response = (AncillaryActionResponse) obj;
        // A refusal stops both flows here, before any new meal is sent.
        if (!response.OperationComplete.IsOk) {
            activity.progressDialog.dismiss();
            DialogUtils.showDefaultPopup(activity, activity.getString(R.string.Error), response.OperationComplete.Message);
            return;
        }
        // The progress dialog is deliberately left up here, because the flow continues with
        // submitMealSelection.
        if (submit) {
            activity.submitMealSelection();
            return;
        }
        // Only the remove flow reaches this point: hide the dialog, tell listeners to refresh,
        // then close the screen.
        activity.progressDialog.dismiss();
        EventBus.getDefault().post(new RefreshEvent());
        activity.finish();
    }
}
