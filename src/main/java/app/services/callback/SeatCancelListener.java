/*
 * Handles the reply to a seat cancellation, and while more than one entry remains in the
 * activity's currentSeats it chains a special-service cancellation for the next entry. With a
 * single entry, success clears the list, reloads seats, posts a RefreshEvent and closes the
 * dialog. Otherwise the first entry is dropped, and the next entry's SeatKey becomes the
 * ExtraSeatKey of a cancel request. SeatClearCallback then handles that second reply. A rejected
 * operation shows the server message, and a stream error shows the throwable.
 */
package app.services.callback;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SelectedSpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceCancelRequest;
import com.jalmevel.corendonairlines.ui.activities.services.SeatsActivity;
import base.BaseActivity;
import app.state.RefreshEvent;
import app.util.DialogUtils;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SeatCancelListener extends DisposableObserver {
    public final SeatsActivity activity;

    public SeatCancelListener(SeatsActivity activity) {
        this.activity = activity;
    }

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
            // A single entry means nothing else needs cancelling, so the screen is reset and the
            // dialog closes on this path only.
            if (seatsActivity.currentSeats.size() == 1) {
                seatsActivity.currentSeats.clear();
                SeatsActivity.loadSeatList(seatsActivity);
                EventBus.getDefault().post(new RefreshEvent());
                seatsActivity.progressDialog.dismiss();
                return;
            }
            // Dropping index 0 makes the former second entry the head. For example, with two
            // entries the one at index 1 moves to index 0 and is cast to SeatList for its key. The
            // progress dialog stays open until SeatClearCallback runs.
            seatsActivity.currentSeats.remove(0);
            SeatList seatList = (SeatList) seatsActivity.currentSeats.get(0);
            ArrayList arrayList = new ArrayList();
            SelectedSpecialService selectedSpecialService = new SelectedSpecialService();
            // The service key comes from the activity's infantNote, and the flight and traveller
            // sequences tie the cancellation to the same passenger and leg.
            selectedSpecialService.SpecialServiceKey = seatsActivity.infantNote;
            selectedSpecialService.FlightSequence = seatsActivity.flight.Sequence;
            selectedSpecialService.TravellerSequence = seatsActivity.traveller.Sequence;
            selectedSpecialService.ExtraSeatKey = seatList.SeatKey;
            arrayList.add(selectedSpecialService);
            SpecialServiceCancelRequest specialServiceCancelRequest = new SpecialServiceCancelRequest();
            App app = BaseActivity.app;
            // The request is bound to the shared ancillary basket, which is dereferenced here, so
            // it must exist whenever a cancel succeeds with several seats.
            specialServiceCancelRequest.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
            specialServiceCancelRequest.CancelSpecialServiceSelection = arrayList;
            // observeOn the main thread lets SeatClearCallback touch the activity's views, while
            // subscribeOn runs the repository call on the io scheduler.
            app.getRepository().cancelSpecialService(specialServiceCancelRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SeatClearCallback(seatsActivity));
            return;
        }
        seatsActivity.progressDialog.dismiss();
        DialogUtils.showDefaultPopup(seatsActivity, seatsActivity.getString(R.string.Error), ancillaryActionResponse.OperationComplete.Message);
    }
}
