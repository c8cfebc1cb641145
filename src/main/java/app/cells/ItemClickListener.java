/*
 * Click handler tied to one SBMTravellerCell: on each click it passes the cell's flight and
 * traveller sequence numbers to the cell's activity through onTravellerClicked.
 */
package app.cells;

import android.view.View;

import com.jalmevel.corendonairlines.ui.cells.SBMTravellerCell;

public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final SBMTravellerCell owner;

    public ItemClickListener(SBMTravellerCell owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The sequences are read when the click happens, not at construction, so the call uses the
        // cell's values at that moment; both switch branches make the same call, so every mode
        // behaves alike.
        int mode = this.mode;
        SBMTravellerCell owner = this.owner;
        switch (mode) {
            case 0: {
                int flightSequence = owner.flightSequence;
                int travellerSequence = owner.travellerSequence;
                owner.activity.onTravellerClicked(flightSequence, travellerSequence);
                break;
            }
            default: {
                int flightSequence = owner.flightSequence;
                int travellerSequence = owner.travellerSequence;
                owner.activity.onTravellerClicked(flightSequence, travellerSequence);
                break;
            }
        }
    }
}
