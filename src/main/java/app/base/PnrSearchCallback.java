/*
 * Turns the answer of a PNR-and-surname lookup into the next screen or an error alert. The
 * activity starts the request with its progress dialog showing, and onNext or onError always
 * dismisses it before doing anything else. The kind chosen at construction decides how onNext
 * casts its untyped result. A caller must therefore pair kind 0 with a CheckInWithPnrResponse
 * stream and any other kind with a RetrieveSearchResponse stream, or the cast throws.
 */
package app.base;

import android.content.Intent;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.model.reservation.RetrieveSearchResponse;
import com.jalmevel.corendonairlines.ui.activities.PnrSurnameSearchActivity;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFlightsActivity;
import com.jalmevel.corendonairlines.ui.activities.dashboard.RetrieveReservationActivity;

import io.reactivex.observers.DisposableObserver;

import utils.DialogUtils;

/**
 * Answers of the PNR-and-surname search: kind 0 is the check-in lookup (flights that can check in
 * open the check-in screen, none shows the server's reason), kind 1 the reservation search (a
 * found PNR opens the booking to add to the user's reservations).
 */
public final class PnrSearchCallback extends DisposableObserver<Object> {
    public final PnrSurnameSearchActivity activity;
    public final String pnr;
    public final String surname;
    /**
     * Any value other than 0 takes the reservation branch, not only 1.
     */
    public final int kind;

    public PnrSearchCallback(PnrSurnameSearchActivity activity, String pnr, String surname, int kind) {
        this.activity = activity;
        this.pnr = pnr;
        this.surname = surname;
        this.kind = kind;
    }

    @Override
    public void onNext(Object result) {
        // Dismissed first so the dialog never stays up over the alert or over the screen that
        // opens next.
        activity.progressDialog.dismiss();
        if (kind == 0) {
            CheckInWithPnrResponse response = (CheckInWithPnrResponse) result;
            if (response.Flights == null || response.Flights.isEmpty()) {
                // The server's own message is shown only when both ErrorCode and ErrorMessage are
                // set. If either is null, the generic not-found text is shown instead.
                DialogUtils.showAlert(activity, activity.getString(R.string.Error), response.ErrorCode != null && response.ErrorMessage != null
                        ? response.ErrorMessage : activity.getString(R.string.sorry_we_couldnt_find_your_reservation));
                return;
            }
            Intent intent = new Intent(activity, CheckInFlightsActivity.class);
            // The pnr typed by the user is forwarded here, while the reservation branch forwards
            // the Pnr the server returned.
            intent.putExtra("pnr", pnr);
            intent.putExtra("surname", surname);
            intent.putExtra("checkInHeader", response);
            activity.startActivity(intent);
        } else {
            RetrieveSearchResponse response = (RetrieveSearchResponse) result;
            if (response.Pnr == null || response.Pnr.isEmpty()) {
                notFound();
                return;
            }
            Intent intent = new Intent(activity, RetrieveReservationActivity.class);
            // Uses the server's Pnr rather than the one typed in, so the next screen gets the
            // value the server recognised.
            intent.putExtra("pnr", response.Pnr);
            intent.putExtra("surname", surname);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.progressDialog.dismiss();
        // Every failure, whether network or parsing, ends in the same not-found alert, and the
        // Throwable itself is never shown.
        notFound();
    }

    /**
     * Navigation already happens in onNext, so completion needs no action.
     */
    @Override
    public void onComplete() {
    }

    private void notFound() {
        DialogUtils.showAlert(activity, activity.getString(R.string.Error), activity.getString(R.string.sorry_we_couldnt_find_your_reservation));
    }
}
