/*
 * RxJava observer for the cabin-bag service request on the baggage screen; it handles results the
 * same way as the baggage add, differing only in the request that feeds it.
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
 * Answer to adding the chosen cabin bag service on the baggage screen: on success the services screen is
 * told to refresh and the baggage screen closes; a refusal shows the server's message.
 */
public final class AddSpecialServiceCallback extends DisposableObserver {
    public final BaggagesListActivity activity;

    public AddSpecialServiceCallback(BaggagesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable th) {
        // showError runs first and the progress dialog closes after; both need the UI thread, so
        // the source should be observed on the main thread.
        activity.showError(th);
        activity.progressDialog.dismiss();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        AncillaryActionResponse response = (AncillaryActionResponse) obj;
        // Closed before branching, so neither success nor refusal leaves the progress dialog
        // showing.
        activity.progressDialog.dismiss();
        // When IsOk is false the screen stays open and shows the server's Message under the
        // localized Error title.
        if (response.OperationComplete.IsOk) {
            EventBus.getDefault().post(new RefreshEvent());
            activity.finish();
            return;
        }
        DialogUtils.showDefaultPopup(activity, activity.getString(R.string.Error), response.OperationComplete.Message);
    }
}
