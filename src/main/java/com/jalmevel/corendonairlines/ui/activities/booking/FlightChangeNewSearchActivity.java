package com.jalmevel.corendonairlines.ui.activities.booking;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import airports.AirportsResponseHandler;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.model.AirportRequest;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingProduct;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifyPriceRequest;
import com.jalmevel.corendonairlines.model.flight.FlightKeyValue;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.ui.activities.searchflight.Fares;
import com.jalmevel.corendonairlines.ui.activities.searchflight.ReservationDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SelectAirport;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.AirportSelectedEvent;
import events.DateSelectedEvent;
import events.FareSelectedEvent;

import flightitems.BasketItem;
import flightitems.BasketSection;
import flightitems.SearchCellItem;


import app.handlers.AirportMatcher;
import app.handlers.ListSorter;
import app.handlers.ResultDispatcher;
import app.handlers.ValueExtractor;

import itemlists.CalendarAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import json.JsonHelper;

import logging.AnalyticsHelper;



import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import passengeritems.CancelPassengerItem;

import rowitems.ButtonRow;
import rowitems.HeaderRow;

import adapter.RowAdapter;


import app.search.SearchFilterPredicate;

import utils.DialogUtils;

/**
 * Screen for picking a replacement flight for one leg of an existing booking. It lists the
 * passengers being moved, lets the user pick airports, a date and then a fare, and prices the
 * change before the summary opens the reservation detail.
 */
