/*
 * Handles the two buttons of the check-in form cell, chosen by action. Action 0 opens
 * ServicesActivity in ssrOnly mode, sending the pnr, the surname and the first traveller's birth
 * date, and then logs two analytics events. Any other action asks the cell's activity to rebuild
 * its form rows.
 */
package checkin.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import base.BaseActivity;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInFormButtonsCell;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final CheckInFormButtonsCell cell;

    public ButtonClickListener(CheckInFormButtonsCell cell, int action) {
        this.action = action;
        this.cell = cell;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // With no travellers there is no birth date to send, so the click does nothing at
                // all.
                if (cell.activity.checkInData.Travellers.size() != 0) {
                    App app = BaseActivity.app;
                    // Sets the app's currency again from its own currencyCode before the services
                    // screen opens.
                    app.setCurrency(app.currencyCode);
                    Intent in = new Intent(cell.activity, ServicesActivity.class);
                    in.putExtra("pnr", cell.activity.pnr);
                    in.putExtra("surname", cell.activity.surname);
                    // The birth date goes as text in yyyy-MM-dd form, for example 1985-03-07.
                    in.putExtra("birth_date", cell.activity.checkInData.Travellers.get(0).BirthDate.toString("yyyy-MM-dd"));
                    in.putExtra("ssrOnly", true);
                    in.putExtra("fromCheckIn", true);
                    cell.activity.startActivity(in);

                    // Both events carry the same pnr under the key flight_pnr. They are logged
                    // right after startActivity is called.
                    String pnr = cell.activity.pnr;
                    String action_type = "checkin_seat_selection";
                    Bundle bundle = new Bundle();
                    bundle.putString("flight_pnr", pnr);
                    App analyticsApp = BaseActivity.app;
                    analyticsApp.logEvent(action_type, bundle);

                    String action_type2 = "checkin_services";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("flight_pnr", cell.activity.pnr);
                    analyticsApp.logEvent(action_type2, bundle2);

                }
                break;

            default:
                cell.activity.buildFormRows();
        }
    }
}
