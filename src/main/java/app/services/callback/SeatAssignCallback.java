/*
 * Receives the reply to a seat assignment request as an RxJava observer and updates the owning
 * seats screen. A successful operation adds the seat to the activity's selection and reloads the
 * seat list. It also posts a RefreshEvent on the default EventBus and closes the progress dialog.
 * A rejected operation or a stream error closes the dialog and shows the server message or the
 * throwable.
 */
package app.services.callback;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.ancillary.seat.Seat;
import com.jalmevel.corendonairlines.ui.activities.services.SeatsActivity;
import app.state.RefreshEvent;
import app.util.DialogUtils;
import io.reactivex.observers.DisposableObserver;
import org.greenrobot.eventbus.EventBus;

public final class SeatAssignCallback extends DisposableObserver {
    public final SeatsActivity activity;
    public final Seat seat;

    public SeatAssignCallback(SeatsActivity activity, Seat seat) {
        this.activity = activity;
        this.seat = seat;
    }

    /**
     * A stream error reports the throwable and closes the dialog, and no seat is added to the
     * selection.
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
        // IsOk decides between committing the seat on the screen and showing the server's Message
        // in an error popup.
        if (ancillaryActionResponse.OperationComplete.IsOk) {
            SeatsActivity.addSelectedSeat(seatsActivity, this.seat);
            SeatsActivity.loadSeatList(seatsActivity);
            EventBus.getDefault().post(new RefreshEvent());
            seatsActivity.progressDialog.dismiss();
            // Returning here keeps the success path from reaching the popup branch below.
            return;
        }
        seatsActivity.progressDialog.dismiss();
        DialogUtils.showDefaultPopup(seatsActivity, seatsActivity.getString(R.string.Error), ancillaryActionResponse.OperationComplete.Message);
    }
}
