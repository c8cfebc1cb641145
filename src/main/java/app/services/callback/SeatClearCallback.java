/*
 * Completes the chained seat cancellation started by SeatCancelListener. On success it empties the
 * activity's currentSeats, reloads the seat list, posts a RefreshEvent and closes the progress
 * dialog.
 */
package app.services.callback;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.ui.activities.services.SeatsActivity;
import app.state.RefreshEvent;
import app.util.DialogUtils;
import io.reactivex.observers.DisposableObserver;
import org.greenrobot.eventbus.EventBus;

public final class SeatClearCallback extends DisposableObserver {
    public final SeatsActivity activity;

    public SeatClearCallback(SeatsActivity seatsActivity) {
        this.activity = seatsActivity;
    }

    /**
     * A stream error only reports the throwable and closes the dialog, and the activity stays
     * open.
     */
    @Override
    public final void onError(Throwable th) {
        SeatsActivity seatsActivity = this.activity;
        seatsActivity.showError(th);
        seatsActivity.progressDialog.dismiss();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        AncillaryActionResponse ancillaryActionResponse = (AncillaryActionResponse) obj;
        SeatsActivity seatsActivity = this.activity;
        if (ancillaryActionResponse.OperationComplete.IsOk) {
            seatsActivity.currentSeats.clear();
            SeatsActivity.loadSeatList(seatsActivity);
            EventBus.getDefault().post(new RefreshEvent());
            seatsActivity.progressDialog.dismiss();
            return;
        }
        // A rejected operation also finishes the activity after the popup is requested. By this
        // point SeatCancelListener has already removed the first entry of currentSeats.
        seatsActivity.progressDialog.dismiss();
        DialogUtils.showDefaultPopup(seatsActivity, seatsActivity.getString(R.string.Error), ancillaryActionResponse.OperationComplete.Message);
        seatsActivity.finish();
    }
}
