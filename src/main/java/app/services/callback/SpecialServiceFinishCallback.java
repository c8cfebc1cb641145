/*
 * Observes the reply to a special-service request made from the special-service list screen. On
 * success it posts a RefreshEvent so subscribers reload, closes the progress dialog and finishes
 * the activity.
 */
package app.services.callback;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.services.SpecialServiceListActivity;
import app.state.RefreshEvent;
import app.util.DialogUtils;
import io.reactivex.observers.DisposableObserver;
import org.greenrobot.eventbus.EventBus;

public final class SpecialServiceFinishCallback extends DisposableObserver {
    public final SpecialServiceListActivity activity;

    public SpecialServiceFinishCallback(SpecialServiceListActivity specialServiceListActivity) {
        this.activity = specialServiceListActivity;
    }

    /**
     * A stream error shows the throwable and closes the dialog but leaves the screen open.
     */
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
        // The finish comes after the dialog is dismissed, so the dialog is gone before the
        // activity closes.
        if (ancillaryActionResponse.OperationComplete.IsOk) {
            EventBus.getDefault().post(new RefreshEvent());
            specialServiceListActivity.progressDialog.dismiss();
            specialServiceListActivity.finish();
            return;
        }
        // A rejected operation keeps the screen open and shows the server's Message under the
        // Error title string.
        specialServiceListActivity.progressDialog.dismiss();
        DialogUtils.showDefaultPopup(specialServiceListActivity, specialServiceListActivity.getString(R.string.Error), ancillaryActionResponse.OperationComplete.Message);
    }
}
