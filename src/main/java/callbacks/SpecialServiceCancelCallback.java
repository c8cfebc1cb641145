/*
 * First request of a two-step chain on the SBM list. When the cancel answer is OK, it starts the
 * add step through addSpecialServices while the progress dialog is still showing. A rejected
 * answer or an error dismisses the dialog and shows the server message or the error.
 */
package callbacks;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.services.SBMListActivity;

import app.util.DialogUtils;
import io.reactivex.observers.DisposableObserver;

/**
 * Ticket Safe on the SBM list: after the old selections are cancelled, the add step runs;
 * a rejected cancel shows the server's message and keeps the list open.
 */
public final class SpecialServiceCancelCallback extends DisposableObserver {
    public final SBMListActivity activity;

    public SpecialServiceCancelCallback(SBMListActivity activity) {
        this.activity = activity;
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
        if (response.OperationComplete.IsOk) {
            // The dialog stays open across the handoff, so the next step has to dismiss it.
            activity.addSpecialServices();
            return;
        }
        activity.progressDialog.dismiss();
        DialogUtils.showDefaultPopup(activity, activity.getString(R.string.Error), response.OperationComplete.Message);
    }
}
