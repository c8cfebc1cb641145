/*
 * Receives the reply to the call that cancels the cabin-bag special service. Its steps are
 * identical to CancelBaggageCallback: it reads and writes the public fields of
 * BaggagesListActivity directly. onNext branches on the reply, onError reports the failure and
 * closes the progress dialog, and onComplete does nothing.
 */
package ancillaryui;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.services.BaggagesListActivity;

import org.greenrobot.eventbus.EventBus;

import app.state.RefreshEvent;
import app.util.DialogUtils;
import io.reactivex.observers.DisposableObserver;

/**
 * Answer to cancelling the cabin bag service already in the basket. With requestAfterCancel (submit) the new choice is added
 * next, the cabin bag as a service, otherwise the pieces and weight; without it (remove) the
 * services screen is told to refresh and the baggage screen closes.
 */
public final class CancelSpecialServiceCallback extends DisposableObserver {
    public final BaggagesListActivity activity;
    public final boolean requestAfterCancel;

    public CancelSpecialServiceCallback(BaggagesListActivity activity, boolean requestAfterCancel) {
        this.activity = activity;
        this.requestAfterCancel = requestAfterCancel;
    }

    @Override
    public final void onError(Throwable th) {
        activity.showError(th);
        activity.progressDialog.dismiss();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        AncillaryActionResponse response = (AncillaryActionResponse) obj;
        // A failed operation ends here: the dialog closes and OperationComplete.Message is shown,
        // with selectedBaggage kept as it was.
        if (!response.OperationComplete.IsOk) {
            activity.progressDialog.dismiss();
            DialogUtils.showDefaultPopup(activity, activity.getString(R.string.Error), response.OperationComplete.Message);
            return;
        }
        // This runs only once the cancel succeeded, before either follow-up.
        activity.selectedBaggage.clear();
        // When a follow-up request comes next, the progress dialog stays up, and cabinSelected
        // decides between addSpecialService and addBaggage.
        if (requestAfterCancel) {
            if (activity.cabinSelected) {
                activity.addSpecialService();
            } else {
                activity.addBaggage();
            }
            return;
        }
        // Only the remove path closes the dialog, posts the refresh and finishes the screen, in
        // that order.
        activity.progressDialog.dismiss();
        EventBus.getDefault().post(new RefreshEvent());
        activity.finish();
    }
}
