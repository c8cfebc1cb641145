/*
 * Debounced click handler that forwards each of the booking result screen's buttons to its
 * activity method according to kind.
 */
package clicks;

import android.view.View;

import com.jalmevel.corendonairlines.ui.activities.payment.BookingResultActivity;

import butterknife.internal.DebouncingOnClickListener;

/** The result screen's buttons, chosen by kind: 0 close, 1 summary, 2 ticket details, 3 manage booking. */
public final class BookingResultClickListener extends DebouncingOnClickListener {
    public final BookingResultActivity activity;
    public final int kind;

    public BookingResultClickListener(BookingResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void doClick(View v) {
        // Kind 3 and any unknown kind both open booking management.
        switch (kind) {
            case 0:
                activity.close();
                return;
            case 1:
                activity.summaryTapped();
                return;
            case 2:
                activity.ticketDetailsTapped();
                return;
            default:
                activity.manageTapped();
                return;
        }
    }
}
