package app.services.callback;

import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import b2.b_2;

/**
 * Routes a click to ServicesActivity by actionId: 0 opens the summary, and every other value
 * closes the screen.
 */
public final class ServicesActionTask extends b_2 {
    // Selects which click handler of the activity this listener invokes.
    public final int actionId;
    public final ServicesActivity activity;

    public ServicesActionTask(ServicesActivity servicesActivity, int actionId) {
        this.actionId = actionId;
        this.activity = servicesActivity;
    }

    @Override
    public final void a() {
        int id = this.actionId;
        ServicesActivity servicesActivity = this.activity;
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
