/*
 * Second stage of check-in: receives the PNR check-in result and, on success, asks the repository
 * to complete check-in with the session id stored on the form activity, handing that result to
 * CheckInFinishObserver. On failure it shows the message and dismisses the progress dialog; on
 * error it logs and dismisses it.
 */
package app.checkin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import base.BaseActivity;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;

public final class CheckInResultObserver extends DisposableObserver {
    public final CheckInFormActivity activity;

    public CheckInResultObserver(CheckInFormActivity checkInFormActivity) {
        this.activity = checkInFormActivity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object object) {
        AncillaryActionResponse.AncillaryActionResult result = (AncillaryActionResponse.AncillaryActionResult)object;
        CheckInFormActivity checkInFormActivity = this.activity;
        // On success the dialog stays open, since CheckInFinishObserver dismisses it once
        // completion answers.
        if (result.IsOk) {
            int position = CheckInFormActivity.DEFAULT_POSITION;
            // sessionId must already hold the value set by AncillaryResultHandler; the call runs
            // on the IO scheduler with results on the main thread.
            BaseActivity.app.getRepository().completeCheckIn(checkInFormActivity.sessionId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CheckInFinishObserver(checkInFormActivity));
        } else {
            CheckInFormActivity.showCheckInError(checkInFormActivity, result.Message);
            checkInFormActivity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Log.e("CheckIn", String.valueOf(throwable.getLocalizedMessage()));
        this.activity.progressDialog.dismiss();
    }
}
