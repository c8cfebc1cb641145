/*
 * Sends debounced clicks on the services screen to one of two handlers, chosen by the action id
 * given at construction.
 */
package app.services.callback;

import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ServicesActionTask extends DebouncingOnClickListener {
    // Selects which click handler of the activity this listener invokes.
    public final int actionId;
    public final ServicesActivity activity;

    public ServicesActionTask(ServicesActivity servicesActivity, int actionId) {
        this.actionId = actionId;
        this.activity = servicesActivity;
    }

    @Override
    public final void doClick(View v) {
        int id = this.actionId;
        ServicesActivity servicesActivity = this.activity;
        // Only id 0 opens the summary, and every other value, not just 1, closes the screen.
        switch (id) {
            case 0:
                servicesActivity.summaryTapped();
                return;
            default:
                servicesActivity.close();
                return;
        }
    }
}
