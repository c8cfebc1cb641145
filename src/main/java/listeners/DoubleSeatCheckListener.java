/*
 * Listens for changes to the double-seat checkbox on the seat map and pushes the new state into
 * the seat adapter.
 */
package listeners;

import android.widget.CompoundButton;

import com.jalmevel.corendonairlines.ui.activities.services.SeatsActivity;

/**
 * The double-seat box on the seat map: while it is ticked the map marks the seats that cannot
 * take part in a pair, and a tap then looks for a free neighbour.
 */
public final class DoubleSeatCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SeatsActivity activity;

    public DoubleSeatCheckListener(SeatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.seatAdapter.hasAisle = isChecked;
        // Every cell is redrawn, because the flag can change how any seat looks, not just one row.
        activity.seatAdapter.notifyDataSetChanged();
    }
}
