/*
 * Receives the result of the final check-in completion call. A successful result posts a
 * CheckInEvent on the default EventBus and closes the form activity; a failed one shows its
 * message through showCheckInError. The progress dialog is dismissed on every outcome.
 */
package app.checkin;

import io.reactivex.observers.DisposableObserver;

import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;
import android.util.Log;

import events.CheckInEvent;

import org.greenrobot.eventbus.EventBus;

public final class CheckInFinishObserver extends DisposableObserver {
    public final CheckInFormActivity activity;

    public CheckInFinishObserver(CheckInFormActivity checkInFormActivity) {
        this.activity = checkInFormActivity;
    }

    @Override
    public final void onComplete() {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void onNext(Object object) {
        AncillaryActionResponse.AncillaryActionResult result = (AncillaryActionResponse.AncillaryActionResult)object;
        CheckInFormActivity checkInFormActivity = this.activity;
        // Dismissing before the branch means neither the finish path nor the error path leaves the
        // dialog showing.
        checkInFormActivity.progressDialog.dismiss();
        if (result.IsOk) {
            EventBus.getDefault().post(new CheckInEvent());
            checkInFormActivity.finish();
            return;
        }
        CheckInFormActivity.showCheckInError(checkInFormActivity, result.Message);
    }

    @Override
    public final void onError(Throwable throwable) {
        // String.valueOf passes the log call the text "null" rather than null when the error has
        // no message.
        Log.e("CheckIn", String.valueOf(throwable.getLocalizedMessage()));
        this.activity.progressDialog.dismiss();
    }
}
