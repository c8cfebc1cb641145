/*
 * Sends debounced view clicks to one of four handlers of the seats screen, chosen by the action id
 * fixed at construction.
 */
package app.services.callback;

import com.jalmevel.corendonairlines.ui.activities.services.SeatsActivity;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Extending DebouncingOnClickListener makes doClick the entry point and drops clicks that arrive
 * within ButterKnife's debounce window.
 */
public final class SeatViewClickListener extends DebouncingOnClickListener {
    // Selects which click handler of the activity this listener invokes.
    public final int actionId;
    public final SeatsActivity activity;

    public SeatViewClickListener(SeatsActivity seatsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = seatsActivity;
    }

    @Override
    public final void doClick(View v) {
        int id = this.actionId;
        SeatsActivity seatsActivity = this.activity;
        // Ids 0, 1 and 2 map to done, close and the double-seat info. Any other id, for example 3
        // or -1, opens the seat options.
        switch (id) {
            case 0:
                seatsActivity.done();
                return;
            case 1:
                seatsActivity.close();
                return;
            case 2:
                seatsActivity.showDoubleSeatInfo();
                return;
            default:
                seatsActivity.showSeatOptions();
                return;
        }
    }
}
