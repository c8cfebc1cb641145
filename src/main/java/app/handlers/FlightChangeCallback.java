/*
 * Handles list taps on the flight-change screen and the reply to its modify request. onItemClick
 * either selects a flight row or, when the enabled button is tapped, shows a progress dialog and
 * subscribes to createFlightModify with two new instances of this class: kind 1 as the success
 * consumer and kind 2 as the error consumer. On a successful reply, accept gathers the checked
 * passengers, finds the flight that matches the selected booking line and opens the new-search
 * screen with those values. Both kinds first dismiss the progress dialog that the button tap
 * showed.
 */
package app.handlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

import android.content.Intent;
import android.view.View;

import base.BaseActivity;
import app.cells.ButtonRow;
import adapter.AdapterItem;
import adapter.ItemAdapter;
import adapter.ItemClickListener;
import adapter.ViewHolderInfo;
import io.reactivex.Observable;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingLine;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifyCreateResponse;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeNewSearchActivity;
import rows.FlightSelectRow;
import app.bookingdetail.items.CancelPassengerItem;
import utils.DialogUtils;

import java.util.ArrayList;

public final class FlightChangeCallback implements ItemClickListener, Consumer {
    public final FlightChangeActivity activity;
    /**
     * Kind 1 handles a FlightModifyCreateResponse. Any other value only dismisses the progress
     * dialog, which is how the error path uses it.
     */
    public final int kind;

    public FlightChangeCallback(FlightChangeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        FlightChangeActivity flightChangeActivity = this.activity;
        switch (this.kind) {
            case 1: {
                FlightModifyCreateResponse response = (FlightModifyCreateResponse) obj;
                flightChangeActivity.progressDialog.dismiss();
                // When IsOk is false, the dialog is closed and nothing else happens.
                if (response.IsOk) {
                    String str = response.SessionID;
                    ArrayList arrayList = new ArrayList<>();
                    int i2 = 0;
                    // Walks every adapter row and keeps the bookingProduct of each
                    // CancelPassengerItem whose checked flag is set. Other row types are skipped,
                    // and if no rows are checked the list is empty.
                    while (true) {
                        ItemAdapter rows = flightChangeActivity.rows;
                        if (i2 >= rows.getAdapterItemCount()) {
                            break;
                        }
                        AdapterItem d = rows.getAdapterItem(i2);
                        if (d instanceof CancelPassengerItem) {
                            CancelPassengerItem passengerItem = (CancelPassengerItem) d;
                            if (passengerItem.checked) {
                                arrayList.add(passengerItem.bookingProduct);
                            }
                        }
                        i2++;
                    }
                    Intent intent = new Intent(flightChangeActivity, FlightChangeNewSearchActivity.class);
                    // selectedLineIndex must be a valid index into bookingLines. The chosen flight
                    // is the first one whose date, flight number and both airport codes match that
                    // line, and with no match the extra is null.
                    BookingLine bookingLine = (BookingLine) flightChangeActivity.bookingLines.get(flightChangeActivity.selectedLineIndex);
                    intent.putExtra("flightToBeChanged",
                            (BookingDetailResponse.BookingProductDetail) flightChangeActivity.flights.stream()
                                    .filter(new MatchFilter(0, bookingLine)).findFirst().orElse(null));
                    intent.putExtra("dateToBeChanged",
                            ((BookingLine) flightChangeActivity.bookingLines.get(flightChangeActivity.selectedLineIndex)).DepartureDateTime);
                    intent.putExtra("pnr", flightChangeActivity.pnr);
                    intent.putExtra("surname", flightChangeActivity.surname);
                    intent.putExtra("sessionID", str);
                    intent.putExtra("passengers", arrayList);
                    intent.putExtra("fareCode", flightChangeActivity.openTicket);
                    flightChangeActivity.startActivity(intent);
                    return;
                }
                return;
            }
            default:
                flightChangeActivity.progressDialog.dismiss();
                return;
        }
    }

    @Override
    public final void onItemClick(View view, ViewHolderInfo adapter, AdapterItem i, int position) {
        FlightChangeActivity flightChangeActivity = this.activity;
        if (i instanceof FlightSelectRow) {
            FlightSelectRow flightSelectRow = (FlightSelectRow) i;
            if (!flightSelectRow.disabled) {
                flightChangeActivity.selectLine(flightSelectRow);
            }
        } else if (i instanceof ButtonRow && ((ButtonRow) i).enabled) {
            if (!DialogUtils.isNetworkAvailable(flightChangeActivity)) {
                // Without a network, the retry dialog reruns this same click with the same
                // arguments, so the network check runs again on each retry.
                DialogUtils.showRetryDialog(flightChangeActivity, null, () -> onItemClick(view, adapter, i, position));
            } else {
                flightChangeActivity.prepareProgressDialog();
                flightChangeActivity.progressDialog.show();
                // The app-wide currency is set from the selected line's currency before
                // app.currency.code is read for the request.
                String code = ((BookingLine) flightChangeActivity.bookingLines.get(flightChangeActivity.selectedLineIndex)).Currency.code;
                App app = BaseActivity.app;
                app.setCurrencyCode(code);
                // The work is subscribed on the io scheduler and results are delivered on the main
                // thread, where accept can touch views.
                Observable request = app.getRepository().createFlightModify(flightChangeActivity.pnr, app.currency.code, 8)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                // Kind 1 receives onNext and kind 2 receives onError. The completion and
                // subscription callbacks do nothing.
                FlightChangeCallback onSuccess = new FlightChangeCallback(flightChangeActivity, 1);
                FlightChangeCallback onFailure = new FlightChangeCallback(flightChangeActivity, 2);
                Action completeAction = Functions.EMPTY_ACTION;
                request.subscribe(new LambdaObserver(onSuccess, onFailure, completeAction, Functions.emptyConsumer()));
            }
        }
    }
}
