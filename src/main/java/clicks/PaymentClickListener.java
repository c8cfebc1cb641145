/*
 * Debounced click handler that forwards each bound button on the payment screen to its activity
 * method according to kind.
 */
package clicks;

import android.view.View;

import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;

import butterknife.internal.DebouncingOnClickListener;

/** The payment screen's bound buttons, chosen by kind: 0 expiry picker, 1 back, 2 pay, 3 reservation detail. */
public final class PaymentClickListener extends DebouncingOnClickListener {
    public final PaymentActivity activity;
    public final int kind;

    public PaymentClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void doClick(View v) {
        // Kind 3 and any other unlisted value open the reservation detail.
        switch (kind) {
            case 0:
                activity.openMonthYear();
                return;
            case 1:
                activity.close();
                return;
            case 2:
                activity.payTapped();
                return;
            default:
                activity.openReservationDetail();
                return;
        }
    }
}
