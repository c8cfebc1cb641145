/*
 * Adds a passenger's boarding pass when the create button is tapped, unless the owning cell's
 * boardingPassCreated flag is already set. It asks the owner's activity to add a boarding-pass row
 * for the row's flight index and the traveller, then sets the flag and restyles the captured
 * button.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import android.view.View;

import com.jalmevel.corendonairlines.model.checkin.CheckInRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;

public final class CreateBoardingPassClickListener implements View.OnClickListener {
    public final CheckInOkPassengerCell        owner;
    public final CheckInRow                    row;
    public final CheckInWithPnrResponse.CheckInTraveller traveller;
    public final CheckInOKPassengerCell$ViewHolder      holder;

    public CreateBoardingPassClickListener(CheckInOkPassengerCell owner,
                                    CheckInRow row,
                                    CheckInWithPnrResponse.CheckInTraveller traveller,
                                    CheckInOKPassengerCell$ViewHolder holder)
    {
        this.owner    = owner;
        this.row      = row;
        this.traveller = traveller;
        this.holder   = holder;
    }

    @Override
    public void onClick(View view) {
        // The flag check keeps repeat taps from adding a second boarding-pass row for the same
        // cell.
        if (owner.boardingPassCreated) {              // already made?  do nothing
            return;
        }
        // owner.activity is non-null here, because the cell attaches this listener only when it
        // has an activity.
        owner.activity.addBoardingPassRow(row.flightIndex, traveller);
        owner.boardingPassCreated = true;
        owner.styleCreateButton(holder.create);
    }
}
