/*
 * Shows the result screen after a booking, an add-on purchase, a check-in purchase, a flight
 * change, a name change, a cancellation or a deposit payment. The title and subtitle are chosen
 * from boolean Intent extras. onCreate reads the extras, hides the detail sections and fetches
 * booking details on an I/O thread, handing the result to BookingResultConsumer on the main
 * thread. It also logs analytics events that depend on the same flags and on the shared search
 * state held by App. The busy flag, set in onCreate, makes the close button and back press do
 * nothing while it is true. The ticket-details and summary buttons request booking HTML through
 * loadBookingHtml, and the manage button passes the PNR and surname to BookingDetailActivity.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.booking.BookingBalance;
import com.jalmevel.corendonairlines.model.booking.BookingHtmlRequest;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderProduct;

import java.util.ArrayList;

import base.BaseActivity;
import app.base.BaseActivity2;
import app.handlers.RequestCallback;
import app.search.FlightSearchState;
import app.support.AnalyticsEvents;
import events.BookingResultEvent;
import org.greenrobot.eventbus.EventBus;
import app.util.DialogUtils;
import tracking.InsiderHelper;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class BookingResultActivity extends BaseActivity2 {

    @BindView(R.id.pnr)
    TextView pnrNo;
    @BindView(R.id.success_title)
    TextView successTitle;
    @BindView(R.id.success_subtitle)
    TextView successSubtitle;
    @BindView(R.id.ll_tickets)
    LinearLayout llTickets;
    @BindView(R.id.close)
    Button close;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.manage)
    LinearLayout llManage;
    @BindView(R.id.buttons)
    LinearLayout llButtons;
    @BindView(R.id.info)
    ConstraintLayout infoLayout;
    @BindView(R.id.deposit_info)
    ConstraintLayout depositInfo;
    @BindView(R.id.passenger_header)
    ConstraintLayout passengerHeader;
    @BindView(R.id.ll_passengers)
    LinearLayout llPassengers;
    // Set to true at the start of onCreate; while it stays true, close() and onBackPressed()
    // return without leaving the screen.
    public boolean busy;
    public String bookingPnr;
    // The empty default is replaced in onCreate by getStringExtra, which returns null when the
    // extra is absent.
    public String surname = "";
    public boolean ssrOnly = false;
    public boolean fromCheckIn = false;
    public boolean cancelled = false;
    public boolean modifyFlight = false;
    public boolean nameChanged = false;
    public boolean depositSelected = false;
    // Null unless the caller passed a balance; a null value is one of the conditions for
    // first-booking purchase tracking.
    public BookingBalance bookingBalance;

    // When opened from check-in, posts a BookingResultEvent on the default EventBus before
    // finishing, so any subscriber to that event learns that this screen closed.
    @OnClick(R.id.close)
    public void close() {
        if (busy) {
            return;
        }
        if (fromCheckIn) {
            EventBus.getDefault().post(new BookingResultEvent());
        }
        finish();
    }

    // Opens BookingDetailActivity for the same PNR and surname with checkBalance set to true, then
    // finishes, so going back from the detail screen does not return here.
    @OnClick(R.id.manage_booking)
    public void manageTapped() {
        Intent intent = new Intent(this, BookingDetailActivity.class);
        intent.putExtra("pnr", bookingPnr);
        intent.putExtra("surname", surname);
        intent.putExtra("checkBalance", true);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.ticket_details)
    public void ticketDetailsTapped() {
        // Passes priceType 0 and type 4 unchanged into the BookingHtmlRequest.
        loadBookingHtml(0, 4);
    }

    @OnClick(R.id.summary)
    public void summaryTapped() {
        // Passes priceType 2 and type 1 unchanged into the BookingHtmlRequest.
        loadBookingHtml(2, 1);
    }

    @Override
    public final void onBackPressed() {
        if (busy) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_result);

        ButterKnife.bind(this);
        // Set before any other work, so close and back are ignored from the first moment the
        // screen is shown.
        busy = true;

        Intent intent = getIntent();
        bookingPnr = intent.getStringExtra("pnr");
        // A missing extra yields null here, and a null PNR or surname leads to the error alert
        // below instead of the detail request.
        surname = intent.getStringExtra("surname");
        ssrOnly = intent.getBooleanExtra("ssrOnly", false);
        fromCheckIn = intent.getBooleanExtra("fromCheckIn", false);
        cancelled = intent.getBooleanExtra("cancel", false);
        modifyFlight = intent.getBooleanExtra("modifyFlight", false);
        nameChanged = intent.getBooleanExtra("nameChange", false);
        depositSelected = intent.getBooleanExtra("depositPaymentSelected", false);
        // getSerializableExtra returns null when no balance was passed.
        bookingBalance = (BookingBalance) intent.getSerializableExtra("bookingBalance");

        // Hides every detail section, removes leftover passenger rows and blanks the PNR, so the
        // screen starts empty whatever the layout defaults are.
        llManage.setVisibility(View.GONE);
        llButtons.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        depositInfo.setVisibility(View.GONE);
        passengerHeader.setVisibility(View.GONE);
        llPassengers.setVisibility(View.GONE);
        llPassengers.removeAllViews();
        pnrNo.setText("");

        // Texts are chosen in two passes. This block picks by modifyFlight, then nameChanged, then
        // a default confirmation title, and the next block overwrites them for ssrOnly, cancelled
        // or depositSelected. For example, with modifyFlight and cancelled both true, the
        // cancellation title and subtitle are shown. The default branch sets only the title and
        // leaves the subtitle as the layout defines it.
        if (modifyFlight) {
            successTitle.setText(Html.fromHtml(
                    getString(R.string.Your_flight_has_been_changed),
                    Html.FROM_HTML_MODE_LEGACY));
            successSubtitle.setText(getString(R.string.This_flight_has_been_changed_for_the_following_passengers_Weve_just_sent_the_flight_change_details_to_your_inbox));
        } else if (nameChanged) {
            successTitle.setText(Html.fromHtml(
                    getString(R.string.Name_change_has_been_made_with_success),
                    Html.FROM_HTML_MODE_LEGACY));
            successSubtitle.setText(getString(R.string.You_have_completed_the_process_of_making_changes_on_the_names_you_choose_Please_take_a_look_at_your_new_booking_details_below));
        } else {
            successTitle.setText(Html.fromHtml(
                    getString(R.string.Your_flight_booking_is_now_confirmed),
                    Html.FROM_HTML_MODE_LEGACY));
        }
        // ssrOnly is tested first, so it wins over cancelled and depositSelected when several
        // flags are set.
        if (ssrOnly) {
            successTitle.setText(getString(R.string.Pnr_successfully_completed));
            successSubtitle.setText(getString(R.string.Weve_just_sent_the_booking_details_to_your_inbox));
        } else if (cancelled) {
            successTitle.setText(Html.fromHtml(
                    getString(R.string.Your_flight_has_been_cancelled),
                    Html.FROM_HTML_MODE_LEGACY));
            successSubtitle.setText(getString(R.string.This_flight_has_been_chancelled_for_the_following_passengers_Weve_just_sent_the_flight_cancellation_details_to_your_inbox));
        } else if (depositSelected) {
            successTitle.setText(Html.fromHtml(
                    getString(R.string.You_took_advantage_of_the_deposit_option),
                    Html.FROM_HTML_MODE_LEGACY));
            successSubtitle.setText(String.format(getString(R.string.Deposit_payment_success_subtitle), "", ""));
        }

        // Clears ticket rows so they do not pile up before the booking detail result arrives.
        llTickets.removeAllViews();

        App app = BaseActivity.app;
        if (bookingPnr != null && surname != null) {
            pnrNo.setText(bookingPnr);
            // The request runs on the I/O scheduler and results come back on the main thread, so
            // the consumers can update views. The two BookingResultConsumer instances, tagged 0
            // and 1, are the value handler and the error handler of the two-argument subscribe.
            app.getRepository().getBookingDetail(bookingPnr, surname)
                    .observeOn(MainThreadScheduler.get())
                    .subscribeOn(IoScheduler.INSTANCE)
                    .subscribe(
                            new BookingResultConsumer(this, 0), new BookingResultConsumer(this, 1)
                    );
        } else {
            // Shown when the PNR or the surname is null; no request is made in that case.
            DialogUtils.showAlert(this,
                    getString(R.string.Error),
                    getString(R.string.Something_went_wrong_Please_try_again_));
        }

        // ssrOnly takes precedence: when ssrOnly and fromCheckIn are both set, only the
        // additional-services event is logged and the close button keeps its label. Both branches
        // read BasketKey from the shared ancillary basket, so that basket must be set.
        if (ssrOnly) {
            Bundle basketBundle = AnalyticsEvents.basketBundle(bookingPnr,
                    app.sharedState.ancillaryBasket.BasketKey,
                    app.sharedState.totalPrice);
            AnalyticsEvents.app.logEvent("additional_services_purchase", basketBundle);
        } else if (fromCheckIn) {
            close.setText(getString(R.string.Continue_to_check_in));
            Bundle basketBundle = AnalyticsEvents.basketBundle(bookingPnr,
                    app.sharedState.ancillaryBasket.BasketKey,
                    app.sharedState.totalPrice);
            AnalyticsEvents.app.logEvent("checkin_purchase", basketBundle);
            // This second check-in event carries only the PNR and the basket key, not the price.
            Bundle checkinBundle = new Bundle();
            checkinBundle.putString("flight_pnr", bookingPnr);
            checkinBundle.putString("basket_key", app.sharedState.ancillaryBasket.BasketKey);
            AnalyticsEvents.app.logEvent("checkin_success", checkinBundle);
        }

        // Purchase tracking runs only for a new booking. The outer test excludes flight changes,
        // check-in, add-ons, cancellations and a null or empty PNR. The inner test also excludes
        // an existing balance, a deposit payment and a name change.
        if (!modifyFlight && !fromCheckIn && !ssrOnly && !cancelled && bookingPnr != null && !bookingPnr.isEmpty()) {
            if (bookingBalance == null && !depositSelected && !nameChanged) {
                // First booking - send to analytics
                App analyticsApp = AnalyticsEvents.app;
                // Analytics and Adjust events need the stored search response to find the chosen
                // flights; without it they are skipped, while the Insider step below makes its own
                // null check.
                if (analyticsApp.sharedState.searchResponse != null) {
                    Bundle purchaseBundle = new Bundle();
                    purchaseBundle.putString("transaction_id", bookingPnr);
                    purchaseBundle.putString("currency", analyticsApp.currency.code);
                    FlightSearchState state = analyticsApp.sharedState;
                    purchaseBundle.putDouble("price", state.totalPrice);
                    purchaseBundle.putDouble("tax", state.totalTax);
                    purchaseBundle.putString("payment_type", state.currencyCode);
                    purchaseBundle.putString("flight_type", state.getFlightType());
                    purchaseBundle.putString("basket_key", state.ancillaryBasket.BasketKey);
                    // Item 0 is the outbound route at selectedOutboundIndex with its entry at
                    // selectedMultiIndex. For tripType 2 or 3, item 1 comes from flights index 1,
                    // so that list must have a second entry in those trip types.
                    ArrayList items = new ArrayList<>();
                    FlightRouteKeyValue outbound = state.searchResponse.flights.get(0).value.get(state.selectedOutboundIndex);
                    items.add(AnalyticsEvents.itemBundle(0, outbound.value.get(state.selectedMultiIndex), outbound));
                    int tripType = state.tripType;
                    if (tripType == 2 || tripType == 3) {
                        FlightRouteKeyValue inbound = state.searchResponse.flights.get(1).value.get(state.selectedReturnIndex);
                        items.add(AnalyticsEvents.flightItemBundle(1, inbound.value.get(state.selectedFareIndex), inbound));
                    }
                    purchaseBundle.putParcelableArrayList("items", items);
                    analyticsApp.logEvent("purchase", purchaseBundle);
                    // Revenue is the shared totalPrice, tagged with the App currency code rather
                    // than the state's currencyCode.
                    float revenue = state.totalPrice;
                    String currencyCode = analyticsApp.currency.code;
                    AdjustEvent adjustEvent = new AdjustEvent("ADJUST_PURCHASE_EVENT_TOKEN");
                    adjustEvent.setRevenue(revenue, currencyCode);
                    Adjust.trackEvent(adjustEvent);
                }
                App appLocal = App.getInstance();
                // Joins PNR and surname with an underscore; for example, PNR "ABC123" and surname
                // "Smith" give "ABC123_Smith".
                String insiderPid = bookingPnr + "_" + surname;
                FlightSearchResponse response = appLocal.sharedState.searchResponse;
                if (response != null) {
                    // Only the outbound flight is reported, using selectedMultiIndex just as in
                    // analytics item 0.
                    FlightRouteKeyValue flightKeyValue = response.flights.get(0).value.get(appLocal.sharedState.selectedOutboundIndex);
                    InsiderProduct insiderProduct = InsiderHelper.createProduct(appLocal, flightKeyValue, appLocal.sharedState.selectedMultiIndex);
                    Insider.Instance.itemPurchased(insiderPid, insiderProduct);
                }
            }
        }
    }

    // Shows the base class's progress dialog, then requests booking HTML for this PNR and surname
    // with relationId fixed at 0. The response reaches RequestCallback, tagged 1, on the main
    // thread.
    public final void loadBookingHtml(int priceType, int type) {
        prepareProgressDialog();
        progressDialog.show();

        BookingHtmlRequest request = new BookingHtmlRequest();
        request.priceType = priceType;
        request.type = type;
        request.pnr = bookingPnr;
        request.relationId = 0;
        request.surname = surname;
        BaseActivity.app.getRepository().getBookingHtml(request)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.INSTANCE)
                .subscribe(new RequestCallback(this, 1));
    }
}
