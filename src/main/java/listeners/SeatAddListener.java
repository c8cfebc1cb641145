/*
 * Receives the response to the seat add request. For a single seat, or when the server refuses,
 * the response goes straight to SeatAssignCallback. For a double seat it chains a second request,
 * and SeatAssignCallback subscribes to that request's response instead.
 */
package listeners;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.ancillary.seat.Seat;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SelectedSpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceAddRequest;
import com.jalmevel.corendonairlines.ui.activities.services.SeatsActivity;

import java.util.ArrayList;

import base.BaseActivity;
import app.services.callback.SeatAssignCallback;
import app.util.DialogUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Answer to adding the chosen seat. A single seat is then recorded like any assignment; for a
 * double seat the extra-seat service (EXST, its key kept in infantNote) is added next, carrying the
 * second seat's key, and that answer records the seat.
 */
public final class SeatAddListener extends DisposableObserver {
    public final SeatsActivity activity;
    public final Seat seat;
    public final Seat secondSeat;

    public SeatAddListener(SeatsActivity activity, Seat seat, Seat secondSeat) {
        this.activity = activity;
        this.seat = seat;
        this.secondSeat = secondSeat;
    }

    @Override
    public final void onError(Throwable th) {
        // The error is shown and the dialog hidden. No extra-seat request is made.
        activity.showError(th);
        activity.progressDialog.dismiss();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        AncillaryActionResponse response = (AncillaryActionResponse) obj;
        // One assign callback serves both paths. On the direct path it gets this response; on the
        // chained path it becomes the subscriber of the extra-seat request.
        SeatAssignCallback assign = new SeatAssignCallback(activity, seat);
        // A refused seat is passed on as is, even for a pair, so the extra seat is never requested
        // for a seat that was not added.
        if (!response.OperationComplete.IsOk || secondSeat == null) {
            assign.onNext(response);
            return;
        }
        SelectedSpecialService extraSeat = new SelectedSpecialService();
        extraSeat.SpecialServiceKey = activity.infantNote;
        // Flight and traveller sequences tie the extra seat to the same leg and passenger as the
        // first seat.
        extraSeat.FlightSequence = activity.flight.Sequence;
        extraSeat.TravellerSequence = activity.traveller.Sequence;
        extraSeat.ExtraSeatKey = secondSeat.SeatKey;
        ArrayList<SelectedSpecialService> selection = new ArrayList<>();
        selection.add(extraSeat);
        SpecialServiceAddRequest request = new SpecialServiceAddRequest();
        // The request uses the shared ancillary basket's key, so the extra seat goes into the same
        // basket as the seat.
        request.BasketKey = BaseActivity.app.sharedState.ancillaryBasket.BasketKey;
        request.SpecialServiceSelection = selection;
        // The work runs on the io scheduler and the answer comes back on the main thread, where
        // SeatAssignCallback can touch the screen.
        BaseActivity.app.getRepository().addSpecialService(request)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(assign);
    }
}
