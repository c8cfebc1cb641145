/*
 * Handles taps on a flight row. Action 0 serves the modify screen: it flips the row's selection,
 * copies the new state to every passenger item on the same booking line, then asks the screen to
 * refresh its selection. Any other action runs a check-in request for the booking on the I/O
 * scheduler. The result is delivered on the main thread to callbacks on the detail activity, and
 * the subscription is stored with the activity.
 */
package app.bookingdetail.cells;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import io.reactivex.Observable;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;

import android.view.View;

import adapter.AdapterItem;
import adapter.ItemAdapter;
import app.bookingdetail.items.CancelPassengerItem;
import base.BaseActivity;
import io.reactivex.functions.Action;
import utils.DialogUtils;

import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketWithPnrRequest;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailCallback;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingModifyActivity;

public final class FlightCellClickListener implements View.OnClickListener {

    public final FlightCell cell;
    public final int action;

    public FlightCellClickListener(FlightCell cell, int action) {
        this.action = action;
        this.cell = cell;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0: {
                // Toggle the flight and apply the new state to all of its passengers
                boolean selected = !cell.selected;
                cell.selected = selected;
                // This branch requires modifyActivity to be set on the cell.
                BookingModifyActivity modifyActivity = cell.modifyActivity;
                int lineId = cell.lineId;
                // Walks every adapter item instead of a known range, so matching passengers are
                // found wherever they sit in the list.
                for (int i = 0; i < modifyActivity.rows.getAdapterItemCount(); i++) {
                    ItemAdapter itemAdapter = modifyActivity.rows;
                    AdapterItem item = itemAdapter.getAdapterItem(i);
                    if (item instanceof CancelPassengerItem) {
                        CancelPassengerItem passengerItem = (CancelPassengerItem) item;
                        if (passengerItem.lineIndex == lineId) {
                            passengerItem.checked = selected;
                            // Reports a one-item change at position i and passes the new checked
                            // state as the payload.
                            modifyActivity.adapter.notifyAdapterItemRangeChanged(i, 1, selected);
                        }
                    }
                }
                // Runs once, after every matching passenger item has been updated.
                modifyActivity.refreshSelection();
                break;
            }
            default: {
                BookingDetailActivity activity = cell.activity;
                activity.setupProgressDialog();
                // The progress dialog is shown before the request is built and subscribed.
                activity.progressDialog.show();
                AncillaryCreateBasketWithPnrRequest request =
                        util.DialogUtils.createAncillaryRequest(activity.pnr, activity.surname);
                Observable single = BaseActivity.app.getRepository().checkInByPnr(request)
                        .observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance);
                // One callback class serves both outcomes, told apart by codes 6 and 7; completion
                // and subscription do nothing.
                BookingDetailCallback onSuccess = new BookingDetailCallback(activity, 6);
                BookingDetailCallback onError = new BookingDetailCallback(activity, 7);
                Action onComplete = Functions.EMPTY_ACTION;
                LambdaObserver observer = new LambdaObserver(onSuccess, onError, onComplete, Functions.emptyConsumer());
                single.subscribe(observer);
                // The observer is kept in the activity's subscription set with its other
                // subscriptions.
                activity.subscriptions.add(observer);
                break;
            }
        }
    }
}
