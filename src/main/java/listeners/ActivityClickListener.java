/*
 * Sends a tap on the special-service screen to the activity method its kind selects. The base
 * class filters out rapid repeated taps.
 */
package listeners;

import android.view.View;

import com.jalmevel.corendonairlines.ui.activities.services.SpecialServiceListActivity;

import butterknife.internal.DebouncingOnClickListener;

/** The special-service list's buttons, chosen by kind: 0 remove, 1 submit. */
public final class ActivityClickListener extends DebouncingOnClickListener {
    public final SpecialServiceListActivity activity;
    public final int kind;

    public ActivityClickListener(SpecialServiceListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void doClick(View v) {
        // Only 0 removes. Any other kind submits, not just 1.
        switch (kind) {
            case 0:
                activity.remove();
                return;
            default:
                activity.submit();
                return;
        }
    }
}
