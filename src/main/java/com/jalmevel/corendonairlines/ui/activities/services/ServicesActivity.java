/*
 * Shows the list of extra services for a booking basket and sends the basket and
 * payment-preparation requests behind it. onCreate reads the basket key, PNR, surname and contact
 * from the Intent. It then either creates a basket from the PNR (ssrOnly) or loads the ancillary
 * basket for the existing key and logs a begin_checkout analytics event. Once shared state holds
 * an ancillary basket, onResume rebuilds the rows with populateServices and then updateItemStates,
 * which must come second because it indexes the rows populateServices loads. onBasketDetailLoaded
 * applies a basket detail to the summary and, on a non-periodic call, removes a voucher or submits
 * the finance request.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.ServiceType;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketRequest;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketWithPnrRequest;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.model.basket.Attention;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.booking.FinanceRequest;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.model.voucher.VoucherRemove;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AncillaryFilterPredicate;
import com.jalmevel.corendonairlines.ui.activities.searchflight.ReservationDetailActivity;
import com.jalmevel.corendonairlines.ui.cells.MultiTypeCell;
import com.jalmevel.corendonairlines.ui.cells.srv.ServiceCell;
import com.jalmevel.corendonairlines.ui.cells.srv.TextCell;
import com.jaychang.srv.SimpleRecyclerView;

import app.support.AnalyticsEvents;
import base.BaseActivity;
import calendar.CalendarScrollListener;
import utils.DimensionUtils;
import consumers.ActivityConsumer;
import events.BookingFinishedEvent;
import events.ContactInfoEvent;
import app.handlers.ResultDispatcher;
import app.handlers.ValueExtractor;
import headers.HeaderCell;
import com.jaychang.srv.SimpleCell;
import com.google.gson.Gson;
import app.search.FlightSearchState;
import app.search.SearchFilterPredicate;
import app.util.DialogUtils;
import app.state.RefreshEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class ServicesActivity extends BaseActivity {

    // The bound views below stay null until ButterKnife.bind runs in onCreate, so no code may
    // touch them before that call.
    @BindView(R.id.recyclerView)
     SimpleRecyclerView recyclerView;
    @BindView(R.id.navigation_title)
     TextView navigationTitle;
    @BindView(R.id.summary_title)
     TextView summaryTitle;
    @BindView(R.id.summary_subtitle)
     TextView summarySubtitle;
    @BindView(R.id.spinner)
     ProgressBar spinner;

    public static final int DEFAULT_CODE = 0;

    // Basket total shown in the summary; seeded from the "total" extra (0 when absent) and
    // overwritten from each basket detail in onBasketDetailLoaded and submitFinanceRequest.
    public float totalPrice;
    // From the "casab" extra; when true, populateServices reads R.raw.no_services instead of
    // R.raw.services and gives the header an explanatory description.
    public boolean casab;

    // Replaced in onCreate by the "basket_key" extra, which is null when the caller omits it, so
    // every use below checks for both null and empty.
    public String basketKey = "";
    // ssrOnly makes onCreate build the basket from pnr and surname and keeps the ticket safe row
    // out; fromCheckIn only affects the final button's labels.
    public boolean ssrOnly = false, fromCheckIn = false;
    public boolean flag;
    public String pnr, surname;

    // Rows in display order; updateItemStates maps indexes 0 to 3 to seat, baggage, meal and
    // special service sale, so the JSON resource must keep that order.
    public final ArrayList<SimpleItem> items = new ArrayList<>();

    // First matching attention from shared state; type 0 is shown as a dialog in onCreate, type 1
    // goes into the list header in populateServices.
    public Attention attention;
    public ContactInformation contactInformation;
    // Sent to SBMListActivity with each opened service; while it is empty, updateItemStates adds
    // no ticket safe row.
    public final HashMap ticketSafeKeys = new HashMap<>();
    public final HashMap cache = new HashMap<>();

    // Second entry point with the same arguments; it passes them straight on to
    // onBasketDetailLoaded.
    public static void updateBasket(ServicesActivity activity, boolean isPeriodic, BasketDetail detail) {
        onBasketDetailLoaded(activity, isPeriodic, detail);
    }

    // Static and given the activity explicitly. In ssrOnly mode the basket products are filtered,
    // flattened and filtered again, and the first match, if any, goes to an ActivityConsumer. The
    // total is then stored and shown in every case. A periodic call stops there; otherwise a
    // basket without a voucher goes straight to submitFinanceRequest, while one with a voucher
    // first has that voucher removed, and the outcome is handled by CalendarScrollListener or, on
    // error, ServicesCallback.
    public static void onBasketDetailLoaded(ServicesActivity activity, boolean isPeriodic, BasketDetail detail) {
        if (activity.ssrOnly) {
            detail.BasketProducts.stream().filter(new AncillaryFilterPredicate(10))
                    .flatMap(new ValueExtractor(10)).filter(new AncillaryFilterPredicate(11))
                    .findFirst().ifPresent(new ActivityConsumer(3, activity));
        }
        // The field and a local are assigned in one step so the subtitle shows exactly the stored
        // total.
        float price = activity.totalPrice = detail.TotalPrice;
        activity.summarySubtitle.setText(DialogUtils.formatPrice(app.currency.symbol, price));
        if (!isPeriodic) {
            if (detail.VoucherBasket == null) {
                activity.submitFinanceRequest(detail);
            } else {
                VoucherRemove remove = new VoucherRemove();
                remove.BasketKey = detail.BasketKey;
                remove.VoucherCode = detail.VoucherBasket.VoucherCode;
                // subscribeOn runs the request on the io scheduler and observeOn delivers both
                // callbacks on the main thread, so they may touch views.
                app.getRepository().removeVoucher(remove)
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new CalendarScrollListener(activity, 10, detail),
                                new ServicesCallback(activity, 12));
            }
        }
    }

    @OnClick(R.id.back)
    public void close() {
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services);
        // Must run before any setText below because the bound fields are null until this call.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ssrOnly = intent.getBooleanExtra("ssrOnly", false);
        fromCheckIn = intent.getBooleanExtra("fromCheckIn", false);
        basketKey = intent.getStringExtra("basket_key");
        surname = intent.getStringExtra("surname");
        pnr = intent.getStringExtra("pnr");
        contactInformation = (ContactInformation) intent.getSerializableExtra("contact");
        navigationTitle.setText(getString(R.string.Service));
        spinner.setVisibility(View.GONE);
        summaryTitle.setText("");
        navigationTitle.setText(R.string.Service);
        // Paired with the unregister in onDestroy; without it EventBus would keep delivering
        // BookingFinishedEvent and ContactInfoEvent to a destroyed activity.
        EventBus.getDefault().register(this);
        totalPrice = getIntent().getFloatExtra("total", 0);
        casab = getIntent().getBooleanExtra("casab", false);

        // Stays null when the shared list is null or no attention passes the predicate.
        Collection attentions = app.sharedState.attentions;
        if (attentions != null) {
            attention = (Attention) attentions.stream()
                    .filter(new AncillaryFilterPredicate(7))
                    .findFirst()
                    .orElse(null);
        }
        if (attention != null && attention.AttentionType == 0) {
            DialogUtils.showAttentionDialog(this, attention);
        }

        // PNR flow: there is no basket yet, so a placeholder contact holding only the title "Mr"
        // is made and a basket is requested from pnr and surname, with the progress dialog and the
        // inline spinner shown while it runs.
        if (ssrOnly) {
            contactInformation = new ContactInformation();
            contactInformation.title = "Mr";
            prepareProgressDialog();
            progressDialog.show();
            spinner.setVisibility(View.VISIBLE);
            AncillaryCreateBasketWithPnrRequest request = DialogUtils.createBasketWithPnrRequest(pnr, surname);
            app.getRepository().createBasketWithPnr(request)
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new ServicesCallback(this, 6),
                            new ServicesCallback(this, 7));
        } else {
            // Booking flow: the basket already exists under basketKey, so the route text and total
            // are shown at once.
            final String fromTo = getIntent().getStringExtra("fromTo");
            summaryTitle.setText(fromTo);
            summarySubtitle.
                    setText(app.currency.symbol + String.format("%.2f", totalPrice));
            createBasket();
            String key = basketKey;
            float price = totalPrice;
            App analyticsApp = AnalyticsEvents.app;
            // begin_checkout is logged only when a flight search response is in shared state; the
            // outbound item is taken from flights[0] at the selected outbound and multi indexes.
            if (analyticsApp.sharedState.searchResponse != null) {
                Bundle params = new Bundle();
                params.putString("currency", analyticsApp.currency.code);
                params.putDouble("price", price);
                FlightSearchState state = analyticsApp.sharedState;
                params.putString("flight_type", state.getFlightType());
                params.putString("basket_key", key);
                ArrayList checkoutItems = new ArrayList<>();
                FlightRouteKeyValue departure =
                        state.searchResponse.flights.get(0).value.get(state.selectedOutboundIndex);
                checkoutItems.add(AnalyticsEvents.createItem(0,
                        departure.value.get(state.selectedMultiIndex), departure));
                int tripType = state.tripType;
                // Trip types 2 and 3 also add a return item from flights[1] at the selected return
                // and fare indexes; any other trip type logs only the outbound item.
                if (tripType == 2 || tripType == 3) {
                    FlightRouteKeyValue returning =
                            state.searchResponse.flights.get(1).value.get(state.selectedReturnIndex);
                    checkoutItems.add(AnalyticsEvents.createItem(1,
                            returning.value.get(state.selectedFareIndex), returning));
                }
                params.putParcelableArrayList("items", checkoutItems);
                analyticsApp.logEvent("begin_checkout", params);
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
            }
        }
    }

    // Clears the recycler view and the rows, then rebuilds them from the bundled JSON resource as
    // one header followed by one ServiceCell per row. If readStream returns null, only the header
    // is added and items stays empty.
    public final void populateServices() {
        recyclerView.removeAllCells();
        recyclerView.removeAllViewsInLayout();
        items.clear();
        final int res = casab
                ? R.raw.no_services
                : R.raw.services;
        String json = DimensionUtils.readStream(getResources().openRawResource(res));
        if (json != null) {
            items.addAll(Arrays.asList(new Gson().fromJson(json, SimpleItem[].class)));
        }
        HeaderCell itemHeader = new HeaderCell("header");
        if (casab) itemHeader.description = getString(R.string.Casab_flights_service_information);
        // Only an attention of type 1 reaches the header; type 0 was shown as a dialog in
        // onCreate.
        if (attention != null && attention.AttentionType == 1) {
            itemHeader.attentionInfo = attention.MainInfo;
        }
        recyclerView.addCell(itemHeader);
        for (int i = 0; i < items.size(); i++) {
            SimpleItem item = items.get(i);
            SimpleCell cell =
                    new ServiceCell(item);
            cell.setOnCellClickListener(new ServicesCallback(this, 0));
            recyclerView.addCell(cell);
        }
    }

    // Same as openService.
    public final void selectItem(SimpleItem item) {
        openService(item);
    }

    // A disabled row does nothing. Otherwise SBMListActivity opens with the service type looked up
    // from the row id, the ssrOnly flag and the ticket safe keys.
    public final void openService(SimpleItem item) {
        if (!item.enable) {
            return;
        }
        Intent intent = new Intent(this, SBMListActivity.class);
        intent.putExtra("service_type", ServiceType.get(item.id));
        intent.putExtra("ssrOnly", ssrOnly);
        intent.putExtra("ticketSafeKeys", ticketSafeKeys);
        startActivity(intent);
    }

    // Fetches the ancillary basket for the current basketKey and hands the result or the error to
    // ServicesCallback.
    public final void reloadBasket() {
        app.getRepository().getAncillaryBasket(basketKey)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ServicesCallback(this, 10),
                        new ServicesCallback(this, 11));
    }

    // A progress dialog still showing is dismissed so it does not outlive the window, then
    // EventBus delivery stops.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    // Delivered on the main thread; a finished booking closes this screen.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingFinishedEvent event) {
        finish();
    }

    // Does nothing until shared state holds an ancillary basket, because updateItemStates reads
    // its flags and lists. Each resume rebuilds the whole list, so the rows follow whatever the
    // shared basket holds at that moment. When a basket key is known, it also shows the stored
    // total and asks for a periodic detail refresh.
    @SuppressLint("CheckResult")
    @Override
    public final void onResume() {
        super.onResume();
        if (app.sharedState.ancillaryBasket == null) {
            return;
        }
        populateServices();
        updateItemStates();
        if (basketKey != null && !basketKey.isEmpty()) {
            summarySubtitle.setText(DialogUtils.formatPrice(app.currency.symbol, totalPrice));
            fetchBasketDetails(true);
        }
    }

    // The reservation detail screen opens only once a basket key is known; before that, a tap does
    // nothing.
    @OnClick(R.id.summary)
    public void summaryTapped() {
        if (basketKey != null && !basketKey.isEmpty()) {
            Intent intent = new Intent(this, ReservationDetailActivity.class);
            intent.putExtra("basket_key", basketKey);
            startActivity(intent);
        }
    }

    // Sets enable and selected on rows 0 to 3 from the shared ancillary basket. It then appends
    // the optional ticket safe row, a hint text and the continue button. It relies on
    // populateServices having just cleared and reloaded the rows, since each call adds these extra
    // cells again.
    @SuppressLint("CheckResult")
    public final void updateItemStates() {
        items.get(0).enable = app.sharedState.ancillaryBasket.AvailableForSeatSale;
        items.get(1).enable = app.sharedState.ancillaryBasket.AvailableForBaggageSale;
        items.get(2).enable = app.sharedState.ancillaryBasket.AvailableForMealSale;
        items.get(3).enable = app.sharedState.ancillaryBasket.AvailableForSpecialService;
        // A row counts as selected when the basket already holds at least one entry of its kind.
        items.get(0).selected =
                app.sharedState.ancillaryBasket.BasketAncillary.SeatList.size() > 0;
        // Baggage is also marked when any special service passes SearchFilterPredicate(0).
        items.get(1).selected =
                app.sharedState.ancillaryBasket.BasketAncillary.BaggageList.size() > 0
                        || app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList
                        .stream()
                        .filter(new SearchFilterPredicate(0))
                        .findFirst().orElse(null) != null;
        items.get(2).selected =
                app.sharedState.ancillaryBasket.BasketAncillary.MealList.size() > 0;
        // Reset first, then set by any special service whose code is none of EXST, TLAC, SMS and
        // CBBE. For example, a basket holding only SMS leaves it false, while one holding WCHR
        // sets it.
        items.get(3).selected = false;
        for (SpecialServiceList s : app.sharedState.ancillaryBasket
                .BasketAncillary.SpecialServiceList) {
            if (!s.SpecialService.Code.equalsIgnoreCase("EXST")
                    && !s.SpecialService.Code.equalsIgnoreCase("TLAC")
                    && !s.SpecialService.Code.equalsIgnoreCase("SMS")
                    && !s.SpecialService.Code.equalsIgnoreCase("CBBE")) {
                items.get(3).selected = true;
            }
        }

        if (!ssrOnly && !ticketSafeKeys.isEmpty()) {
            // Ticket safe is offered unless every flight is premium
            boolean flag = false;
            // Stops at the first flight whose AirFareCode is not "PREMIUM". For example, fares
            // PREMIUM then any other code set flag; two PREMIUM fares leave it false.
            for (AncillaryFlight flight : app.sharedState.ancillaryBasket.Flights) {
                     if (!"PREMIUM".equals(flight.AirFareCode)) {
                        flag = true;
                        break;
                    }
            }
            if (flag) {
                // Built in code rather than read from the JSON resource, with id 5, and appended
                // after the resource rows.
                SimpleItem _ts = new SimpleItem();
                _ts.id = 5;
                _ts.title = "Ticket_Safe";
                _ts.subtitle = "Ticket_safe_description";
                _ts.icon_left = "ic_booking_changes";
                _ts.enable = true;
                items.add(_ts);
                SimpleCell cellTS = new ServiceCell(_ts);
                cellTS.setOnCellClickListener(new ServicesCallback(this, 4));
                recyclerView.addCell(cellTS);
                // A TLAC special service in the basket marks index 4, the position this row takes
                // when the resource supplied four rows.
                for (SpecialServiceList s : app.sharedState.ancillaryBasket
                        .BasketAncillary.SpecialServiceList) {
                    if (s.SpecialService.Code.equalsIgnoreCase("TLAC")) {
                        items.get(4).selected = true;
                    }
                }
            }
        }
        // Hint text cell with no click listener.
        SimpleItem _txt = new SimpleItem();
        _txt.title = getString(R.string.You_can_skip_and_continue_to_the_next_step);
        TextCell cell = new TextCell(_txt);
        recyclerView.addCell(cell);

        SimpleItem _btn = new SimpleItem();
        _btn.title = getString(R.string.Skip_Continue_to);
        _btn.subtitle = getString(R.string.Payment);
        _btn.enable = true;
        // In ssrOnly mode outside check-in, and while no first name is known, the button leads to
        // passenger information instead of payment.
        if (ssrOnly && !fromCheckIn && contactInformation.firstName == null) {
            _btn.title = getString(R.string.Continue);
            _btn.subtitle = getString(R.string.Passenger_information);
        }
        SimpleCell buttonCell = new MultiTypeCell(3, _btn);
        buttonCell.setOnCellClickListener(new ServicesCallback(this, 5));
        recyclerView.addCell(buttonCell);
    }

    // Despite its name, it requests the ancillary basket detail for the existing basketKey and
    // language and shows the progress dialog while the request runs.
    @SuppressLint("CheckResult")
    public final void createBasket() {
        prepareProgressDialog();
        progressDialog.show();
        AncillaryCreateBasketRequest request =
                new AncillaryCreateBasketRequest();
        request.BasketKey = basketKey;
        request.LanguageCode = app.language;
        app.getRepository().getAncillaryBasketDetail(request)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ServicesCallback(this, 8),
                        new ServicesCallback(this, 9));
    }

    // Requests the full basket detail. isPeriodic travels with the ResultDispatcher and errors go
    // to ServicesCallback.
    public final void fetchBasketDetails(boolean isPeriodic) {
        app.getRepository().getBasketDetail(DialogUtils.createBasketDetailRequest(basketKey, app.language))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultDispatcher(2, this, isPeriodic),
                        new ServicesCallback(this, 1));
    }

    // Copies the totals, commission, currency and status from the basket detail into a finance
    // request keyed by basketKey. It stores a fee sum in shared state and then sends the request.
    // For example, a type 2 product with prices coded 207 at 10.0, 208 at 2.5 and 100 at 80.0
    // gives totalTax 12.5; products of other types add nothing.
    public final void submitFinanceRequest(BasketDetail detail) {
        totalPrice = detail.TotalPrice;
        FinanceRequest request = new FinanceRequest();
        request.relationKey = basketKey;
        request.commissionAmount = detail.TotalCommission;
        request.currencyCode = detail.Currency.code;
        request.totalAmount = detail.TotalPrice;
        request.isOk = detail.IsOk;
        request.languageCode = app.language;
        request.detailOption = 5;

        // sums the prices with codes 207 and 208 of the products with reservation type 2
        final List<BasketDetail.BasketProduct> flightProducts =
                detail.BasketProducts.stream()
                        .filter(detailsGroup -> detailsGroup.ReservationType == 2)
                        .collect(Collectors.toList());
        float totalFees = 0;
        for (final BasketDetail.BasketProduct productsGroup : flightProducts) {
            for (final BasketDetail.BasketProductDetail productDetails :
                    productsGroup.BasketProductDetails) {
                for (final BasketDetail.FlightProductPrice price : productDetails.Prices) {
                    if (price.PriceCode == 207 || price.PriceCode == 208) {
                        totalFees += price.Amount;
                    }
                }
            }
        }
        // Stored before the request is sent, so it is set even if the finance call fails.
        app.sharedState.totalTax = totalFees;
        app.getRepository().sendFinanceRequest(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                .subscribe(new ServicesCallback(this, 13),
                        new ServicesCallback(this, 14));
    }

    // Replaces the contact with the one carried by the event. When submitBasket is set, it
    // re-requests the ancillary basket detail just as createBasket does, but with different
    // ServicesCallback handlers.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactInfoEvent event) {
        contactInformation = event.contact;
        if (event.submitBasket) {
            prepareProgressDialog();
            progressDialog.show();
            AncillaryCreateBasketRequest request =
                    new AncillaryCreateBasketRequest();
            request.BasketKey = basketKey;
            request.LanguageCode = app.language;
            app.getRepository().getAncillaryBasketDetail(request)
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new ServicesCallback(this, 2),
                            new ServicesCallback(this, 3));
        }
    }

}
