/*
 * Routes one debounced tap to LocalWebViewActivity, choosing between two of its methods by the
 * action code fixed at construction.
 */
package app.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalmevel.corendonairlines.ui.activities.LocalWebViewActivity;

/**
 * Debounced taps of the local web page screen: 0 closes it, any other value shares it.
 */
public final class LocalWebViewAction extends DebouncingOnClickListener {

    public final LocalWebViewActivity activity;
    public final int action;

    public LocalWebViewAction(LocalWebViewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void doClick(View v) {
        // Only 0 means close; every other value, negative ones included, calls shareTapped.
        if (action == 0) {
            activity.closeMe();
        } else {
            activity.shareTapped();
        }
    }
}
