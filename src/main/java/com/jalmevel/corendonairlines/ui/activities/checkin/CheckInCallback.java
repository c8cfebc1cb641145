/*
 * Routes the results of three RxJava requests back into the check-in screens. The index picks the
 * branch in each of onNext, onError and onComplete. The target is cast to CheckInFormActivity for
 * 0 and 1 and to CheckInFlightsActivity for any other value, so an index paired with the wrong
 * activity fails with ClassCastException. Branch 1 takes a reservation lookup, sets the form's
 * onlineCheckInAllowed flag from the travellers' seat rows, and then calls fetchCheckInState.
 * Branch 0 takes a check-in state response and builds the passenger list, reading that same flag
 * to choose between form rows and a buttons cell. Other indexes take an HTML string and open it in
 * a local web view.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import android.content.Intent;

import io.reactivex.observers.DisposableObserver;

import base.BaseActivity;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.CheckInRowType;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.checkin.CheckInFormRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInGetResponse;
import com.jalmevel.corendonairlines.model.checkin.CheckInRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.LocalWebViewActivity;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInFormButtonsCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInFormRowCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInOkPassengerCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInSectionHeaderCell;
import com.jaychang.srv.SimpleRecyclerView;

import logging.AnalyticsLogger;
import logging.Tracker;

import utils.DialogUtils;

import java.util.ArrayList;

public final class CheckInCallback extends DisposableObserver {
    // Selects which request this callback serves
    public final int index;
    /**
     * The activity every branch casts and writes to; it must be of the type the index expects.
     */
    public final BaseActivity target;

    public CheckInCallback(BaseActivity baseActivity, int i) {
        super();
        this.index = i;
        this.target = baseActivity;
    }

    @Override
    public final void onComplete() {
        // Runs after the last onNext of a successful stream and hides the loading indicator for
        // the branch: the spinner (8 is View.GONE) for 0, and the progress dialog for 1 and for
        // the rest.
        int i = this.index;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                CheckInFormActivity checkInFormActivity = (CheckInFormActivity) baseActivity;
                checkInFormActivity.spinner.setVisibility(8);
                // The bottom view (0 is View.VISIBLE) appears only when online check-in is
                // allowed. When it is not, onNext for index 0 has already added a buttons cell
                // instead.
                if (checkInFormActivity.onlineCheckInAllowed) {
                    checkInFormActivity.bottomView.setVisibility(0);
                    return;
                }
                return;
            case 1:
                ((CheckInFormActivity) baseActivity).progressDialog.dismiss();
                return;
            default:
                ((CheckInFlightsActivity) baseActivity).progressDialog.dismiss();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A failure ends the stream here instead of in onComplete, so each branch repeats the
        // cleanup that onComplete would do. For 0 the bottom view stays hidden.
        int i = this.index;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                AnalyticsLogger.tag("CheckIn");
                th.getLocalizedMessage();
                Tracker.stop();
                ((CheckInFormActivity) baseActivity).spinner.setVisibility(8);
                return;
            case 1:
                CheckInFormActivity checkInFormActivity = (CheckInFormActivity) baseActivity;
                checkInFormActivity.progressDialog.dismiss();
                // Branch 1 is the reservation lookup, so any error, whatever its cause, is shown
                // to the user as reservation-not-found.
                DialogUtils.showMessage(checkInFormActivity, "Message", checkInFormActivity.getString(R.string.sorry_we_couldnt_find_your_reservation));
                return;
            default:
                AnalyticsLogger.tag("CheckIn");
                th.getLocalizedMessage();
                Tracker.stop();
                ((CheckInFlightsActivity) baseActivity).progressDialog.dismiss();
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        int i = this.index;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                // Branch 0 stores the response on the activity as checkInData. It turns the
                // response into a header, one passenger cell per traveller and, when online
                // check-in is allowed, one form cell per entry of that traveller's ApisList.
                CheckInGetResponse checkInGetResponse = (CheckInGetResponse) obj;
                AnalyticsLogger.tag("Checkin");
                // The tracker is started with the number of travellers in the response.
                Tracker.start(new Object[]{Integer.valueOf(checkInGetResponse.Travellers.size())});
                CheckInFormActivity checkInFormActivity = (CheckInFormActivity) baseActivity;
                checkInFormActivity.spinner.setVisibility(8);
                checkInFormActivity.checkInData = checkInGetResponse;
                SimpleItem simpleItem = new SimpleItem();
                simpleItem.title = checkInFormActivity.getString(R.string.Passengers);
                simpleItem.icon_left = "ic_person";
                checkInFormActivity.recyclerView.addCell(new CheckInSectionHeaderCell(simpleItem));
                // formRows gets an entry alongside each cell added below, except the buttons cell.
                // Example: two travellers with three ApisList entries each give 1 + 2 × (1 + 3) =
                // 9 rows and 9 cells when online check-in is allowed. When it is not, they give 3
                // rows and 4 cells, counting the buttons cell.
                ArrayList arrayList = checkInFormActivity.formRows;
                arrayList.add(new CheckInFormRow(CheckInRowType.SECTION, null, null, null));
                for (CheckInWithPnrResponse.CheckInTraveller checkInTraveller : checkInGetResponse.Travellers) {
                    CheckInRowType checkInRowType = CheckInRowType.PASSENGER_OK;
                    arrayList.add(new CheckInFormRow(checkInRowType, null, null, null));
                    // The passenger cell is built for the activity's currently selected flight
                    // index.
                    CheckInRow checkInRow = new CheckInRow(checkInRowType, checkInFormActivity.selectedFlightIndex, checkInTraveller, null);
                    CheckInOkPassengerCell checkInOkPassengerCell = new CheckInOkPassengerCell(checkInRow, null, false);
                    checkInFormActivity.recyclerView.addCell(checkInOkPassengerCell);
                    if (checkInFormActivity.onlineCheckInAllowed) {
                        for (CheckInWithPnrResponse.CheckInApi checkInApi : checkInTraveller.ApisList) {
                            // The same CheckInFormRow object goes into formRows and into its cell,
                            // so both refer to one row object.
                            CheckInFormRow checkInFormRow = new CheckInFormRow(CheckInRowType.FORM, checkInApi, null, null);
                            arrayList.add(checkInFormRow);
                            checkInFormActivity.recyclerView.addCell(new CheckInFormRowCell(checkInFormRow, checkInFormActivity));
                        }
                    }
                }
                // Without online check-in no form cells were added, so a buttons cell built with 1
                // and linked to the activity closes the list.
                if (!checkInFormActivity.onlineCheckInAllowed) {
                    SimpleRecyclerView simpleRecyclerView = checkInFormActivity.recyclerView;
                    CheckInFormButtonsCell checkInFormButtonsCell = new CheckInFormButtonsCell(1);
                    checkInFormButtonsCell.activity = checkInFormActivity;
                    simpleRecyclerView.addCell(checkInFormButtonsCell);
                    return;
                }
                return;
            case 1:
                // An empty Flights list is treated as reservation-not-found. Otherwise
                // selectedFlightIndex must be a valid index into Flights, or get throws
                // IndexOutOfBoundsException.
                CheckInWithPnrResponse checkInWithPnrResponse = (CheckInWithPnrResponse) obj;
                if (!checkInWithPnrResponse.Flights.isEmpty()) {
                    CheckInFormActivity checkInFormActivity2 = (CheckInFormActivity) baseActivity;
                    checkInFormActivity2.progressDialog.dismiss();
                    // Allowed by default; the loop below can only turn it off.
                    checkInFormActivity2.onlineCheckInAllowed = true;
                    ArrayList<CheckInWithPnrResponse.CheckInTraveller> arrayList2 = checkInWithPnrResponse.Flights.get(checkInFormActivity2.selectedFlightIndex).Traveller;
                    // A selected traveller without a seat row disables online check-in
                    OUTER:
                    for (CheckInWithPnrResponse.CheckInTraveller checkInTraveller2 : arrayList2) {
                        String str = checkInTraveller2.TravellerKey;
                        // Each flight traveller is matched by TravellerKey against the activity's
                        // travellerKeys, and the labelled break stops the whole scan at the first
                        // match with RowNumber 0. Example: with keys A and B, and B at RowNumber
                        // 0, the flag ends false whatever follows B.
                        for (String str2 : checkInFormActivity2.travellerKeys) {
                            if (str2.equals(str)) {
                                if (checkInTraveller2.RowNumber == 0) {
                                    checkInFormActivity2.onlineCheckInAllowed = false;
                                    break OUTER;
                                }
                            }
                        }
                    }
                    // Reached only when Flights is non-empty and after the flag is settled, so
                    // whatever fetchCheckInState triggers sees its final value.
                    checkInFormActivity2.fetchCheckInState();
                    return;
                }
                DialogUtils.showMessage((CheckInFormActivity) baseActivity, "Message", "Sorry, we couldn't find your reservation");
                return;
            default:
                // For other indexes the value is an HTML string. It is passed to
                // LocalWebViewActivity under the extra key htmlForm after the progress dialog
                // closes.
                String str3 = (String) obj;
                CheckInFlightsActivity checkInFlightsActivity = (CheckInFlightsActivity) baseActivity;
                checkInFlightsActivity.progressDialog.dismiss();
                int i3 = CheckInFlightsActivity.DEFAULT_INDEX;
                Intent intent = new Intent(checkInFlightsActivity, LocalWebViewActivity.class);
                intent.putExtra("htmlForm", str3);
                checkInFlightsActivity.startActivity(intent);
                return;
        }
    }
}
