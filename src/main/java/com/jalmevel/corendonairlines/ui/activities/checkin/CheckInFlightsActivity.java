/*
 * Shows the flights of a booking found by PNR and surname as a recycler list, and lets the user
 * expand one flight at a time to select passengers for check-in or see those already checked in.
 * The `rows` list mirrors the recycler's cells position by position, so each insertion uses the
 * same index on both. onCreate reads the PNR, surname and serialized response from the Intent and
 * builds a header plus one PNR cell per flight. toggleFlight then inserts or removes that flight's
 * sections below its PNR cell. A CheckInEvent repeats the check-in request through the repository
 * off the main thread, and a MailEvent records a sent mail per traveller check-in key.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import io.reactivex.Observable;

import observers.ResultObserver;
import functions.DisposableHolder;
import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.CheckInRowType;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.checkin.CheckInRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse.CheckInFlight;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse.CheckInTraveller;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInOkPassengerCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInPassengerCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInPnrCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInSubmitCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInSectionHeaderCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInBoardingPassCell;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import base.BaseActivity;
import app.checkin.SelectionConsumer;
import app.handlers.MatchFilter;
import app.search.SearchFilterPredicate;


import events.CheckInEvent;
import events.MailEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import org.greenrobot.eventbus.ThreadMode;


import checkin.ui.listeners.BoardingPassNaCell;
import utils.DialogUtils;
import common.HeaderCell;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class CheckInFlightsActivity extends BaseActivity {
    // Starting value of selectedFlightIndex, so flight 0 counts as already selected: the first tap
    // on it only flips sectionExpanded and clears no cells.
    public static final int DEFAULT_INDEX = 0;


    @BindView(R.id.navigation_title)
    TextView navigationTitle;
    @BindView(R.id.recyclerView)
    SimpleRecyclerView recyclerView;

    @BindView(R.id.checkin_success)
    TextView checkinSuccess;

    // Model rows in the same order as the recycler's cells; indices into this list are used
    // directly as cell positions in toggleFlight, addBoardingPassRow and setPassengerChecked, so
    // both must change together.
    public final ArrayList<CheckInRow> rows = new ArrayList<>();
    public String pnr;
    public String surname;
    public boolean submitEnabled;

    // Whether the flight at selectedFlightIndex currently shows its passenger sections.
    public boolean sectionExpanded;
    public int selectedFlightIndex = DEFAULT_INDEX;

    public CheckInWithPnrResponse checkInHeader;

    // Mail-sent flags keyed by TravellerCheckinKey, filled from the response when a flight expands
    // and set to true by a MailEvent; addBoardingPassRow reads it to initialise a new boarding
    // pass cell.
    public final HashMap<String, Boolean> sendMailByKey = new HashMap<>();

    @OnClick(R.id.back)
    public void close(){
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkin_flights);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only while the activity exists.
        EventBus.getDefault().register(this);

        navigationTitle.setText(getString(R.string.Check_in));
        checkinSuccess.setVisibility(View.GONE);

        Intent intent = getIntent();
        pnr  = intent.getStringExtra("pnr");
        surname = intent.getStringExtra("surname");
        // loadFlights dereferences this response's Flights right away, so a missing extra ends in
        // a NullPointerException.
        checkInHeader = (CheckInWithPnrResponse)intent.getSerializableExtra("checkInHeader");

        loadFlights();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(CheckInEvent event) {
        // Shows the success label and a progress dialog, then sends a check-in request for the
        // same PNR and surname; the request runs on the IO scheduler and its result is delivered
        // on the main thread to the two callbacks.
        checkinSuccess.setVisibility(View.VISIBLE);
        prepareProgressDialog();
        progressDialog.show();
        Observable responseObservable = app.getRepository().checkInByPnr(util.DialogUtils.createAncillaryRequest(pnr, surname));
        responseObservable.observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.instance)
                .subscribe(new ResultObserver(new CheckInFlightsCallback(this, 0), new CheckInFlightsCallback(this, 1), DisposableHolder.empty));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    // Inserts a boarding pass row and cell right after the PASSENGER_OK row of this flight whose
    // TravellerKey matches. If nothing matches, insertAt stays 0 and the pass lands at position 1,
    // under the header. Example: rows [HEADER, PNR0, SECTION, PASSENGER_OK key 7] with key 7
    // matches at 3, so the pass goes to 4.
    public final void addBoardingPassRow(int flightIndex, CheckInTraveller travellerChecked){
        int insertAt = 0;
        for (int j = 0; j < rows.size(); j++) {
            CheckInRow row = rows.get(j);
            if (row.type == CheckInRowType.PASSENGER_OK) {
                if (row.flightIndex == flightIndex) {
                    CheckInTraveller traveller = (CheckInTraveller) row.data;
                    if (traveller.TravellerKey == travellerChecked.TravellerKey) {
                        insertAt = j;
                        break;
                    }
                }
            }
        }
        CheckInRow boardingPassRow = new CheckInRow(CheckInRowType.BOARDINGPASS, flightIndex, travellerChecked, true);
        CheckInFlight flight = checkInHeader.Flights.get(flightIndex);
        var passCell = new CheckInBoardingPassCell(travellerChecked);
        passCell.activity = this;
        passCell.index = flightIndex;
        passCell.flight = flight;
        // A stored null becomes false through Boolean.TRUE.equals; a key never recorded leaves the
        // cell's own default.
        if(sendMailByKey.containsKey(travellerChecked.TravellerCheckinKey)){
            passCell.emailSent = Boolean.TRUE.equals(sendMailByKey.get(travellerChecked.TravellerCheckinKey));
        }
        // Both lists get the same index so row and cell positions stay aligned.
        rows.add(insertAt + 1, boardingPassRow);
        recyclerView.addCell(insertAt + 1, passCell);
    }

    public final void removeFlightCells() {
        // Walks backwards so that removing a cell does not shift the positions still to be
        // visited. Header and PNR cells are not in the type list, so the flight list itself stays.
        for (int i = recyclerView.getItemCount() - 1; i >= 0; i--) {
            var cell = recyclerView.getCell(i);
            if (cell instanceof CheckInPassengerCell
                    || cell instanceof CheckInOkPassengerCell
                    || cell instanceof CheckInSectionHeaderCell
                    || cell instanceof BoardingPassNaCell
                    || cell instanceof CheckInBoardingPassCell
                    || cell instanceof CheckInSubmitCell
            ){
                recyclerView.removeCell(cell);
            }
        }

        // Model rows are pruned by predicate rather than by position, since the loop above works
        // on the recycler alone.
        SearchFilterPredicate rowFilter = new SearchFilterPredicate(10);
        rows.removeIf(rowFilter);
    }

    // Rebuilds the list from scratch: one HEADER row and cell, then one PNR row and cell per
    // flight, with flightIndex counting 0, 1, 2 in the order of checkInHeader.Flights.
    // sectionExpanded and selectedFlightIndex are not reset here.
    public final void loadFlights(){

        rows.clear();
        recyclerView.removeAllCells();
        recyclerView.removeAllViewsInLayout();

        int index = 0;
        // The HEADER row takes position 0, so row and cell indices match from the start.
        rows.add(new CheckInRow(CheckInRowType.HEADER, 0, "", null));
        HeaderCell headerCell = new HeaderCell(new SimpleItem(), R.layout.cell_checkin_header);
        recyclerView.addCell(headerCell);
        var flights = checkInHeader.Flights;
        for (CheckInFlight flight : flights) {

            CheckInRow rowPnr = new CheckInRow(CheckInRowType.PNR, index, flight, null);
            rows.add(rowPnr);

            CheckInPnrCell pnrCell = new CheckInPnrCell(rowPnr);
            pnrCell.pnr = pnr;
            pnrCell.activity = this;
            recyclerView.addCell(pnrCell);

            index += 1;
        }
    }

    // Under the flight's PNR cell go, in order, a Passengers section with one selectable cell per
    // non-infant traveller without check-in and a submit cell, then a Boarding pass section with
    // an optional not-available cell and one cell per checked-in traveller. Each insertion index
    // moves up by one after every add, so rows and cells stay aligned.
    public final void toggleFlight(int flightIndex){

        // Tapping the open flight collapses it, tapping another flight opens that one
        sectionExpanded = !sectionExpanded;
        // Handed to each checked-in passenger cell; it ends false only when the flight's
        // OnlineBoardingCardFlag is true.
        boolean hasFreeSeat = true;
        submitEnabled = false;
        // Switching flights first clears the previous flight's cells and forces expansion,
        // whatever the flip above produced.
        if(selectedFlightIndex != flightIndex)
        {
            removeFlightCells();
            sectionExpanded = true;
            selectedFlightIndex = flightIndex;
        }

        if (sectionExpanded) {
            int flightCellIndex = 0;
            // Finds this flight's PNR row; the sections are inserted directly after it.
            for (flightCellIndex = 0; flightCellIndex < rows.size(); flightCellIndex++) {
                CheckInRow row = rows.get(flightCellIndex);
                if (row.type == CheckInRowType.PNR) {
                    if (row.flightIndex == flightIndex) {
                        break;
                    }
                }
            }
            // If no PNR row matches, the loop runs past the end; clamping to the last row makes
            // the sections append at the end of the list.
            if (flightCellIndex >= rows.size()) {
                flightCellIndex = rows.size() - 1;
            }
            flightCellIndex = flightCellIndex + 1;

            CheckInFlight flight = checkInHeader.Flights.get(flightIndex);
            boolean hasPassengersWithoutCheckin = false;

            for (CheckInTraveller traveller : flight.Traveller) {
                if (traveller.HasCheckin == false) {
                    hasPassengersWithoutCheckin = true;
                    break;
                }
            }

            // Infants are skipped as cells but still count in this test, so if only infants lack
            // check-in the section gets a header and a submit cell with no passenger cells.
            if(hasPassengersWithoutCheckin) {
                CheckInRow rowPassengersHeader = new CheckInRow(CheckInRowType.SECTION, flightIndex, null, null);
                rows.add(flightCellIndex, rowPassengersHeader);
                SimpleItem passengersItem = new SimpleItem();
                passengersItem.title = getString(R.string.Passengers);
                passengersItem.icon_left = "ic_person";
                CheckInSectionHeaderCell passengersHeaderCell = new CheckInSectionHeaderCell(passengersItem);
                recyclerView.addCell(flightCellIndex, passengersHeaderCell);
                int passengerCellIndex = flightCellIndex + 1;
                for (CheckInTraveller traveller : flight.Traveller) {
                    if (traveller.HasCheckin == false) {
                        if(traveller.TravellerTypeName.equalsIgnoreCase("Infant"))
                            continue;

                        // Each passenger row starts unchecked (value false); setPassengerChecked
                        // changes it.
                        CheckInRow rowPassenger = new CheckInRow(CheckInRowType.PASSENGER, flightIndex, traveller, false);
                        rows.add(passengerCellIndex, rowPassenger);

                        CheckInPassengerCell passengerCell = new CheckInPassengerCell(rowPassenger);
                        passengerCell.activity = this;
                        recyclerView.addCell(passengerCellIndex, passengerCell);
                        passengerCellIndex += 1;
                    }
                }
                // The submit row starts with value false, in line with submitEnabled being reset
                // above.
                rows.add(passengerCellIndex, new CheckInRow(CheckInRowType.SUBMIT, flightIndex, "", false));
                CheckInSubmitCell submitCell = new CheckInSubmitCell(new SimpleItem());
                submitCell.setOnCellClickListener(new CheckInFlightsCallback(this, 2));
                recyclerView.addCell(passengerCellIndex, submitCell);
                // The boarding pass section starts right after the submit cell. Example: PNR at 1
                // gives the header at 2, two passengers at 3 and 4, submit at 5 and the boarding
                // pass header at 6.
                flightCellIndex = passengerCellIndex + 1;
            }

            boolean hasPassengersWithCheckin = false;
            for (CheckInTraveller traveller : flight.Traveller) {
                if (traveller.HasCheckin == true) {
                    hasPassengersWithCheckin = true;
                    break;
                }
            }

            if(hasPassengersWithCheckin) {
                CheckInRow rowTicketHeader = new CheckInRow(CheckInRowType.SECTION, flightIndex, null, null);
                rows.add(flightCellIndex, rowTicketHeader);

                SimpleItem ticketItem = new SimpleItem();
                ticketItem.title = getString(R.string.Boarding_pass);
                ticketItem.icon_left = "ticket";
                CheckInSectionHeaderCell ticketHeaderCell = new CheckInSectionHeaderCell(ticketItem);
                recyclerView.addCell(flightCellIndex, ticketHeaderCell);
                int passengerBoardingIndex = flightCellIndex + 1;

                // When online boarding cards are not offered, a not-available row comes first and
                // hasFreeSeat stays true; otherwise that row is left out and hasFreeSeat becomes
                // false.
                if (flight.OnlineBoardingCardFlag == false) {
                    CheckInRow boardingPassNaRow = new CheckInRow(CheckInRowType.BOARDINGPASS_NA, flightIndex, null, null);
                    rows.add(passengerBoardingIndex, boardingPassNaRow);
                    BoardingPassNaCell boardingPassNaCell = new BoardingPassNaCell(new SimpleItem());
                    recyclerView.addCell(passengerBoardingIndex, boardingPassNaCell);
                    passengerBoardingIndex += 1;
                } else {
                    hasFreeSeat = false;
                }

                for (CheckInTraveller traveller : flight.Traveller) {
                    if (traveller.HasCheckin == true) {
                        CheckInRow row = new CheckInRow(CheckInRowType.PASSENGER_OK, flightIndex, traveller, true);
                        rows.add(passengerBoardingIndex, row);

                        var passCell = new CheckInOkPassengerCell(row, this, hasFreeSeat);
                        recyclerView.addCell(passengerBoardingIndex, passCell);
                        passengerBoardingIndex += 1;
                        // Records each checked-in traveller's mail flag so later boarding pass
                        // cells can show it.
                        sendMailByKey.put(traveller.TravellerCheckinKey, traveller.SendMail);
                    }
                }
            }
        } else {
            // Collapsing the open flight removes its section cells; the PNR cells remain.
            removeFlightCells();
        }
    }

    // index is a position in rows, equal to the cell position. After storing the new value,
    // submitEnabled is recomputed; it needs at least one checked adult PASSENGER row, and then the
    // ordered scan below decides.
    public final void setPassengerChecked(int index, boolean value) {

        CheckInRow row = rows.get(index);
        row.value = value;
        recyclerView.updateCell(index, rows.get(index));

        boolean hasAdultSelected = false;
        for (CheckInRow checkInRow : rows) {
            if (checkInRow.type == CheckInRowType.PASSENGER) {
                CheckInTraveller passenger = (CheckInTraveller) checkInRow.data;
                // The cast unboxes value; passenger rows made in toggleFlight start with false, so
                // it is never null for them.
                if ((boolean) checkInRow.value == true && passenger.TravellerTypeName.equalsIgnoreCase("adult")) {
                    hasAdultSelected = true;
                    break;
                }
            }
        }


        // An unchecked adult ends the scan as enabled; unchecked non-adults seen before it disable submit
        boolean isAllChecked = false;
        // Example: [adult checked, child unchecked] gives false; [adult checked, adult unchecked,
        // child unchecked] gives true, since the scan stops at the unchecked adult.
        if (hasAdultSelected) {
            isAllChecked = true;
            for (CheckInRow checkInRow : rows) {
                if (checkInRow.type == CheckInRowType.PASSENGER && (boolean) checkInRow.value == false) {
                    CheckInTraveller passenger = (CheckInTraveller) checkInRow.data;
                    if(passenger.TravellerTypeName.equalsIgnoreCase("adult")){
                        isAllChecked = true;
                        break;
                    }
                    isAllChecked = false;
                }
            }
        }

        submitEnabled = isAllChecked;
        // Pushes the new enabled state, as a fresh SimpleItem, to the first submit cell found.
        for (SimpleCell cell : recyclerView.getAllCells()) {
            if (cell instanceof CheckInSubmitCell) {
                var cellData = new SimpleItem();
                cellData.enable = submitEnabled;
                cell.setItem(cellData);
                break;
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(MailEvent event) {
        // Marks the traveller's mail as sent, then finds the boarding pass cell with the same
        // flight index and check-in key (compared ignoring case), sets its emailSent flag and
        // refreshes it in place.
        sendMailByKey.put(event.key, true);
        for (int i = 0; i < recyclerView.getItemCount(); i++) {
            var cell = recyclerView.getCell(i);
            if(cell instanceof CheckInBoardingPassCell){
                CheckInBoardingPassCell boardingPassCell = (CheckInBoardingPassCell) cell;
                if(boardingPassCell.index == event.index){
                    CheckInTraveller boardingModel = (CheckInTraveller) boardingPassCell.getItem();
                    if(boardingModel.TravellerCheckinKey.equalsIgnoreCase(event.key)){
                        boardingPassCell.emailSent = false;
                        recyclerView.updateCell(i, boardingPassCell.getItem());
                        break;
                    }
                }
            }
        }

        // event.index must be a valid flight index; the first traveller passing the event-based
        // filter, if any, goes to the selection consumer.
        CheckInFlight flightCellItem = checkInHeader.Flights.get(event.index);
        var passenger = flightCellItem.Traveller.stream().filter(new MatchFilter( 1, event)).findFirst();
        passenger.ifPresent(new SelectionConsumer(0));
    }
}
