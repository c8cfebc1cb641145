/*
 * Reacts to the outcome of an ancillary step during check-in, with mode picking the behaviour. In
 * mode 0, a successful result saves its message as the form's session id and starts the PNR
 * check-in request, whose result goes to CheckInCallback. A failed result only closes the progress
 * dialog. Any other mode receives an error and closes the dialog.
 */
package app.checkin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import base.BaseActivity;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInCallback;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;
import utils.DialogUtils;

public final class AncillaryResultHandler implements Consumer {
    public final int mode;
    public final CheckInFormActivity activity;

    public AncillaryResultHandler(CheckInFormActivity checkInFormActivity, int n) {
        this.mode = n;
        this.activity = checkInFormActivity;
    }

    @Override
    public final void accept(Object object) {
        // Mode 0 expects an AncillaryActionResult and other modes a Throwable, so a value of the
        // wrong kind fails on the cast.
        switch (this.mode) {
            default: {
                object = (Throwable)object;
                int position = CheckInFormActivity.DEFAULT_POSITION;
                this.activity.progressDialog.dismiss();
                break;
            }
            case 0: {
                AncillaryActionResponse.AncillaryActionResult result = (AncillaryActionResponse.AncillaryActionResult)object;
                int position = CheckInFormActivity.DEFAULT_POSITION;
                CheckInFormActivity checkInFormActivity = this.activity;
                if (!result.IsOk) {
                    checkInFormActivity.progressDialog.dismiss();
                    break;
                }
                // CheckInResultObserver later passes this session id to completeCheckIn.
                checkInFormActivity.sessionId = result.Message;
                // The request runs on the IO scheduler and delivers results on the main thread;
                // the progress dialog stays open on this path.
                BaseActivity.app.getRepository().checkInByPnr(util.DialogUtils.createAncillaryRequest(checkInFormActivity.pnr, checkInFormActivity.surname)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CheckInCallback(checkInFormActivity, 1));
            }
        }
    }
}
