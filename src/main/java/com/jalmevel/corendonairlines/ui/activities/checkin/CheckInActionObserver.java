/*
 * Receives the result of the create-check-in request that CheckInFormActivity sends, and passes it
 * back into that activity. A successful result carries the session id in its Message, which is
 * stored and then used to load the check-in state. A failed result or a stream error hides the
 * spinner instead.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import android.util.Log;
import android.view.View;

import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;

import io.reactivex.observers.DisposableObserver;

public final class CheckInActionObserver extends DisposableObserver {

    private final CheckInFormActivity activity;

    public CheckInActionObserver(CheckInFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object result) {
        AncillaryActionResponse.AncillaryActionResult response = (AncillaryActionResponse.AncillaryActionResult) result;
        CheckInFormActivity self = this.activity;
        if (response.IsOk) {
            // sessionId must be stored before fetchCheckInState runs, because that request sends
            // it.
            self.sessionId = response.Message;
            self.fetchCheckInState();
        } else {
            CheckInFormActivity.showCheckInError(self, response.Message);
            self.spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(Throwable e) {
        CheckInFormActivity self = this.activity;
        self.spinner.setVisibility(View.GONE);
        // Stream errors are only logged here, and no dialog is shown.
        Log.e("CheckIn", e.getLocalizedMessage());
    }

    @Override
    public final void onComplete() {
    }
}
