/*
 * Observes the reply to a special-service save and either continues with more additions or closes
 * the list screen. The refresh flag decides which path a successful save takes. When it is true,
 * control passes to addSpecialServices and the progress dialog is left open. When it is false, a
 * RefreshEvent is posted, the dialog is dismissed and the activity finishes.
 */
package app.services.callback;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.services.SpecialServiceListActivity;
import app.state.RefreshEvent;
import app.util.DialogUtils;
import io.reactivex.observers.DisposableObserver;
import org.greenrobot.eventbus.EventBus;

public final class SpecialServiceSaveCallback extends DisposableObserver {
    public final SpecialServiceListActivity activity;
    /**
     * Set by the caller; when true, a successful save calls addSpecialServices instead of
     * finishing the screen.
     */
    public final boolean refresh;

    public SpecialServiceSaveCallback(SpecialServiceListActivity specialServiceListActivity, boolean refresh) {
        this.activity = specialServiceListActivity;
        this.refresh = refresh;
    }

    @Override
    public final void onError(Throwable th) {
        SpecialServiceListActivity specialServiceListActivity = this.activity;
        specialServiceListActivity.showError(th);
        specialServiceListActivity.progressDialog.dismiss();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        AncillaryActionResponse ancillaryActionResponse = (AncillaryActionResponse) obj;
        SpecialServiceListActivity specialServiceListActivity = this.activity;
        if (ancillaryActionResponse.OperationComplete.IsOk) {
            if (this.refresh) {
                // Nothing on this path dismisses the progress dialog or posts a RefreshEvent.
                specialServiceListActivity.addSpecialServices();
                return;
            }
            EventBus.getDefault().post(new RefreshEvent());
            specialServiceListActivity.progressDialog.dismiss();
            specialServiceListActivity.finish();
            return;
        }
        // A rejected save always takes this branch, whatever the refresh flag, and shows the
        // server's Message.
        specialServiceListActivity.progressDialog.dismiss();
        DialogUtils.showDefaultPopup(specialServiceListActivity, specialServiceListActivity.getString(R.string.Error), ancillaryActionResponse.OperationComplete.Message);
    }
}
