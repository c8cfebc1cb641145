/*
 * Shows a booking looked up by the pnr and surname passed in the intent, as a list of rows built
 * by buildItems. Each request goes through the app repository on the io scheduler, with results
 * delivered on the main thread. Each is handled by BookingDetailCallback instances whose number
 * picks success or error: 0 and 1 for the booking detail, 2 and 3 for check-in by PNR, and 10 and
 * 11 for booking HTML. buildItems reads bookingDetail, balance, checkInFlights and the booking
 * flags, so these must be set before it runs. The event bus closes the screen when a booking
 * finishes and reloads it when one changes.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import adapter.RowAdapter;

import adapter.ItemAdapter;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;



import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.bookingdetail.cells.ButtonsCell;
import app.bookingdetail.cells.FlightCell;
import app.bookingdetail.cells.PaidDepositInfoCell;
import app.bookingdetail.cells.PayRemainingCell;
import app.bookingdetail.cells.PnrCell;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketWithPnrRequest;
import com.jalmevel.corendonairlines.model.booking.BookingBalance;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.booking.BookingHtmlRequest;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingModifyResponse;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;

import alert.AlertDialogParams;

import dialogbuilder.BottomDialogBuilder;

import app.handlers.DialogClickListener;

import events.BookingChangedEvent;
import events.BookingFinishedEvent;

import utils.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;



import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.cells.HeaderRow;
import rows.InfoItem;

import utils.DimensionUtils;

public class BookingDetailActivity extends BaseActivity {

    /**
     * Holds every request observer so onDestroy can cancel them together; it is null after
     * onDestroy.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    public boolean canManageBooking;
    public String pnr;
    public String surname;
    public boolean canModifyBooking;
    public boolean hasOpenTicket;
    /**
     * Row source for the list; buildItems appends to it.
     */
    public final ItemAdapter itemAdapter = new ItemAdapter();
    /**
     * Read by buildItems and getProductDetails, so it must be non-null before either is called.
     */
    public BookingDetailResponse bookingDetail;
    public BookingModifyResponse bookingModifyResponse;
    public boolean checkInAvailable;
    /**
     * Flights returned by check-in with PNR; buildItems matches flight rows against them by route.
     */
    public final ArrayList<CheckInWithPnrResponse.CheckInFlight> checkInFlights = new ArrayList<>();
    /**
     * A non-null value means an open balance: buildItems then shows the pay-remaining and deposit
     * rows instead of the buttons row.
     */
    public BookingBalance balance;
    public boolean checkBalance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview);
        ButterKnife.bind(this);

        // Registered before the first load so change and finish events arrive from the start; it
        // is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        pnr = intent.getStringExtra("pnr");
        surname = intent.getStringExtra("surname");
        checkBalance = intent.getBooleanExtra("checkBalance", false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // RowAdapter wraps itemAdapter, so the rows added to itemAdapter are what the list shows.
        RowAdapter adapter = RowAdapter.with(itemAdapter);
        recyclerView.setAdapter(adapter);

        loadBookingDetails();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so their callbacks no longer run against a destroyed
        // screen.
        subscriptions.dispose();
        subscriptions = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the app's current currency code through setCurrencyCode each time the screen
        // returns to the front.
        app.setCurrencyCode(app.currencyCode);
    }

    public final void loadBookingDetails() {
        // With no network the request is not sent; the retry dialog calls this same method again,
        // so the check repeats on each retry.
        if (!DialogUtils.isNetworkAvailable(this)) {
            DialogUtils.showRetryDialog(
                    this,
                    null,
                    this::loadBookingDetails);
            return;
        }

        spinner.setVisibility(View.VISIBLE);
        Observable source = app.getRepository().getBookingDetail(pnr, surname)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        BookingDetailCallback onSuccess = new BookingDetailCallback(this, 0);
        BookingDetailCallback onError = new BookingDetailCallback(this, 1);
        Action onComplete = Functions.EMPTY_ACTION;
        // The observer has an empty completion action and an empty subscribe hook, so only the
        // success and error callbacks do work; it is added to subscriptions so onDestroy disposes
        // it.
        LambdaObserver observer = new LambdaObserver(onSuccess, onError, onComplete, Functions.emptyConsumer());
        source.subscribe(observer);
        subscriptions.add(observer);
    }

    public final void createBasketWithPnr() {
        spinner.setVisibility(View.VISIBLE);

        // The request is built from pnr and surname by the helper in the util package, not by the
        // utils one imported above.
        AncillaryCreateBasketWithPnrRequest req = util.DialogUtils.createAncillaryRequest(pnr, surname);
        Observable source = app.getRepository().checkInByPnr(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        BookingDetailCallback onSuccess = new BookingDetailCallback(this, 2);
        BookingDetailCallback onError = new BookingDetailCallback(this, 3);
        Action onComplete = Functions.EMPTY_ACTION;
        LambdaObserver observer = new LambdaObserver(onSuccess, onError, onComplete, Functions.emptyConsumer());
        source.subscribe(observer);
        subscriptions.add(observer);
    }

    /**
     * Returns the same list as getProductDetails.
     */
    public final ArrayList<BookingDetailResponse.BookingProductDetail> getFlights() {
        return getProductDetails();
    }

    /**
     * Collects in order the details of every product with reservationType 2, the same products
     * buildItems turns into flight rows. For products of types 2, 1 and 2 with 2, 1 and 1 details,
     * it returns 3 details. It returns an empty list when no product has type 2.
     */
    public final ArrayList<BookingDetailResponse.BookingProductDetail> getProductDetails() {
        ArrayList<BookingDetailResponse.BookingProductDetail> details = new ArrayList<>();
        for (BookingDetailResponse.BookingProduct bookingProduct : bookingDetail.bookingProducts) {
            if (bookingProduct.reservationType == 2) {
                for (BookingDetailResponse.BookingProductDetail detail : bookingProduct.bookingProductDetails) {
                    details.add(detail);
                }
            }
        }
        return details;
    }

    public final void openSection(int priceType, int type) {
        loadBookingHtml(priceType, type);
    }

    public final void loadBookingHtml(final int priceType, final int type) {
        prepareProgressDialog();
        // The progress dialog is prepared and shown before the request; relationId is always sent
        // as 0.
        progressDialog.show();

        BookingHtmlRequest req = new BookingHtmlRequest();
        req.priceType = priceType;
        req.type = type;
        req.pnr = pnr;
        req.relationId = 0;
        req.surname = surname;

        Observable source = app.getRepository().getBookingHtml(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        BookingDetailCallback onSuccess = new BookingDetailCallback(this, 10);
        BookingDetailCallback onError = new BookingDetailCallback(this, 11);
        Action onComplete = Functions.EMPTY_ACTION;
        LambdaObserver observer = new LambdaObserver(onSuccess, onError, onComplete, Functions.emptyConsumer());
        source.subscribe(observer);
        subscriptions.add(observer);
    }

    /**
     * Hides the spinner and builds a non-cancelable bottom dialog with a single Close button,
     * handled by DialogClickListener with code 0.
     */
    public final void showBookingNotFoundError() {
        spinner.setVisibility(View.GONE);
        String title = getString(R.string.Error);
        String desc = getString(R.string.sorry_we_couldnt_find_your_booking_details_please_);
        BottomDialogBuilder builder = new BottomDialogBuilder(this);
        builder.setDialogTheme(3);
        builder.setCancelable(false);
        AlertDialogParams params = builder.params;
        params.title = title;
        params.message = desc;
        builder.setDimAmount(DimensionUtils.dpToPx(this, 12));
        builder.addButton(getString(R.string.Close), getResources().getColor(R.color.white),
                getResources().getColor(R.color.cornflowerBlue), new DialogClickListener(0, this));
        builder.createDialog();
    }

    @OnClick(R.id.back)
    public void backTapped() {
        // Wired to the back view's clicks by BookingDetailActivity_ViewBinding.
        finish();
    }

    /**
     * Appends rows in this order: header, PNR, then the buttons row when there is no balance or
     * the pay-remaining row otherwise, then the open-ticket note, one flight row per detail of
     * each reservationType 2 product, and the deposit row when a balance exists. It adds to
     * itemAdapter without clearing it first.
     */
    public final void buildItems() {
        for (BookingDetailResponse.BookingProduct bookingProduct : bookingDetail.bookingProducts) {
            if (bookingProduct.reservationType == 2) {
                // Sorts each flight product's details in place by beginDate, earliest first, so
                // both the flight rows and later getProductDetails calls see them in time order.
                Collections.sort(bookingProduct.bookingProductDetails, (a, b) -> a.beginDate.compareTo(b.beginDate));
            }
        }

        HeaderRow header = new HeaderRow();
        header.title = getString(R.string.manage_your_booking);
        header.subtitle = null;
        header.enabled = true;
        itemAdapter.add(header);

        PnrCell pnrCell = new PnrCell();
        pnrCell.pnrText = bookingDetail.pnr;
        pnrCell.activity = this;
        // The user's own booking shows every document; otherwise the invoice needs management
        // rights.
        pnrCell.canCancel = checkInAvailable;
        pnrCell.canManage = canManageBooking;
        // Quota status 4 marks a quota booking, which shows no documents.
        pnrCell.canChangeName = bookingDetail.bookingQuotaStatus == 4;
        // An open balance hides the documents until it is paid.
        pnrCell.canViewDetails = balance != null;
        // A cancelled booking shows "(Cancelled)" after its PNR.
        pnrCell.canPay = "cancelled".equalsIgnoreCase(bookingDetail.bookingStatus);
        itemAdapter.add(pnrCell);

        if (balance == null) {
            ButtonsCell buttonsCell = new ButtonsCell();
            buttonsCell.activity = this;
            // An open ticket takes no services or name change; a flight that has begun dims every
            // action; cancel shows only for the user's own or manageable booking.
            buttonsCell.canModify = hasOpenTicket;
            buttonsCell.canChangeName = !canModifyBooking;
            buttonsCell.canChangeFlight = checkInAvailable;
            buttonsCell.canAddServices = canManageBooking;
            itemAdapter.add(buttonsCell);
        } else {
            PayRemainingCell payRemainingCell = new PayRemainingCell();
            payRemainingCell.remainingText = bookingDetail.DepositDate;
            payRemainingCell.activity = this;
            itemAdapter.add(payRemainingCell);
        }
        if (hasOpenTicket) {
            InfoItem infoItem = new InfoItem();
            infoItem.text = getString(R.string.Open_ticket_description);
            infoItem.iconResource = R.drawable.ic_info;
            itemAdapter.add(infoItem);
        }
        for (BookingDetailResponse.BookingProduct bookingProduct : bookingDetail.bookingProducts) {
            if (bookingProduct.reservationType == 2) {
                for (BookingDetailResponse.BookingProductDetail detail : bookingProduct.bookingProductDetails) {
                    FlightCell flightCell = new FlightCell();
                    flightCell.activity = this;
                    flightCell.productDetail = detail;
                    // Every flight row carries the open-ticket flag.
                    flightCell.checked = hasOpenTicket;
                    // Flight rows are marked only when check-in is available; otherwise selected
                    // keeps its default.
                    if (checkInAvailable) {
                        // Marks the flight when a check-in flight with the same route exists.
                        for (CheckInWithPnrResponse.CheckInFlight f : checkInFlights) {
                            // Airport codes are compared ignoring case, and the first matching
                            // check-in flight ends the search.
                            if (f.DepartureAirportCode.equalsIgnoreCase(detail.departure.code) && f.ArriveAirportCode.equalsIgnoreCase(detail.arrival.code)) {
                                flightCell.selected = true;
                                break;
                            }
                        }
                    }
                    itemAdapter.add(flightCell);
                }
            }
        }
        if (balance != null) {
            PaidDepositInfoCell cell = new PaidDepositInfoCell();
            cell.depositAmount = 0;
            // depositAmount is the number of travellers on the booking; the amount paid is in
            // depositPercent.
            cell.depositAmount = bookingDetail.bookingTravellers.size();
            // DepositAmount and the currency symbol come straight from the booking detail.
            cell.depositPercent = bookingDetail.DepositAmount;
            cell.depositText = bookingDetail.currency.symbol;
            itemAdapter.add(cell);
        }

        // The spinner is hidden only after every row has been added.
        spinner.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingFinishedEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingChangedEvent event) {
        // Delivered on the main thread, so the list's current views can be cleared here before the
        // booking is fetched again.
        recyclerView.removeAllViews();
        recyclerView.removeAllViewsInLayout();
        loadBookingDetails();
    }
}
