/*
 * Shows the same message dialog for every action value. The message says that child passengers
 * cannot be checked in unless an adult passenger is selected.
 */
package checkin.ui.listeners;

import android.view.View;

import utils.DialogUtils;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInPassengerCell;

public final class InfoClickListener implements View.OnClickListener {
    public final int action;
    public final CheckInPassengerCell cell;

    public InfoClickListener(CheckInPassengerCell cell, int action) {
        this.action = action;
        this.cell = cell;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The cell's activity serves as the context for the dialog and as the source of
                // the localized string.
                DialogUtils.showMessageDialog(cell.activity,cell.activity.getString(R.string.You_cannot_choose_only_child_passengers_You_must_select_an_adult_passenger_to_check_in));
                return;
            default:
                DialogUtils.showMessageDialog(cell.activity,cell.activity.getString(R.string.You_cannot_choose_only_child_passengers_You_must_select_an_adult_passenger_to_check_in));
        }
    }
}