public class FlightChangeNewSearchActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public final CalendarAdapter itemAdapter;
    public ArrayList passengers;
    public RowAdapter resultsAdapter;
    public CompositeDisposable disposables;
    public BookingDetailResponse.BookingProductDetail flightToChange;
    public SearchCellItem searchHeader;
    public DateTime dateToChange;
    public Airport departureAirport;
    public Airport arrivalAirport;
    public boolean loading;
    /**
     * Stays 0 unless something outside the code shown here sets it, and loadAirports does nothing
     * while it is 0.
     */
    public int selectionStep;
    /**
     * Airports grouped by the key from ValueExtractor(2), kept in sorted key order by the TreeMap.
     * They are serialized to JSON for SelectAirport.
     */
    public TreeMap outboundAirports;
    /**
     * Set to null whenever a new departure airport is picked, so it must be reloaded before the
     * arrival picker can open again.
     */
    public TreeMap inboundAirports;
    public String flightKey;
    public String sessionId;
    public String pnr;
    public String surname;
    public PassengerCount passengerCount;
    public float grandTotal;
    public AncillaryFlight newFlight;
    public boolean openTicket;
    public FlightKeyValue selectedFlight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.summary)
    ConstraintLayout summaryLayout;
    @BindView(R.id.summary_subtitle)
    TextView summarySubtitle;
    @BindView(R.id.summary_title)
    TextView summaryTitle;

    public FlightChangeNewSearchActivity() {
        super();
        disposables = new CompositeDisposable();
        itemAdapter = new CalendarAdapter();
    }
    
    /**
     * Appends a button row at the end of the list, so call it after every other row has been
     * added.
     */
    public final void addContinueItem(boolean enabled) {
        final ButtonRow row = new ButtonRow();
        row.label = getString(R.string.Continue);
        row.title = getString(R.string.Flight_change);
        row.enabled = enabled;
        itemAdapter.add(new Object[] { row });
    }
    
    /**
     * Copies the current airports and date into the search header and redraws only row 1. This
     * depends on the header row being added first and the search header second in onCreate.
     */
    public final void updateSearchHeader() {
        searchHeader.departureAirport = departureAirport;
        searchHeader.arrivalAirport = arrivalAirport;
        searchHeader.date = dateToChange;
        // Row 1 is the search header because it comes right after the emphasized title row at
        // index 0.
        resultsAdapter.notifyItemChanged(1);
    }

    @OnClick(R.id.back)
    public void backTapped() {
        finish();
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_flight_change_new_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Marks the shared application state as initialized before any repository call is made.
        BaseActivity.app.initialized = true;
        final Intent intent = this.getIntent();
        // The passenger list, the flight to change and the date must all be in the intent.
        // passengers and flightToChange are read later without null checks.
        this.passengers = (ArrayList)intent.getSerializableExtra("passengers");
        this.flightToChange = (BookingDetailResponse.BookingProductDetail)intent.getSerializableExtra("flightToBeChanged");
        this.dateToChange = (DateTime)intent.getSerializableExtra("dateToBeChanged");
        this.sessionId = intent.getStringExtra("sessionID");
        this.pnr = intent.getStringExtra("pnr");
        this.surname = intent.getStringExtra("surname");
        this.openTicket = intent.getBooleanExtra("openTicket", false);
        // 8 is View.GONE. The summary stays hidden until a fare has been priced.
        this.summaryLayout.setVisibility(8);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.resultsAdapter = RowAdapter.create(this.itemAdapter);
        this.recyclerView.setAdapter(this.resultsAdapter);
        // Item clicks go through handler variant 1, which keeps a reference back to this activity.
        this.resultsAdapter.itemClickListener = new FlightChangeSearchHandler(this, 1);
        final HeaderRow header = new HeaderRow();
        header.title = this.getString(R.string.Search_new_flight);
        header.subtitle = this.getString(R.string.Select_the_fligh_tand_passengers_you_want_to_change_You_can_only_make_changes_for_one_flight_at_a_time);
        header.emphasized = true;
        this.itemAdapter.add(new Object[] { header });
        (this.searchHeader = new SearchCellItem()).activity = this;
        this.searchHeader.date = this.dateToChange;
        // Picks the singular string only for exactly one passenger, for example "1 passenger" or
        // "3 passengers".
        this.searchHeader.passengerLabel = this.passengers.size() + " " + this.getString(((this.passengers.size() == 1) ? R.string.passenger : R.string.passengers));
        this.itemAdapter.add(new Object[] { this.searchHeader });
        final BasketSection datesItem = new BasketSection();
        datesItem.flight = this.flightToChange;
        this.itemAdapter.add(new Object[] { datesItem });
        for (final BookingProduct passenger : (ArrayList<BookingProduct>) this.passengers) {
            final CancelPassengerItem cancelPassengerItem = new CancelPassengerItem();
            cancelPassengerItem.product = passenger;
            cancelPassengerItem.passengerName = DialogUtils.getPassengerName(this, passenger.PassengerInformation);
            cancelPassengerItem.infantInformation = passenger.InfantPassengerInformation;
            cancelPassengerItem.cancelable = true;
            this.itemAdapter.add(new Object[] { cancelPassengerItem });
        }
        // Count the passengers of each type for the price request
        final long adultCount = this.passengers.stream().filter(new SearchFilterPredicate(3)).count();
        final long childCount = this.passengers.stream().filter(new SearchFilterPredicate(4)).count();
        final long infantCount = this.passengers.stream().filter(new SearchFilterPredicate(5)).count();
        this.passengerCount = new PassengerCount((int)adultCount, (int)childCount, (int)infantCount);
        // The dialog is shown and loading is set before the booking detail request starts, so
        // airport selection stays blocked until the response arrives.
        this.prepareProgressDialog();
        this.progressDialog.show();
        this.loading = true;
        this.spinner.setVisibility(0);
        final LambdaObserver observer = new LambdaObserver(new FlightChangeSearchHandler(this, 7), new FlightChangeSearchHandler(this, 8), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The work runs on the IO scheduler and the result is delivered on the main thread. The
        // observer is kept in disposables so onDestroy can cancel it.
        BaseActivity.app.getRepository().getBookingDetail(this.sessionId, BaseActivity.app.language).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.disposables.dispose();
        // Setting this to null means any later add() on disposables throws, so no request may
        // start after destruction.
        this.disposables = null;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AirportSelectedEvent event) {
        // Events that are not confirmed are ignored, so cancelling the picker leaves the current
        // state unchanged.
        if (!event.confirmed) {
            return;
        }
        final int way = event.way;
        final Airport airport = event.airport;
        // A new departure invalidates the arrival airport, the inbound list and the date. The
        // arrival airports are then reloaded for the new origin, without a dates reload.
        if (way == 1) {
            this.arrivalAirport = null;
            this.inboundAirports = null;
            this.departureAirport = airport;
            this.dateToChange = null;
            this.loadAirports(airport.code, false);
        }
        else {
            // A new arrival only clears the date and fetches the dates that can be flown on the
            // route.
            this.dateToChange = null;
            this.arrivalAirport = airport;
            this.loadFlightDates(true);
        }
        this.prepareProgressDialog();
        this.progressDialog.show();
        this.updateSearchHeader();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        if (DialogUtils.needsRestart(this, null)) {
            this.restartApp();
        }
    }

    @OnClick(R.id.summary)
    public void summaryTapped() {
        final Intent intent = new Intent(this, ReservationDetailActivity.class);
        intent.putExtra("newFlight", this.newFlight);
        intent.putExtra("modifyFlight", true);
        intent.putExtra("grandTotal", this.grandTotal);
        this.startActivity(intent);
    }
    
    public final void openFareList(final ArrayList flights, final int flightIndex) {
        final Intent intent = new Intent(this, Fares.class);
        intent.putExtra("way", 0);
        intent.putExtra("infos", flights);
        intent.putExtra("flight_index", flightIndex);
        intent.putExtra("modifyFlight", true);
        if (this.openTicket) {
            // For an open ticket, the fare list is limited to the fare class of the original
            // flight.
            intent.putExtra("fareCode", this.flightToChange.fareClass.code);
        }
        this.startActivity(intent);
    }
    
    public final void openAirportSelection(final int way) {
        // Blocked while a request is in flight. The arrival picker also needs inboundAirports to
        // be loaded first, and it throws if that is still null.
        if (this.loading || (way == 2 && this.inboundAirports.size() == 0)) {
            return;
        }
        final Intent intent = new Intent(this, SelectAirport.class);
        intent.putExtra("way", way);
        String airports;
        if (way == 1) {
            airports = JsonHelper.serializer.toJson(this.outboundAirports);
        }
        else {
            airports = JsonHelper.serializer.toJson(this.inboundAirports);
        }
        intent.putExtra("changeFlight", true);
        intent.putExtra("airports", airports);
        this.startActivity(intent);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final DateSelectedEvent event) {
        if (!event.confirmed) {
            return;
        }
        this.dateToChange = event.date;
        this.updateSearchHeader();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final FareSelectedEvent event) {
        // The chosen indices are stored in shared state because getRouteText and the basket item
        // read them from there.
        BaseActivity.app.sharedState.selectedOutboundIndex = event.flightIndex;
        BaseActivity.app.sharedState.selectedMultiIndex = event.fareIndex;
        // Only the first leg of the search response is used, since a change covers one flight at a
        // time.
        this.flightKey = ((FlightKeyValue)BaseActivity.app.sharedState.searchResponse.flights.get(0)).value.get(event.flightIndex).value.get(event.fareIndex).flightKey;
        this.summaryTitle.setText(BaseActivity.app.sharedState.getRouteText());
        // Removes the rows that predicate 2 matches, then appends a fresh basket item and an
        // enabled Continue button.
        this.itemAdapter.getItems().removeIf(new SearchFilterPredicate(2));
        final BasketItem item = new BasketItem();
        item.flight = BaseActivity.app.sharedState.searchResponse.flights.get(0).value.get(BaseActivity.app.sharedState.selectedOutboundIndex);
        item.flightIndex = BaseActivity.app.sharedState.selectedOutboundIndex;
        item.fareIndex = BaseActivity.app.sharedState.selectedMultiIndex;
        this.itemAdapter.add(new Object[] { item });
        this.addContinueItem(true);
        this.resultsAdapter.notifyDataSetChanged();
        this.prepareProgressDialog();
        this.progressDialog.show();
        final int productCount = this.passengers.size();
        // One product id per listed passenger, kept in the same order as the passengers list.
        final int[] bookingProductIds = new int[productCount];
        for (int i = 0; i < productCount; ++i) {
            bookingProductIds[i] = ((BookingProduct) this.passengers.get(i)).BookingProductId;
        }
        // Trip type 1 is sent because only a single flight key is priced.
        final int tripType = 1;
        final String currencyCode = BaseActivity.app.currency.code;
        final String languageCode = BaseActivity.app.language;
        final String[] flightKeys = { this.flightKey };
        final FlightModifyPriceRequest request = new FlightModifyPriceRequest();
        request.BookingProductIds = bookingProductIds;
        request.TripType = tripType;
        request.PassengerCounts = this.passengerCount;
        request.CurrencyCode = currencyCode;
        request.LanguageCode = languageCode;
        request.FlightKeys = flightKeys;
        final LambdaObserver observer = new LambdaObserver(new FlightChangeSearchHandler(this, 3), new FlightChangeSearchHandler(this, 4), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        BaseActivity.app.getRepository().getFlightModifyPrice(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }
    
    static {
        DEFAULT_INDEX = 0;
    }
    
    public static void handleAirportsResponse(final FlightChangeNewSearchActivity activity, final String departureAirportCode, final boolean reload, final ArrayList airports) {
        activity.spinner.setVisibility(8);
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // An empty code marks the first load, the departure list. Matchers 0 and 1 then choose the
        // default airports, and the arrival list is loaded for that origin with reload set.
        if (departureAirportCode.isEmpty()) {
            activity.departureAirport = (Airport) airports.stream().filter(new AirportMatcher(activity, 0)).findFirst().orElse(null);
            activity.arrivalAirport = (Airport) airports.stream().filter(new AirportMatcher(activity, 1)).findFirst().orElse(null);
            // Throws if no airport matches matcher 0, because the result of orElse(null) is
            // dereferenced here.
            activity.loadAirports(activity.departureAirport.code, true);
        }
        else {
            activity.progressDialog.dismiss();
        }
        final boolean isDep = departureAirportCode.isEmpty();
        // Airports are sorted by ValueExtractor(1) and then grouped by ValueExtractor(2).
        // ListSorter then orders each group.
        final Map groupedAirports = (Map) airports.stream().sorted(Comparator.comparing(new ValueExtractor(1))).collect(Collectors.groupingBy(new ValueExtractor(2)));
        if (isDep) {
            activity.outboundAirports = null;
            activity.outboundAirports = new TreeMap(groupedAirports);
            activity.outboundAirports.forEach(new ListSorter(0));
        }
        else {
            activity.inboundAirports = null;
            activity.inboundAirports = new TreeMap(groupedAirports);
            activity.inboundAirports.forEach(new ListSorter(1));
        }
        activity.updateSearchHeader();
        // Only the chained load from the first departure load asks for flight dates here.
        if (reload) {
            activity.loadFlightDates(false);
        }
        // Cleared last, so the pickers stay blocked until the maps and header are up to date.
        activity.loading = false;
    }
    
    public final void loadAirports(final String code, final boolean reload) {
        // Does nothing while selectionStep is 0.
        if (this.selectionStep == 0) {
            return;
        }
        AnalyticsHelper.track(new Object[0]);
        this.loading = true;
        this.spinner.setVisibility(0);
        this.progressDialog.show();
        final AirportRequest request = new AirportRequest();
        request.languageCode = BaseActivity.app.language;
        request.departureAirportCode = code;
        final LambdaObserver observer = new LambdaObserver(new AirportsResponseHandler(this, code, reload), new FlightChangeSearchHandler(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        BaseActivity.app.getRepository().getAirports(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }
    
    public final void loadFlightDates(final boolean reload) {
        this.progressDialog.show();
        this.loading = true;
        final LambdaObserver observer = new LambdaObserver(new ResultDispatcher(0, this, reload), new FlightChangeSearchHandler(this, 2), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Requires both airports to be non-null.
        BaseActivity.app.getRepository().getFlightDates(this.departureAirport.code, this.arrivalAirport.code).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }
}
