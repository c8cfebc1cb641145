/*
 * Builds a cancellation screen from a booking passed in the intent: a header, an info row, the
 * booking-reference row and a cancel-all row, then for each booking line a flight cell followed by
 * one passenger row per booked product, and a button row last. Every tick goes through
 * setProductChecked, which links an adult with their infant and calls updateSummary to refresh the
 * bottom total and the button's enabled flag. getSelectedProducts is the single source of what is
 * ticked: it scans the rows for checked passenger rows. The enabled button row opens
 * confirmCancel's dialog, cancelBooking posts the ticked products, and tapping the summary bar
 * opens a pricing detail screen instead.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.bookingdetail.cells.FlightCell;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Currency;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingLine;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingModifyResponse;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingProduct;
import com.jalmevel.corendonairlines.model.bookingmodify.Penalty;
import com.jalmevel.corendonairlines.ui.activities.searchflight.ReservationDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import alert.AlertDialogParams;

import dialogbuilder.BottomDialogBuilder;

import com.jalmevel.corendonairlines.model.bookingmodify.CancelBookingRequest;
import app.handlers.ActionClickListener;
import app.handlers.RequestCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import adapter.AdapterItem;
import adapter.RowAdapter;

import utils.DialogUtils;

import adapter.ItemAdapter;

import app.cells.ButtonRow;
import app.cells.HeaderRow;
import rows.PnrInfoItem;
import rows.InfoItem;

import app.bookingdetail.items.CancelAllItem;
import app.bookingdetail.items.CancelPassengerItem;

// ── Cancel flight ─────────────────────────────────────────────────────────────

public class BookingModifyActivity extends BaseActivity {

    @BindView(R.id.recyclerView)     RecyclerView recyclerView;
    @BindView(R.id.spinner)          ProgressBar  spinner;
    @BindView(R.id.summary_title)    TextView summaryTitle;
    @BindView(R.id.summary_subtitle) TextView summarySubtitle;

    /**
     * Booking reference and surname from the intent; both go into the cancel request, and the
     * reference also fills the reference row.
     */
    public String                  pnr;
    public String                  surname;
    /**
     * Flight details paired by position with modifyResponse.BookingLines: entry i is shown above
     * line i's passengers, so this list needs at least as many entries as there are lines, or
     * flights.get throws.
     */
    public ArrayList<BookingDetailResponse.BookingProductDetail> flights;
    /**
     * Booking lines and their products; products are changed in place when infants are linked, and
     * the first line's currency prices every total.
     */
    public BookingModifyResponse   modifyResponse;

    /**
     * Holds every row in display order; the button row must stay last because updateSummary finds
     * it at count minus one.
     */
    public final ItemAdapter rows    = new ItemAdapter();
    public RowAdapter            adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview_with_bottom_summary);
        ButterKnife.bind(this);
        // Only the subtitle is used, to show the running amount.
        summaryTitle.setVisibility(View.GONE);

        Intent intent = getIntent();
        pnr              = intent.getStringExtra("pnr");
        surname          = intent.getStringExtra("surname");
        // A missing "flights" or "modify" extra leaves the field null, and the row-building loop
        // below then fails.
        flights          = (ArrayList<BookingDetailResponse.BookingProductDetail>) intent.getSerializableExtra("flights");
        modifyResponse   = (BookingModifyResponse) intent.getSerializableExtra("modify");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = RowAdapter.with(rows);
        recyclerView.setAdapter(adapter);

        HeaderRow headerRow = new HeaderRow();
        headerRow.title    = getString(R.string.cancel_your_flight);
        headerRow.subtitle = getString(R.string.please_choose_flight_and_select_the_passengers_you);
        headerRow.enabled = true;
        rows.addItems(headerRow);

        InfoItem infoItem = new InfoItem();
        infoItem.text = getString(R.string.if_the_round_trip_discount_was_applied_to_your_fli);
        infoItem.iconResource = R.drawable.ic_info;
        rows.addItems(infoItem);

        PnrInfoItem pnrItem = new PnrInfoItem();
        pnrItem.pnr = pnr;
        rows.addItems(pnrItem);

        CancelAllItem cancelAllItem = new CancelAllItem();
        cancelAllItem.activity = this;
        rows.addItems(cancelAllItem);

        // Flight cells + passenger rows for each booking line
        int lineIndex = 0;
        // lineIndex is the position in BookingLines; it ties each passenger row back to its line
        // in setProductChecked and updateInfantSelection.
        for (BookingLine line : modifyResponse.BookingLines) {
            BookingDetailResponse.BookingProductDetail flightDetail = flights.get(lineIndex);

            FlightCell flightCell = new FlightCell();
            flightCell.productDetail = flightDetail;
            flightCell.lineId = lineIndex;
            flightCell.modifyActivity = this;
            rows.addItems(flightCell);

            for (BookingProduct e : line.BookingProducts) {

                // reset
                e.InfantPassengerBookingProductId = 0;
                e.InfantPassengerInformation = "";

                // find belongs infant or not for adult passenger
                if (e.TravellerType == 1) { // if traveller type is adult
                    // Only adults (type 1) are linked. findInfant searches this line's products;
                    // on a match the first map entry gives the infant's product id and text, which
                    // updateInfantSelection later uses to tick or untick the pair. Because both
                    // fields were cleared first, an adult with no match keeps id 0 and an empty
                    // subtitle.
                    HashMap<Integer, String> infant = DialogUtils.findInfant(e.PassengerInformation,
                            line.BookingProducts);
                    if(infant != null) { // if infant found
                        // With more than one entry only the first in HashMap iteration is used,
                        // and HashMap order is unspecified.
                        Map.Entry<Integer, String> entry = infant.entrySet().iterator().next();
                        e.InfantPassengerBookingProductId = entry.getKey();
                        e.InfantPassengerInformation = entry.getValue();
                    }
                }

                CancelPassengerItem passengerItem = new CancelPassengerItem();
                passengerItem.listener = this;
                passengerItem.bookingProduct  = e;
                // Stored so setProductChecked can tell apart rows that carry the same product id
                // on different lines.
                passengerItem.lineIndex = lineIndex;
                passengerItem.title = e.PassengerInformation;
                passengerItem.subtitle = e.InfantPassengerInformation;
                rows.addItems(passengerItem);

            }
            lineIndex++;
        }

        // Appended last so updateSummary can reach it by position.
        ButtonRow buttonRow = new ButtonRow();
        buttonRow.title = getString(R.string.Continue_to);
        buttonRow.subtitle = getString(R.string.cancel_flight);
        rows.addItems(buttonRow);

        // Set after all rows are added, so no listener callback can run against a list that is
        // still being built. The enabled button row asks to cancel the ticked passengers.
        adapter.itemClickListener = (view, info, item, position) -> {
            if (item instanceof ButtonRow && ((ButtonRow) item).enabled) {
                confirmCancel();
            }
        };

        // Rows are built synchronously from intent data, so the spinner is hidden as soon as they
        // are in place.
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, not only at creation, so a pending action is handled each time
        // the screen comes back to the front.
        if(DialogUtils.hasPendingAction(this, null)) {
            handlePendingAction();
        }
    }

    @OnClick(R.id.back) public void backTapped() { finish(); }

    // ── Continue button tapped ────────────────────────────────────────────────

    @OnClick(R.id.summary) public void summaryTapped () {
        // Passes raw totals: unlike updateSummary, penalty and sales are sent separately rather
        // than as their difference. E.g. two products with penalties 10 and 20 and sales 80 and 90
        // give penalty 30 and sales 170.
        ArrayList<BookingProduct> selectedProducts = getSelectedProducts();

        // nothing to cancel if no product is selected
        if(selectedProducts.isEmpty()) { return; }

        // get pricing summary
        float totalPenalty = 0;
        float totalSales = 0;
        for (BookingProduct product : selectedProducts) {
            totalPenalty += product.PenaltyAmount;
            totalSales += product.SalesAmount;
        }

        Penalty penalty = new Penalty();
        // Currency comes from the first line only; an empty BookingLines list throws here.
        penalty.currency = modifyResponse.BookingLines.get(0).Currency;
        penalty.penalty = totalPenalty;
        penalty.sales = totalSales;

        // open reservation detail with the penalty summary
        Intent intent = new Intent(this, ReservationDetailActivity.class);
        intent.putExtra("penalty", penalty);
        // The whole flights list is passed, not only the flights with ticked passengers.
        intent.putExtra("flights", flights);
        startActivity(intent);


    }

    // ── Summary ticket ───────────────────────────────────────────────────────

    public void refreshSelection() {
        // Entry point that only redraws the total and the button state.
        updateSummary();
    }

    public void updateSummary() {
        // Rebuilt from the rows each time, so the total cannot drift from what is ticked.
        ArrayList<BookingProduct> products = getSelectedProducts();

        // get pricing summary
        float totalPenalty = 0;
        float totalSales = 0;
        for (BookingProduct product : products) {
            totalPenalty += product.PenaltyAmount;
            totalSales += product.SalesAmount;
        }

        Currency currency = modifyResponse.BookingLines.get(0).Currency;
        // The shown figure is sales minus penalty, stored back into totalPenalty: sales 170 and
        // penalty 30 show the symbol and 140.00. With nothing ticked both are 0 and it shows 0.00.
        // String.format uses the device locale, so the decimal separator can be a comma.
        totalPenalty = totalSales - totalPenalty;
        summarySubtitle.setText(currency.symbol + " " + String.format("%.2f", totalPenalty));

        // enable the continue button only when something is selected
        ItemAdapter itemAdapter = rows;
        // Assumes the final row is the ButtonRow; appending any row after it breaks this cast.
        int buttonRowIndex = itemAdapter.getAdapterItemCount() - 1;
        ButtonRow buttonRow = (ButtonRow) itemAdapter.getAdapterItem(buttonRowIndex);
        buttonRow.enabled = !products.isEmpty();
        // Rows are plain objects, so the adapter has to be told to redraw the changed row.
        adapter.notifyAdapterItemChanged(buttonRowIndex);

    }


    // ── Cancelling ───────────────────────────────────────────────────────────

    /** Asks before cancelling the ticked passengers; confirming sends the cancellation. */
    public void confirmCancel() {
        BottomDialogBuilder builder = new BottomDialogBuilder(this);
        builder.setDialogTheme(3);
        AlertDialogParams params = builder.params;
        params.title = getString(R.string.cancel_flight);
        // The message is the current subtitle text, so it matches the selection only because every
        // tick runs updateSummary.
        params.message = summarySubtitle.getText().toString();
        builder.addButton(getString(R.string.cancel_flight), getResources().getColor(R.color.white),
                getResources().getColor(R.color.cornflowerBlue), (dialog, which) -> new ActionClickListener(this, 0, dialog).onClick(null));
        builder.createDialog();
    }

    /** Sends the cancellation of the ticked passengers; RequestCallback kind 0 takes the answer. */
    public void cancelBooking() {
        if (!DialogUtils.isNetworkAvailable(this)) {
            // Without network a retry dialog is offered with this method as the retry action, and
            // nothing is sent or shown as progress.
            DialogUtils.showRetryDialog(this, null, this::cancelBooking);
            return;
        }
        prepareProgressDialog();
        progressDialog.show();
        CancelBookingRequest request = new CancelBookingRequest();
        request.Parameters = buildParameters();
        request.ModifyType = "Cancel";
        request.Pnr = pnr;
        request.Surname = surname;
        // RxJava runs the request on an io thread and delivers the result on the main thread,
        // where RequestCallback can touch views; where subscribeOn sits in the chain does not
        // change the thread the request starts on.
        BaseActivity.app.getRepository().modifyBooking(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RequestCallback(this, 0));
    }

    /** The products to cancel: those of the ticked passenger rows. */
    public ArrayList<BookingProduct> buildParameters() {
        return getSelectedProducts();
    }

    /** Ticks every passenger of every flight. */
    public void cancelAll() {
        // Skips rows already ticked. Ticking an adult also ticks their infant, so when the loop
        // reaches that infant's row it is already checked and is passed over; every tick refreshes
        // the summary.
        for (int i = 0; i < rows.getAdapterItemCount(); i++) {
            AdapterItem item = rows.getAdapterItem(i);
            if (item instanceof CancelPassengerItem && !((CancelPassengerItem) item).checked) {
                CancelPassengerItem row = (CancelPassengerItem) item;
                setProductChecked(row.lineIndex, row.bookingProduct.BookingProductId, true);
            }
        }
    }

    /** A passenger row was ticked or unticked. */
    public void onPassengerChecked(int lineIndex, BookingProduct product, boolean checked) {
        setProductChecked(lineIndex, product.BookingProductId, checked);
    }

    // ── Passenger selection helpers ───────────────────────────────────────────

    /** Returns the products of the selected passenger rows. */
    public ArrayList<BookingProduct> getSelectedProducts() {
        ArrayList<BookingProduct> selectedProducts = new ArrayList<>();

        // Scans in display order, so products come out grouped by line in the order onCreate added
        // them.
        for (Object o: rows.getAdapterItems()) {
            if(o instanceof CancelPassengerItem) {
                CancelPassengerItem sr = ((CancelPassengerItem) o);
                if(sr.checked)
                    selectedProducts.add(sr.bookingProduct);
            }
        }

        return selectedProducts;
    }

    /** Switch select/unselect product and update UI */
    public void setProductChecked(int lineIndex, int bookingProductId, boolean checked) {
        // Finds the first row with this line and product id, stores the state, redraws that one
        // row, then applies the adult-infant link. It returns at the first match; with no match
        // nothing changes and the summary is not refreshed.
        for (int i = 0; i < rows.getAdapterItemCount(); i++) {
            AdapterItem item = rows.getAdapterItem(i);
            if (item instanceof CancelPassengerItem) {
                CancelPassengerItem row = (CancelPassengerItem) item;
                if (row.lineIndex == lineIndex
                        && row.bookingProduct.BookingProductId == bookingProductId) {
                    row.checked = checked;
                    // The new checked state is passed as the change payload.
                    adapter.notifyAdapterItemRangeChanged(i, 1, checked);

                    // update the linked adult/infant selection
                    updateInfantSelection(lineIndex, row.bookingProduct, checked);

                    return;
                }
            }
        }
    }

    /** An adult and the infant travelling with them are selected together. */
    public void updateInfantSelection(int lineIndex, BookingProduct product, boolean checked) {

        // if traveller type is adult and it was selected
        if (product.TravellerType == 1 && checked) {

            // select the adult's infant product
            for (BookingProduct sr : modifyResponse.BookingLines.get(lineIndex).BookingProducts) {
                // Ticking an adult ticks the product whose id equals the adult's stored infant id.
                // That call re-enters here with a type 3 product and checked true, which matches
                // neither branch, so the chain stops after one step.
                if (product.InfantPassengerBookingProductId == sr.BookingProductId) {
                    setProductChecked(lineIndex, sr.BookingProductId, checked);
                    break;
                }
            }
        }

        // if traveller type is infant and it was unselected
        if(product.TravellerType == 3 && !checked) {

            // find the infant's adult product and unselect it
            for(BookingProduct adultRow : modifyResponse.BookingLines.get(lineIndex).BookingProducts) {
                // Unticking an infant (type 3) unticks the adult whose infant id points to it;
                // that adult's call is type 1 but unchecked, so it stops too. Unticking an adult
                // or ticking an infant changes only that row.
                if(product.BookingProductId == adultRow.InfantPassengerBookingProductId) {
                    setProductChecked(lineIndex, adultRow.BookingProductId, checked);
                    break;
                }
            }
        }

        // Runs at each level of the recursion, so a linked pair refreshes the summary twice; the
        // outer run sees both rows updated.
        updateSummary();
    }

}
