/*
 * Sends a tap on the baggage screen to the activity method its kind selects. The debouncing base
 * class drops rapid repeated taps, so one press triggers one action.
 */
package listeners;

import android.view.View;

import com.jalmevel.corendonairlines.ui.activities.services.BaggagesListActivity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The baggage screen's buttons, chosen by kind: 0 remove, 1 submit, 2 details, 3 back.
 */
public final class ActivityClickListener2 extends DebouncingOnClickListener {
    public final BaggagesListActivity activity;
    public final int kind;

    public ActivityClickListener2(BaggagesListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void doClick(View v) {
        // Kinds 0 to 2 are matched exactly. Any other value closes the screen, not only 3.
        switch (kind) {
            case 0:
                activity.remove();
                return;
            case 1:
                activity.submit();
                return;
            case 2:
                activity.detailsTapped();
                return;
            default:
                activity.close();
                return;
        }
    }
}
