/*
 * Lets the user pick one flight of a booking and the passengers to change on it. onCreate reads
 * the booking from the intent and lists a header, the booking-reference row, one selectable flight
 * row per booking line that has a matching flight, and a button row that must stay last.
 * selectLine marks the tapped flight as the only selected one, drops earlier passenger rows and
 * inserts the tapped line's passengers right under it. updateContinueButton derives the button's
 * enabled flag from the ticked passenger rows, and row taps go to FlightChangeCallback.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.handlers.FlightChangeCallback;
import app.handlers.MatchFilter;
import app.search.SearchFilterPredicate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingLine;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rows.FlightSelectRow;

import adapter.AdapterItem;
import adapter.RowAdapter;

import utils.DialogUtils;

import adapter.ItemAdapter;

import app.cells.ButtonRow;
import app.cells.HeaderRow;
import rows.PnrInfoItem;

import app.bookingdetail.items.CancelPassengerItem;

// ── Change flight ─────────────────────────────────────────────────────────────
public class FlightChangeActivity extends BaseActivity {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.spinner)      ProgressBar  spinner;

    public String                  pnr;
    public String                  surname;
    /**
     * Defaults to false when the extra is absent.
     */
    public boolean                 openTicket;
    public ArrayList<BookingDetailResponse.BookingProductDetail> flights;

    public final ItemAdapter rows    = new ItemAdapter();
    public RowAdapter            adapter;
    /**
     * Indexed by FlightSelectRow.lineIndex in selectLine.
     */
    public ArrayList<BookingLine> bookingLines;
    /**
     * Overwritten by each call to selectLine.
     */
    public int selectedLineIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);
        spinner.setVisibility(View.GONE);

        Intent intent = getIntent();
        pnr           = intent.getStringExtra("pnr");
        surname       = intent.getStringExtra("surname");
        openTicket    = intent.getBooleanExtra("openTicket", false);
        flights       = (ArrayList<BookingDetailResponse.BookingProductDetail>) intent.getSerializableExtra("flights");
        bookingLines  = (ArrayList) intent.getSerializableExtra("bookingLines");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = RowAdapter.with(rows);
        recyclerView.setAdapter(adapter);

        adapter.itemClickListener = new FlightChangeCallback(this, 0);

        // ── Header ──────────────────────────────────────────────────────────
        HeaderRow headerRow = new HeaderRow();
        headerRow.title    = getString(R.string.Change_your_flight);
        headerRow.subtitle = getString(R.string.Select_the_fligh_tand_passengers_you_want_to_change_You_can_only_make_changes_for_one_flight_at_a_time);
        headerRow.enabled = true;
        rows.addItems(headerRow);

        PnrInfoItem pnrItem = new PnrInfoItem();
        pnrItem.pnr = pnr;
        rows.addItems(pnrItem);

        // ── One FlightSelectRow per booking line with a matching flight ─────
        int lineIndex = 0;
        for (BookingLine line : bookingLines) {
            // Takes the first flight that MatchFilter with kind 0 accepts for this line; a line
            // with no such flight is skipped and gets no row.
            BookingDetailResponse.BookingProductDetail match = (BookingDetailResponse.BookingProductDetail) flights.stream()
                    .filter(new MatchFilter(0, line))
                    .findFirst().orElse(null);

            if (match == null) continue;
            FlightSelectRow flightRow = new FlightSelectRow();
            flightRow.flight = match;
            // lineIndex advances only for lines that got a row, so rows are numbered 0, 1, 2 with
            // no gaps, and selectLine uses this number to index bookingLines.
            flightRow.lineIndex = lineIndex++;
            rows.addItems(flightRow);
        }

        // ── Continue button ──────────────────────────────────────────────────
        ButtonRow buttonRow = new ButtonRow();
        buttonRow.title = getString(R.string.Continue);
        buttonRow.subtitle  = getString(R.string.Search_flight);
        // Must stay last: updateContinueButton reads the final row as the ButtonRow.
        rows.addItems(buttonRow);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so a pending action is handled each time the screen returns.
        if(DialogUtils.hasPendingAction(this, null)) {
            handlePendingAction();
        }
    }

    @OnClick(R.id.back) public void backTapped() { finish(); }

    // ── Flight line selection — only one allowed ──────────────────────────────

    public void selectLine(FlightSelectRow tapped) {
        selectedLineIndex = tapped.lineIndex;
        ItemAdapter itemAdapter = rows;

        // remove previously added rows before rebuilding
        itemAdapter.getAdapterItems().removeIf(new SearchFilterPredicate(1));
        // Runs after the removal but before new rows are inserted, so it judges only the rows left
        // in the list.
        updateContinueButton();

        // Products of the tapped line; they are changed in place below.
        final ArrayList<BookingProduct> bookingProducts = ((BookingLine) bookingLines.get(tapped.lineIndex)).BookingProducts;

        // re-check target row position after removal
        int targetPos = 0;
        // Sets selected on every flight row, true only for the tapped one, and keeps that row's
        // position. Positions are read after the removal because removing rows shifts them; if no
        // row matched, targetPos stays 0 and the passengers go right after the header.
        for (int i = 0; i < itemAdapter.getAdapterItemCount(); i++) {
            AdapterItem item = itemAdapter.getAdapterItem(i);
            if (item instanceof FlightSelectRow) {
                // select row
                FlightSelectRow cellItem = (FlightSelectRow) item;
                cellItem.selected = (cellItem.lineIndex == tapped.lineIndex);

                if (cellItem.selected) {
                    targetPos = i;
                }
            }

        }

        // add passengers of selected bookingLine into CancelPassengersItem
        final ArrayList<CancelPassengerItem> passengerItems = new ArrayList<>();
        // Same linking as on the cancel screen: both fields cleared, then each adult (type 1) gets
        // the first infant findInfant returns from this line.
        for (BookingProduct e : bookingProducts) {
            // reset
            e.InfantPassengerBookingProductId = 0;
            e.InfantPassengerInformation = "";

            // find belongs infant or not for adult passenger
            if (e.TravellerType == 1) { // if traveller type is adult
                HashMap<Integer, String> infant = DialogUtils.findInfant(e.PassengerInformation,
                        bookingProducts);
                if(infant != null) { // if infant found
                    Map.Entry<Integer, String> entry = infant.entrySet().iterator().next();
                    e.InfantPassengerBookingProductId = entry.getKey();
                    e.InfantPassengerInformation = entry.getValue();
                }
            }

            CancelPassengerItem newRow = new CancelPassengerItem();
            newRow.flightChangeActivity = this;
            newRow.bookingProduct = e;
            // Every new row carries the tapped line index, which setProductChecked matches on.
            newRow.lineIndex     = tapped.lineIndex;
            newRow.title = e.PassengerInformation;
            newRow.subtitle = e.InfantPassengerInformation;

            passengerItems.add(newRow);

        }

        // add CancelPassengerItems
        itemAdapter.addItemsAt(targetPos + 1, passengerItems);

        // One full refresh covers the removed, re-flagged and inserted rows together.
        adapter.notifyAdapterDataSetChanged();
    }

    /**
     * Enabled only when some ticked row has type 1 and, also, either no unticked type 2 row exists
     * or some unticked type 1 row does. E.g. ticked type 1 plus unticked type 2 keeps it off;
     * adding an unticked type 1 row turns it on.
     */
    public void updateContinueButton() {
        boolean enable = false;

        boolean infantSelected = false;
        boolean adultSelected = false;
        boolean passengerSelected = false;

        ItemAdapter itemAdapter = rows;
        for (int i = 0; i < itemAdapter.getAdapterItemCount(); i++) {
            AdapterItem item = itemAdapter.getAdapterItem(i);
            if (item instanceof CancelPassengerItem) {
                CancelPassengerItem row = (CancelPassengerItem) item;
                if (!row.checked && row.bookingProduct.TravellerType == 2) {
                    infantSelected = true;
                }
                if (!row.checked && row.bookingProduct.TravellerType == 1) {
                    adultSelected = true;
                }

                // if passenger selected
                if(row.checked && row.bookingProduct.TravellerType == 1) {
                    passengerSelected = true;
                }
            }
        }

        if (!infantSelected || adultSelected) {
            enable = passengerSelected;
        }

        // Assumes the final row is the ButtonRow; any row appended after it breaks this cast.
        final int continueIdx = itemAdapter.getAdapterItemCount() - 1;
        ((ButtonRow) itemAdapter.getAdapterItem(continueIdx)).enabled = enable;
        adapter.notifyAdapterItemChanged(continueIdx);
    }

    // ── Passenger selection helpers ───────────────────────────────────────────

    public void setProductChecked(int lineIndex, int bookingProductId, boolean checked) {
        // Same lookup as on the cancel screen but with no adult-infant linking, and the button
        // state is not refreshed here.
        for (int i = 0; i < rows.getAdapterItemCount(); i++) {
            AdapterItem item = rows.getAdapterItem(i);
            if (item instanceof CancelPassengerItem) {
                CancelPassengerItem row = (CancelPassengerItem) item;
                if (row.lineIndex == lineIndex
                        && row.bookingProduct.BookingProductId == bookingProductId) {
                    row.checked = checked;
                    adapter.notifyAdapterItemRangeChanged(i, 1, checked);

                    return;
                }
            }
        }
    }

}
