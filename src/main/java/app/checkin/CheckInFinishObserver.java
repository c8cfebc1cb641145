package app.checkin;

import io.reactivex.observers.DisposableObserver;

import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;
import events.CheckInCompletedEvent;

/**
 * Observes the final check-in step; on success it posts a completion event and closes the form.
 */
public final class CheckInFinishObserver extends DisposableObserver {
    public final CheckInFormActivity activity;

    public CheckInFinishObserver(CheckInFormActivity checkInFormActivity) {
        this.activity = checkInFormActivity;
    }

    @Override
    public final void b() {
        // The dialog is also dismissed here as well as in f, so it closes on either path.
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void f(Object object) {
        AncillaryActionResponse.AncillaryActionResult result = (AncillaryActionResponse.AncillaryActionResult)object;
        CheckInFormActivity checkInFormActivity = this.activity;
        checkInFormActivity.progressDialog.dismiss();
        if (result.IsOk) {
            // The event is posted before finish so listeners learn of completion while the form
            // still exists.
            ke.e_2.b().f(new CheckInCompletedEvent());
            checkInFormActivity.finish();
            return;
        }
        CheckInFormActivity.showCheckInError(checkInFormActivity, result.Message);
    }

    @Override
    public final void onError(Throwable throwable) {
        ye.b_2.c("CheckIn");
        throwable.getLocalizedMessage();
        ye.a_2.b();
        this.activity.progressDialog.dismiss();
    }
}
