/*
 * An observer for two network calls, chosen by kind. Kind 0 handles the booking cancellation reply
 * on BookingModifyActivity, and any other value handles an HTML string on BookingResultActivity.
 * Both the result path and the error path dismiss the host's progress dialog before anything else,
 * and errors are shown with DialogUtils.showError. onComplete does nothing.
 */
package app.handlers;

import io.reactivex.observers.DisposableObserver;

import android.content.Intent;

import base.BaseActivity;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.bookingmodify.CancelBookingResponse;
import com.jalmevel.corendonairlines.ui.activities.LocalWebViewActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingModifyActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.BookingResultActivity;

import events.BookingFinishedEvent;
import utils.DialogUtils;
import org.greenrobot.eventbus.EventBus;

public final class RequestCallback extends DisposableObserver {
    public final int kind;
    public final BaseActivity host;

    @Override
    public final void onComplete() {
    }

    public RequestCallback(BaseActivity host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onError(Throwable t) {
        switch (this.kind) {
            case 0: {
                // The host must be a BookingModifyActivity here, or the cast throws.
                BaseActivity baseActivity = (BookingModifyActivity) this.host;
                baseActivity.progressDialog.dismiss();
                DialogUtils.showError(baseActivity, t, null);
                return;
            }
            default: {
                BaseActivity baseActivity2 = (BookingResultActivity) this.host;
                baseActivity2.progressDialog.dismiss();
                DialogUtils.showError(baseActivity2, t, null);
                return;
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0: {
                CancelBookingResponse cancelBookingResponse = (CancelBookingResponse) obj;
                BookingModifyActivity activity = (BookingModifyActivity) this.host;
                activity.progressDialog.dismiss();
                // A reported problem shows the server message and leaves the user on the modify
                // screen.
                if (cancelBookingResponse.HasProblem) {
                    DialogUtils.showAlert(activity, activity.getString(R.string.Error), cancelBookingResponse.Message);
                    return;
                }
                // On success, the result screen opens in cancel mode with the same pnr and
                // surname. A BookingFinishedEvent then goes to EventBus subscribers, and this
                // screen finishes.
                Intent intent = new Intent(activity, BookingResultActivity.class);
                intent.putExtra("pnr", activity.pnr);
                intent.putExtra("surname", activity.surname);
                intent.putExtra("cancel", true);
                activity.startActivity(intent);
                EventBus.getDefault().post(new BookingFinishedEvent());
                activity.finish();
                return;
            }
            default: {
                // The reply is HTML, handed to LocalWebViewActivity as the "htmlForm" extra.
                String str = (String) obj;
                BookingResultActivity activity2 = (BookingResultActivity) this.host;
                activity2.progressDialog.dismiss();
                Intent intent2 = new Intent(activity2, LocalWebViewActivity.class);
                intent2.putExtra("htmlForm", str);
                activity2.startActivity(intent2);
                return;
            }
        }
    }
}
