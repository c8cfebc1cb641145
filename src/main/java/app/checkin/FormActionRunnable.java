/*
 * Click handler for the check-in form's buttons: mode 0 submits the form and any other mode closes
 * the activity. The debouncing base class collapses rapid repeated taps into a single doClick
 * call.
 */
package app.checkin;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;

public final class FormActionRunnable extends DebouncingOnClickListener {
    public final int mode;
    public final CheckInFormActivity activity;

    public FormActionRunnable(CheckInFormActivity checkInFormActivity, int n) {
        this.mode = n;
        this.activity = checkInFormActivity;
    }

    @Override
    public final void doClick(View v) {
        switch (this.mode) {
            default: {
                this.activity.close();
                break;
            }
            case 0: {
                this.activity.submitForm();
            }
        }
    }
}
