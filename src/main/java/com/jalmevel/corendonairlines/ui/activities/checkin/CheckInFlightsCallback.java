/*
 * Handles the answer to the reservation lookup in CheckInFlightsActivity and the tap that moves on
 * to the check-in form. In mode 0 a found reservation is stored on the activity, and its flights
 * are shown with the current flight selected. An empty result or an error dismisses the progress
 * dialog and shows an alert. A cell click gathers the chosen passengers and opens
 * CheckInFormActivity with the extras that activity reads in onCreate.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import android.content.Intent;
import android.view.View;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.CheckInRowType;
import com.jalmevel.corendonairlines.model.checkin.CheckInRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;

import java.util.ArrayList;

import com.jaychang.srv.SimpleCell;

import io.reactivex.functions.Consumer;

import utils.DialogUtils;

/**
 * Callback handler for CheckInFlightsActivity.
 * The mode picks the result or the error path of accept.
 */
public final class CheckInFlightsCallback implements Consumer, SimpleCell.OnCellClickListener {

    public final int mode;
    public final CheckInFlightsActivity activity;

    public CheckInFlightsCallback(CheckInFlightsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(final Object resource) {
        CheckInFlightsActivity act;
        switch (mode) {
            case 0: {
                final CheckInWithPnrResponse response = (CheckInWithPnrResponse) resource;
                act = activity;
                act.progressDialog.dismiss();
                // An empty flight list counts as a failed lookup. If the server sent an error
                // code, its own message is shown; otherwise the generic not-found text is used.
                if (response.Flights.isEmpty()) {
                    if (response.ErrorCode != null) {
                        DialogUtils.showAlert(act, act.getString(R.string.Error), response.ErrorMessage);
                    } else {
                        DialogUtils.showAlert(act, act.getString(R.string.Error), act.getString(R.string.sorry_we_couldnt_find_your_reservation));
                    }
                } else {
                    // The response is kept on the activity because onCellClicked later reads its
                    // Flights at selectedFlightIndex.
                    act.checkInHeader = response;
                    act.loadFlights();
                    act.toggleFlight(act.selectedFlightIndex);
                }
                break;
            }

            // any other mode: error handler
            default: {
                final Throwable ex = (Throwable) resource;
                act = activity;
                act.progressDialog.dismiss();
                DialogUtils.showAlert(act, act.getString(R.string.Error), act.getString(R.string.sorry_we_couldnt_find_your_reservation));
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCellClicked(final Object item) {
        // Clicks do nothing while submitEnabled is false.
        if (activity.submitEnabled) {
            activity.checkinSuccess.setVisibility(View.GONE);

            ArrayList<String> passengers = new ArrayList<>();

            // Only PASSENGER rows whose value is true add a key. For example, rows for travellers
            // A (true), B (false) and C (true) give the array {A's key, C's key}, in row order.
            for (CheckInRow checkInRow : activity.rows) {
                if (checkInRow.type == CheckInRowType.PASSENGER) {
                    if ((Boolean) checkInRow.value) {
                        passengers.add(((CheckInWithPnrResponse.CheckInTraveller) checkInRow.data).TravellerKey);
                    }
                }
            }

            CheckInWithPnrResponse.CheckInFlight flight = activity.checkInHeader.Flights.get(activity.selectedFlightIndex);
            String[] travellerKeys = passengers.toArray(new String[passengers.size()]);

            // These extra keys must match the ones read in CheckInFormActivity.onCreate, and the
            // flight is read back there with getSerializableExtra.
            Intent intent = new Intent(activity, CheckInFormActivity.class);
            intent.putExtra("pnr", activity.pnr);
            intent.putExtra("surname", activity.surname);
            intent.putExtra("flight", flight);
            intent.putExtra("selectedFlightIndex", activity.selectedFlightIndex);
            intent.putExtra("travellerKeys", travellerKeys);

            activity.startActivity(intent);
        }
    }
}
