/*
 * A dialog button handler that switches on a stored kind to decide what the target is and what to
 * do after the tap. The which argument is never read, so every button of the dialog acts the same
 * way.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import base.BaseActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.dashboard.AccountManagementActivity;
import com.jalmevel.corendonairlines.ui.activities.dashboard.ReservationsActivity;
import com.jalmevel.corendonairlines.ui.activities.dashboard.RetrieveReservationActivity;
import com.jalmevel.corendonairlines.ui.fragments.MonthYearPickerFragment;
import androidx.fragment.app.DialogFragment;
import tasks.DelayedActivityTask;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            // Dismisses the dialog, then runs the kind 21 task on the current looper 250 ms later.
            case 0: {
                BookingDetailActivity activity = (BookingDetailActivity) this.target;
                dialog.dismiss();
                new Handler().postDelayed(new DelayedActivityTask(21, activity), 250L);
                return;
            }
            case 1: {
                AccountManagementActivity activity = (AccountManagementActivity) this.target;
                dialog.dismiss();
                activity.confirmAction();
                return;
            }
            case 2: {
                RetrieveReservationActivity activity = (RetrieveReservationActivity) this.target;
                dialog.dismiss();
                // The retrieve screen finishes and the reservations list opens in its place.
                activity.finish();
                activity.startActivity(new Intent(activity, ReservationsActivity.class));
                return;
            }
            default: {
                // Any kind other than 0 to 2 lands here. Unlike dismiss, cancel also fires the
                // dialog's cancel listener, and requireDialog throws IllegalStateException if the
                // fragment has no dialog.
                DialogFragment fragment = (MonthYearPickerFragment) this.target;
                fragment.requireDialog().cancel();
                return;
            }
        }
    }
}
