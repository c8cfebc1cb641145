/*
 * Runs the online check-in form for one flight and a chosen set of travellers. onCreate reads the
 * reservation, flight and traveller keys from the intent, shows the header cells and sends a
 * create request. CheckInActionObserver stores the returned session id and calls
 * fetchCheckInState, and buildFormRows later lays out a block of input rows for each traveller in
 * checkInData. Picker screens report choices through EventBus events, which are written into the
 * row at currentRowIndex. submitForm needs every form row filled and the prohibited-items notice
 * accepted before it sends the answers with the session id.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import observers.ResultObserver;
import functions.DisposableHolder;
import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import base.BaseActivity;
import app.checkin.AncillaryResultHandler;
import app.checkin.CheckInResultObserver;

import utils.DialogUtils;
import com.jaychang.srv.SimpleCell;
import common.HeaderCell;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.CheckInRowType;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.checkin.CheckInApiUpdateRequest;
import com.jalmevel.corendonairlines.model.checkin.CheckInCreateRequest;
import com.jalmevel.corendonairlines.model.checkin.CheckInFormRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInGetResponse;
import com.jalmevel.corendonairlines.model.checkin.CheckInRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInFormButtonsCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInFormPnrCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInFormRowCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInOkPassengerCell;
import com.jaychang.srv.SimpleRecyclerView;

import events.BookingResultEvent;
import events.DateSelectedEvent;
import events.PossibleValueEvent;
import events.ProhibitedItemsAcceptedEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class CheckInFormActivity extends BaseActivity {

    // Fallback used when the intent carries no selectedFlightIndex.
    public static final int DEFAULT_POSITION = 0;
    public String pnr;
    public String surname;
    public CheckInWithPnrResponse.CheckInFlight selectedFlight;
    public int selectedFlightIndex = DEFAULT_POSITION;
    public String[] travellerKeys;
    public CheckInGetResponse checkInData;
    // Set by CheckInActionObserver from the create response. Both fetchCheckInState and submitForm
    // send it, so neither can work before that response arrives.
    public String sessionId;

    // Rows are added in the same order as their recycler cells, so one index can address both a
    // row and its cell. The event handlers and PossibleValueDialogListener rely on this.
    public final ArrayList<CheckInFormRow> formRows = new ArrayList<>();
    // Position of the row being edited; the date and possible-value handlers write into this row
    // and refresh the cell at the same position.
    public int currentRowIndex = 0;
    public boolean onlineCheckInAllowed = false;
    public boolean prohibitedItemsAccepted = false;

    @BindView(R.id.recyclerView)
    SimpleRecyclerView recyclerView;

    @BindView(R.id.navigation_title)
    TextView navigationTitle;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.bottom)
    RelativeLayout bottomView;

    @OnClick(R.id.back)
    public void close() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkin_form);
        ButterKnife.bind(this);
        // This registration is paired with the unregister in onDestroy. The @Subscribe methods
        // receive events only while the activity is registered.
        EventBus.getDefault().register(this);

        navigationTitle.setText(getString(R.string.Check_in));

        Intent intent = getIntent();

        pnr = intent.getStringExtra("pnr");
        surname = intent.getStringExtra("surname");
        selectedFlightIndex = intent.getIntExtra("selectedFlightIndex", DEFAULT_POSITION);
        selectedFlight = (CheckInWithPnrResponse.CheckInFlight) intent.getSerializableExtra("flight");
        travellerKeys = intent.getStringArrayExtra("travellerKeys");

        spinner.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.GONE);

        // Starts true and is cleared if any selected traveller has row number 0. For example, keys
        // {K1, K2} where K2's traveller has RowNumber 0 end with false.
        onlineCheckInAllowed = true;

        // The labelled break leaves both loops at the first such traveller. The plain break only
        // stops the key search for the current traveller once its key has matched.
        travellerLoop:
        for (CheckInWithPnrResponse.CheckInTraveller traveller : selectedFlight.Traveller) {
            String travellerKey = traveller.TravellerKey;
            for (String key : travellerKeys) {
                if (key.equals(travellerKey)) {
                    if (traveller.RowNumber == 0) {
                        onlineCheckInAllowed = false;
                        break travellerLoop;
                    }
                    break;
                }

            }
        }

        // Header rows take positions 0 and 1 in both formRows and the list before any traveller
        // rows are added.
        addHeaderRows();

        CheckInCreateRequest request = new CheckInCreateRequest();
        request.BookingReferenceNumber = pnr;
        request.FlightKey = selectedFlight.FlightKey;
        request.TravellerKey = travellerKeys;
        request.TransactionSource = 5;

        // The request runs on the IO scheduler and delivers its result on the main thread, where
        // CheckInActionObserver changes views.
        BaseActivity.app.getRepository().createCheckIn(request)
                .observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance)
                .subscribe(new CheckInActionObserver(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProhibitedItemsAcceptedEvent event) {
        prohibitedItemsAccepted = true;
    }

    @OnClick(R.id.bottom)
    public void submitForm() {
        for (CheckInFormRow formRow : formRows) {
            // A FORM row with a null value stops submission. Header, PNR and passenger rows are
            // not checked.
            if (formRow.type == CheckInRowType.FORM && formRow.value == null) {
                DialogUtils.showWarning(this, "Please fill all boxes");
                return;
            }
        }

        // Without acceptance the notice screen opens and submission stops. The user must submit
        // again after ProhibitedItemsActivity posts the event that sets this flag.
        if (!prohibitedItemsAccepted) {
            startActivity(new Intent(this, ProhibitedItemsActivity.class));
            Bundle bundle = new Bundle();
            bundle.putString("flight_pnr", pnr);
            BaseActivity.app.logEvent("checkin_prohibited_items", bundle);
            return;
        }

        ArrayList<CheckInApiUpdateRequest.FlightApiItem> flightApiItemRequest = new ArrayList<>();
        // Each FORM row becomes one API item, keyed by its API record's key and kept in row order.
        for (CheckInFormRow formRow : formRows) {
            if (formRow.type == CheckInRowType.FORM) {
                CheckInApiUpdateRequest.FlightApiItem flightApiItem = new CheckInApiUpdateRequest.FlightApiItem();
                flightApiItem.FlightCheckinTravellerApisKey = formRow.api.FlightCheckinTravellerApisKey;
                flightApiItem.Value = formRow.value;
                flightApiItemRequest.add(flightApiItem);
            }
        }

        CheckInApiUpdateRequest updateRequest = new CheckInApiUpdateRequest();
        updateRequest.SessionID = sessionId;
        updateRequest.FlightApisItemRequest = flightApiItemRequest;
        prepareProgressDialog();
        progressDialog.show();

        BaseActivity.app.getRepository().updateCheckInApis(updateRequest)
                .observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance)
                .subscribe(new CheckInResultObserver(this));
    }

    // Adds two rows and two cells in matching order, header then PNR, so formRows and the list
    // stay aligned.
    public final void addHeaderRows() {
        formRows.add(new CheckInFormRow(CheckInRowType.HEADER, null, null, null));
        formRows.add(new CheckInFormRow(CheckInRowType.PNR, null, null, null));

        recyclerView.addCell(new HeaderCell(new SimpleItem(), R.layout.cell_checkin_form_header));

        CheckInRow dataRow = new CheckInRow(CheckInRowType.PNR, selectedFlightIndex, selectedFlight, null);

        CheckInFormPnrCell cell = new CheckInFormPnrCell(dataRow);
        cell.pnr = pnr;
        recyclerView.addCell(cell);
    }

    public final void fetchCheckInState() {
        BaseActivity.app.getRepository().getCheckIn(sessionId, BaseActivity.app.language)
                .observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance)
                .subscribe(new CheckInCallback(this, 0));
    }

    public final void buildFormRows() {
        // Walking from the end means a removal does not shift the indexes still to be visited; the
        // cell loop below works the same way.
        for (int i = formRows.size() - 1; i >= 0; i--) {
            if (formRows.get(i).type == CheckInRowType.PASSENGER_OK) {
                formRows.remove(formRows.get(i));
            }
        }

        for (int i = recyclerView.getItemCount() - 1; i >= 0; i--) {
            SimpleCell item = recyclerView.getCell(i);
            if (item instanceof CheckInOkPassengerCell || item instanceof CheckInFormButtonsCell) {
                recyclerView.removeCell(recyclerView.getCell(i));
            }
        }

        // Each traveller adds one PASSENGER_OK row and cell, then one FORM row and cell for each
        // API entry. For example, two travellers with three entries each add rows at positions 2
        // to 9.
        for (CheckInWithPnrResponse.CheckInTraveller traveller : checkInData.Travellers) {
            formRows.add(new CheckInFormRow(CheckInRowType.PASSENGER_OK, null, null, null));
            CheckInRow checkInRow = new CheckInRow(CheckInRowType.PASSENGER_OK, selectedFlightIndex, traveller, null);
            recyclerView.addCell(new CheckInOkPassengerCell(checkInRow, null, false));
            for (CheckInWithPnrResponse.CheckInApi checkInApi : traveller.ApisList) {
                CheckInFormRow rowForm = new CheckInFormRow(CheckInRowType.FORM, checkInApi, null, null);
                formRows.add(rowForm);
                recyclerView.addCell(new CheckInFormRowCell(rowForm, this));
            }
        }
        bottomView.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("flight_pnr", pnr);
        BaseActivity.app.logEvent("checkin_skip_seat_selection", bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DateSelectedEvent event) {
        // The date is stored as "dd.MM.yyyy" for sending and "dd MMM yyyy" for display. For
        // example, 5 March 1990 becomes "05.03.1990" and "05 Mar 1990", and the month name depends
        // on the locale.
        DateTime dateTime = new DateTime(event.date);
        formRows.get(currentRowIndex).value = dateTime.toString("dd.MM.yyyy");
        formRows.get(currentRowIndex).display = dateTime.toString("dd MMM yyyy");
        recyclerView.updateCell(currentRowIndex, formRows.get(currentRowIndex));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PossibleValueEvent event) {
        // submitForm sends ItemValue, while ItemName is only shown in the cell.
        formRows.get(currentRowIndex).value = event.value.ItemValue;
        formRows.get(currentRowIndex).display = event.value.ItemName;
        recyclerView.updateCell(currentRowIndex, formRows.get(currentRowIndex));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingResultEvent event) {
        startActivity(new Intent(this, ProhibitedItemsActivity.class));
        formRows.clear();
        recyclerView.removeAllCells();
        recyclerView.removeAllViewsInLayout();

        addHeaderRows();

        prepareProgressDialog();
        progressDialog.show();

        CheckInCreateRequest request = new CheckInCreateRequest();
        request.BookingReferenceNumber = pnr;
        request.FlightKey = selectedFlight.FlightKey;
        request.TravellerKey = travellerKeys;
        request.TransactionSource = 5;

        BaseActivity.app.getRepository().createCheckIn(request)
                .observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.instance)
                .subscribe(new ResultObserver(new AncillaryResultHandler(this, 0), new AncillaryResultHandler(this, 1),
                        DisposableHolder.emptyAction));
    }

    public static void showCheckInError(CheckInFormActivity activity, String message) {
        // For example, null gives the generic retry text, "-1" gives the not-available text, and
        // "Seat taken" is shown unchanged.
        if (message == null) {
            DialogUtils.showAlert(activity, activity.getString(R.string.Error), activity.getString(R.string.Something_went_wrong_Please_try_again_));
        } else if (isNotAvailableCode(message)) {
            DialogUtils.showAlert(activity, activity.getString(R.string.Error), activity.getString(R.string.This_flight_is_not_available_for_online_check_in));
        } else {
            DialogUtils.showAlert(activity, activity.getString(R.string.Error), message);
        }
    }

    // The code -1 marks a flight that is closed for online check-in; any other message is shown as it is
    private static boolean isNotAvailableCode(String message) {
        try {
            return Integer.parseInt(message) == -1;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
