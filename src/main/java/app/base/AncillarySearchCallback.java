/*
 * Receives the reply to the basket-creation call for a PNR and surname. It either starts
 * ServicesActivity with the booking's keys or shows one not-found alert.
 */
package app.base;

import android.content.Intent;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketResponse;
import com.jalmevel.corendonairlines.ui.activities.PnrSurnameSearchActivity;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;

import io.reactivex.observers.DisposableObserver;

import utils.DialogUtils;

/**
 * The additional-services lookup by PNR and surname: a basket made for the booking opens the
 * services screen on it; no basket, or a failed call, says the reservation was not found.
 */
public final class AncillarySearchCallback extends DisposableObserver<AncillaryCreateBasketResponse> {
    public final PnrSurnameSearchActivity activity;
    public final String pnr;
    public final String surname;

    public AncillarySearchCallback(PnrSurnameSearchActivity activity, String pnr, String surname) {
        this.activity = activity;
        this.pnr = pnr;
        this.surname = surname;
    }

    @Override
    public void onNext(AncillaryCreateBasketResponse response) {
        // The progress dialog is closed first, so it goes away on both the success and the
        // not-found path.
        activity.progressDialog.dismiss();
        // A null or empty BasketKey counts as no booking found, the same as a failed call.
        if (response.BasketKey == null || response.BasketKey.isEmpty()) {
            notFound();
            return;
        }
        Intent intent = new Intent(activity, ServicesActivity.class);
        intent.putExtra("pnr", pnr);
        intent.putExtra("surname", surname);
        intent.putExtra("basket_key", response.BasketKey);
        // ServicesActivity receives pnr, surname and basket_key as extras, with ssrOnly always
        // true from this screen.
        intent.putExtra("ssrOnly", true);
        activity.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        activity.progressDialog.dismiss();
        // Any failure, network or server, is shown only as the not-found message; the Throwable is
        // not displayed.
        notFound();
    }

    @Override
    public void onComplete() {
    }

    private void notFound() {
        DialogUtils.showAlert(activity, activity.getString(R.string.Error), activity.getString(R.string.sorry_we_couldnt_find_your_reservation));
    }
}
