/*
 * Sends a debounced tap to one of two CommunicationsActivity methods, chosen by the code the
 * listener was built with.
 */
package account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalmevel.corendonairlines.ui.activities.user.CommunicationsActivity;

/**
 * Debounced tap handler of CommunicationsActivity's bound views; code picks the method: 0 backTapped, 1 saveTapped (any other code too).
 */
public final class ActivityClickListener extends DebouncingOnClickListener {
    public final CommunicationsActivity target;
    public final int code;

    public ActivityClickListener(CommunicationsActivity target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void doClick(View v) {
        // Only 0 is matched, so codes 1, 2 or -1 all run saveTapped; a third action needs its own
        // case before default.
        switch (code) {
            case 0:
                target.backTapped();
                break;
            default:
                target.saveTapped();
                break;
        }
    }
}
