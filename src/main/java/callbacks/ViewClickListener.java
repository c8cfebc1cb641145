/*
 * Debounced click handler that forwards a tap to the SBM list activity according to kind.
 */
package callbacks;

import android.view.View;

import com.jalmevel.corendonairlines.ui.activities.services.SBMListActivity;

import butterknife.internal.DebouncingOnClickListener;

/** The SBM list's buttons, chosen by kind: 0 done, 1 back. */
public final class ViewClickListener extends DebouncingOnClickListener {
    public final SBMListActivity activity;
    public final int kind;

    public ViewClickListener(SBMListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void doClick(View v) {
        // Only kind 0 calls done; every other kind, not just 1, closes the list.
        switch (kind) {
            case 0:
                activity.done();
                return;
            default:
                activity.close();
                return;
        }
    }
}
