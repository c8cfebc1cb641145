package app.checkin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableObserver;

import app.base.BaseActivity;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;

/**
 * Observes the check-in result; only an ok result goes on to complete the check-in with the stored
 * session id.
 */
public final class CheckInResultObserver extends DisposableObserver {
    public final CheckInFormActivity activity;

    public CheckInResultObserver(CheckInFormActivity checkInFormActivity) {
        this.activity = checkInFormActivity;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void f(Object object) {
        AncillaryActionResponse.AncillaryActionResult result = (AncillaryActionResponse.AncillaryActionResult)object;
        CheckInFormActivity checkInFormActivity = this.activity;
        if (result.IsOk) {
            int position = CheckInFormActivity.DEFAULT_POSITION;
            BaseActivity.app.service().completeCheckIn(checkInFormActivity.sessionId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).b(new CheckInFinishObserver(checkInFormActivity));
        } else {
            // The error is shown before dismissing the dialog, so the user sees why the flow
            // stopped.
            CheckInFormActivity.showCheckInError(checkInFormActivity, result.Message);
            checkInFormActivity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Errors are logged under the "CheckIn" tag and the dialog is dismissed, with no retry.
        ye.b_2.c("CheckIn");
        throwable.getLocalizedMessage();
        ye.a_2.b();
        this.activity.progressDialog.dismiss();
    }
}
