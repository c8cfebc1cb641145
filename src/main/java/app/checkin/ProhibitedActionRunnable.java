/*
 * Click handler for the prohibited items screen, with modes the reverse of FormActionRunnable's:
 * mode 0 closes the activity and any other mode calls submitTapped.
 */
package app.checkin;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmevel.corendonairlines.ui.activities.checkin.ProhibitedItemsActivity;

public final class ProhibitedActionRunnable extends DebouncingOnClickListener {
    public final int mode;
    public final ProhibitedItemsActivity activity;

    public ProhibitedActionRunnable(ProhibitedItemsActivity prohibitedItemsActivity, int n) {
        this.mode = n;
        this.activity = prohibitedItemsActivity;
    }

    @Override
    public final void doClick(View v) {
        switch (this.mode) {
            default: {
                this.activity.submitTapped();
                return;
            }
            // Mode 0 falls out of the switch to the close call below.
            case 0:
        }
        this.activity.close();
    }
}
