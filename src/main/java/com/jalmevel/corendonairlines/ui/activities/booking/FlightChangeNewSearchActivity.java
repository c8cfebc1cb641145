/*
 * Lets the user pick a new route and date for one flight of an existing booking, then prices that
 * change for the passengers being moved. onCreate reads the booking data from the launching Intent
 * and builds the list rows: a header, a search cell, the flight section and one row per passenger.
 * It then counts passengers by type and requests flight-modify info. Airport, date and fare
 * choices come back from other screens as EventBus events, and each one updates the shared fields
 * and the search header. Airport lists load through loadAirports and handleAirportsResponse, which
 * can chain into loadFlightDates. The loading flag blocks the pickers and searchFlights while a
 * request runs, and every subscription goes into disposables, which onDestroy disposes.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import observers.ResultObserver;
import functions.DisposableHolder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import base.BaseActivity;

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

import rows.BasketItem;
import rows.BasketSection;
import rows.BasketFooter;
import rows.SearchCellItem;
import com.jalmevel.corendonairlines.model.FlightSearchRequest;
import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.ui.fragments.DatePickerFragment;
import android.util.Log;
import adapter.ItemAdapter;


import app.handlers.AirportMatcher;
import app.search.SearchFilterPredicate;
import app.handlers.ListSorter;
import app.handlers.ResultDispatcher;
import app.handlers.ValueExtractor;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import helpers.JsonHelper;




import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import app.bookingdetail.items.CancelPassengerItem;

import app.cells.ButtonRow;
import app.cells.HeaderRow;

import adapter.RowAdapter;



import utils.DialogUtils;

public class FlightChangeNewSearchActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;
    public final ItemAdapter itemAdapter;
    /**
     * Raw list of BookingProduct entries from the "passengers" extra. Its order sets the order of
     * the passenger rows and of BookingProductIds in the price request, and it must not be null
     * because onCreate reads its size.
     */
    public ArrayList passengers;
    public RowAdapter resultsAdapter;
    public CompositeDisposable disposables;
    /**
     * Booked flight from the "flightToBeChanged" extra. It is shown through a BasketSection row,
     * and openFareList passes its fare class code when openTicket is set.
     */
    public BookingDetailResponse.BookingProductDetail flightToChange;
    public SearchCellItem searchHeader;
    /**
     * Starts as the booked date. Either airport event clears it, so searchFlights stays blocked
     * until a new date arrives through DateSelectedEvent.
     */
    public DateTime dateToChange;
    public Airport departureAirport;
    public Airport arrivalAirport;
    /**
     * True while a request is pending. openDatePicker, searchFlights and openAirportSelection all
     * return early while it is set, and handleAirportsResponse clears it.
     */
    public boolean loading;
    /**
     * loadAirports returns without any request while this is 0.
     */
    public int selectionStep;
    /**
     * Airport lists grouped under sorted keys, built by handleAirportsResponse. The departure
     * picker (way 1) receives this map as JSON, and the arrival picker (way 2) receives
     * inboundAirports.
     */
    public TreeMap outboundAirports;
    public TreeMap inboundAirports;
    public String flightKey;
    public String sessionId;
    public String pnr;
    public String surname;
    public PassengerCount passengerCount;
    /**
     * Handed to ReservationDetailActivity by summaryTapped, together with newFlight.
     */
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

    /**
     * disposables and itemAdapter exist before onCreate, so onCreate can add rows and
     * subscriptions right away.
     */
    public FlightChangeNewSearchActivity() {
        super();
        disposables = new CompositeDisposable();
        itemAdapter = new ItemAdapter();
    }
    
    /**
     * Appends at the end of the item list. The FareSelectedEvent handler adds it enabled, after
     * the new basket row.
     */
    public final void addContinueItem(boolean enabled) {
        final ButtonRow row = new ButtonRow();
        row.title = getString(R.string.Continue);
        row.subtitle = getString(R.string.Flight_change);
        row.enabled = enabled;
        itemAdapter.add(row);
    }
    
    public final void updateSearchHeader() {
        searchHeader.from = departureAirport;
        searchHeader.to = arrivalAirport;
        searchHeader.date = dateToChange;
        // onCreate adds the HeaderRow first and searchHeader second, so the search cell sits at
        // position 1. This needs resultsAdapter, which onCreate sets.
        resultsAdapter.notifyRowChanged(1);
    }

    @OnClick(R.id.back)
    public void backTapped() {
        finish();
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // ButterKnife.bind must run before the bound views are touched below. Registering with
        // EventBus here lets picker results reach the subscriber methods.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_flight_change_new_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        BaseActivity.app.initialized = true;
        final Intent intent = this.getIntent();
        this.passengers = (ArrayList)intent.getSerializableExtra("passengers");
        this.flightToChange = (BookingDetailResponse.BookingProductDetail)intent.getSerializableExtra("flightToBeChanged");
        this.dateToChange = (DateTime)intent.getSerializableExtra("dateToBeChanged");
        this.sessionId = intent.getStringExtra("sessionID");
        this.pnr = intent.getStringExtra("pnr");
        this.surname = intent.getStringExtra("surname");
        this.openTicket = intent.getBooleanExtra("openTicket", false);
        // 8 is View.GONE, so the summary bar starts hidden.
        this.summaryLayout.setVisibility(8);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.resultsAdapter = RowAdapter.create(this.itemAdapter);
        this.recyclerView.setAdapter(this.resultsAdapter);
        // Row taps go to FlightChangeSearchHandler kind 1.
        this.resultsAdapter.itemClickListener = new FlightChangeSearchHandler(this, 1);
        final HeaderRow header = new HeaderRow();
        header.title = this.getString(R.string.Search_new_flight);
        header.subtitle = this.getString(R.string.Select_the_fligh_tand_passengers_you_want_to_change_You_can_only_make_changes_for_one_flight_at_a_time);
        header.enabled = true;
        this.itemAdapter.add(header);
        (this.searchHeader = new SearchCellItem()).activity = this;
        this.searchHeader.date = this.dateToChange;
        // One passenger gives "1 passenger" and three give "3 passengers", using the localized
        // singular or plural word.
        this.searchHeader.passengers = this.passengers.size() + " " + this.getString(((this.passengers.size() == 1) ? R.string.passenger : R.string.passengers));
        this.itemAdapter.add(this.searchHeader);
        final BasketSection datesItem = new BasketSection();
        datesItem.flight = this.flightToChange;
        this.itemAdapter.add(datesItem);
        // Each passenger is listed as a CancelPassengerItem with its checkbox hidden, so the rows
        // show who moves but offer no choice.
        for (final BookingProduct passenger : (ArrayList<BookingProduct>) this.passengers) {
            final CancelPassengerItem cancelPassengerItem = new CancelPassengerItem();
            cancelPassengerItem.bookingProduct = passenger;
            cancelPassengerItem.title = passenger.PassengerInformation;
            cancelPassengerItem.subtitle = passenger.InfantPassengerInformation;
            cancelPassengerItem.hideCheckbox = true;
            this.itemAdapter.add(cancelPassengerItem);
        }
        // Count the passengers of each type for the price request
        final long adultCount = this.passengers.stream().filter(new SearchFilterPredicate(3)).count();
        final long childCount = this.passengers.stream().filter(new SearchFilterPredicate(4)).count();
        final long infantCount = this.passengers.stream().filter(new SearchFilterPredicate(5)).count();
        // The counts are narrowed to int and kept in passengerCount for both searchFlights and the
        // price request.
        this.passengerCount = new PassengerCount((int)adultCount, (int)childCount, (int)infantCount);
        // The dialog is prepared here, before the first load, because loadAirports and
        // loadFlightDates call show on it directly.
        this.prepareProgressDialog();
        this.progressDialog.show();
        // loading is set before subscribing, so the pickers stay blocked while the modify-info
        // request runs.
        this.loading = true;
        this.spinner.setVisibility(0);
        final ResultObserver observer = new ResultObserver(new FlightChangeSearchHandler(this, 7), new FlightChangeSearchHandler(this, 8), DisposableHolder.errorConsumer);
        // The request runs on the io scheduler, and results come back on the main thread so
        // handlers kinds 7 and 8 can touch views.
        BaseActivity.app.getRepository().getFlightModifyInfo(this.sessionId, BaseActivity.app.language).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // disposables becomes null after dispose, so no request may start once the activity is
        // destroyed, or add would throw.
        this.disposables.dispose();
        this.disposables = null;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AirportSelectedEvent event) {
        // The picker posts only a confirmed choice; index 1 is the departure list.
        final int way = event.index;
        final Airport airport = event.airport;
        // A new departure clears the arrival, its airport list and the date, because the arrival
        // choices depend on the departure. It then loads destinations without chaining a date
        // load. A new arrival clears only the date and loads dates with reload set.
        if (way == 1) {
            this.arrivalAirport = null;
            this.inboundAirports = null;
            this.departureAirport = airport;
            this.dateToChange = null;
            this.loadAirports(airport.code, false);
        }
        else {
            this.dateToChange = null;
            this.arrivalAirport = airport;
            this.loadFlightDates(true);
        }
        // The dialog is shown again after the load has started, and the header shows the cleared
        // fields at once.
        this.prepareProgressDialog();
        this.progressDialog.show();
        this.updateSearchHeader();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the app when DialogUtils reports that a restart is needed on return to this
        // screen.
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
        // Way 0 plus the "modifyFlight" flag opens Fares for the single outbound leg in change
        // mode. The choice returns as FareSelectedEvent.
        intent.putExtra("way", 0);
        intent.putExtra("infos", flights);
        intent.putExtra("flight_index", flightIndex);
        intent.putExtra("modifyFlight", true);
        if (this.openTicket) {
            intent.putExtra("fareCode", this.flightToChange.fareClass.code);
        }
        this.startActivity(intent);
    }
    
    /** The day picker for the new date, from today on; the pick comes back as DateSelectedEvent. */
    public final void openDatePicker() {
        if (this.loading) {
            return;
        }
        // The earliest selectable day is today at midnight. When a date is already set, the picker
        // opens on it.
        final DatePickerFragment picker = new DatePickerFragment(new DateTime().withTimeAtStartOfDay().toDate(), null,
                this.dateToChange == null ? null : this.dateToChange.toDate());
        this.getSupportFragmentManager().beginTransaction().add(picker, "DatePickerDialog").commit();
    }

    /**
     * Searches the new route and date for the passengers being moved; handler kinds 11 and 12
     * take the flights found and a failure.
     */
    public final void searchFlights() {
        // A search needs both airports and a date, and it never overlaps another pending request.
        if (this.loading || this.departureAirport == null || this.arrivalAirport == null || this.dateToChange == null) {
            return;
        }
        final FlightSearchRequest request = new FlightSearchRequest();
        final FlightLocation leg = new FlightLocation();
        // Formatted as yyyy-MM-dd for the request.
        leg.flightDate = this.dateToChange.toString("yyyy-MM-dd");
        leg.departurePointCode = this.departureAirport.code;
        leg.arrivalPointCode = this.arrivalAirport.code;
        request.Flights.add(leg);
        request.PassengerCounts = this.passengerCount;
        request.CurrencyCode = BaseActivity.app.currency.code;
        // One leg with TripType 1 matches the single flight being replaced. The price request uses
        // the same trip type.
        request.TripType = 1;
        this.loading = true;
        this.prepareProgressDialog();
        this.progressDialog.show();
        // The completion action and the subscription consumer are both empty, so only the result
        // and the error reach the handlers.
        final LambdaObserver observer = new LambdaObserver(new FlightChangeSearchHandler(this, 11), new FlightChangeSearchHandler(this, 12), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        BaseActivity.app.getRepository().searchFlights(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }

    public final void openAirportSelection(final int way) {
        // Blocked while a request is in flight. The arrival picker also needs inboundAirports to
        // be loaded first, and stays closed while that is still null or empty.
        if (way == 2 && this.inboundAirports == null) {
            return;
        }
        if (this.loading || (way == 2 && this.inboundAirports.size() == 0)) {
            return;
        }
        final Intent intent = new Intent(this, SelectAirport.class);
        intent.putExtra("way", way);
        String airports;
        // Way 1 gets the departure map and way 2 the arrival map, serialized with JsonHelper's
        // parser. The "changeFlight" flag goes along with them.
        if (way == 1) {
            airports = JsonHelper.parser.toJson(this.outboundAirports);
        }
        else {
            airports = JsonHelper.parser.toJson(this.inboundAirports);
        }
        intent.putExtra("changeFlight", true);
        intent.putExtra("airports", airports);
        this.startActivity(intent);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final DateSelectedEvent event) {
        // Only replaces the date and refreshes the header. The search itself waits for
        // searchFlights.
        this.dateToChange = new DateTime(event.date);
        this.updateSearchHeader();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final FareSelectedEvent event) {
        // The chosen indexes go into the shared app state, which getRouteText and the basket row
        // read.
        BaseActivity.app.sharedState.selectedOutboundIndex = event.flightIndex;
        BaseActivity.app.sharedState.selectedMultiIndex = event.fareIndex;
        // The key is taken from the first leg's flight list, then the flight at flightIndex, then
        // the fare at fareIndex. For example, flightIndex 2 and fareIndex 1 give the second fare
        // of the third flight.
        this.flightKey = ((FlightKeyValue)BaseActivity.app.sharedState.searchResponse.flights.get(0)).value.get(event.flightIndex).value.get(event.fareIndex).flightKey;
        this.summaryTitle.setText(BaseActivity.app.sharedState.getRouteText());
        // Rows matched by SearchFilterPredicate kind 2 are removed before the new basket row and
        // the enabled Continue button are appended.
        this.itemAdapter.getItems().removeIf(new SearchFilterPredicate(2));
        final BasketItem item = new BasketItem();
        item.entry = BaseActivity.app.sharedState.searchResponse.flights.get(0).value.get(BaseActivity.app.sharedState.selectedOutboundIndex);
        item.flightIndex = BaseActivity.app.sharedState.selectedOutboundIndex;
        item.index = BaseActivity.app.sharedState.selectedMultiIndex;
        this.itemAdapter.add(item);
        this.addContinueItem(true);
        this.resultsAdapter.refreshRows();
        this.prepareProgressDialog();
        this.progressDialog.show();
        final int productCount = this.passengers.size();
        final int[] bookingProductIds = new int[productCount];
        // The ids follow the order of passengers, one per BookingProduct.
        for (int i = 0; i < productCount; ++i) {
            bookingProductIds[i] = ((BookingProduct) this.passengers.get(i)).BookingProductId;
        }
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
        // The price result goes to FlightChangeSearchHandler kind 3 and a failure to kind 4.
        final ResultObserver observer = new ResultObserver(new FlightChangeSearchHandler(this, 3), new FlightChangeSearchHandler(this, 4), DisposableHolder.errorConsumer);
        BaseActivity.app.getRepository().getModifiedFlightPrice(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }
    
    static {
        DEFAULT_INDEX = 0;
    }
    
    /**
     * Called from loadAirports' observer. An empty departureAirportCode marks the list of
     * departures. Any other code marks the destinations requested for that code, which are stored
     * as inboundAirports.
     */
    public static void handleAirportsResponse(final FlightChangeNewSearchActivity activity, final String departureAirportCode, final boolean reload, final ArrayList airports) {
        activity.spinner.setVisibility(8);
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if (departureAirportCode.isEmpty()) {
            // AirportMatcher kinds 0 and 1 choose the departure and arrival from the full list.
            // The list must contain a departure match, since its code is read right away to load
            // its destinations with reload set.
            activity.departureAirport = (Airport) airports.stream().filter(new AirportMatcher(activity, 0)).findFirst().orElse(null);
            activity.arrivalAirport = (Airport) airports.stream().filter(new AirportMatcher(activity, 1)).findFirst().orElse(null);
            activity.loadAirports(activity.departureAirport.code, true);
        }
        else {
            activity.progressDialog.dismiss();
        }
        final boolean isDep = departureAirportCode.isEmpty();
        // Sorting before groupingBy keeps each group's list in sorted order, because groupingBy
        // appends in encounter order. Copying into a TreeMap then orders the groups by key, and
        // ListSorter sorts each group's list.
        final Map groupedAirports = (Map) airports.stream().sorted(Comparator.comparing(new ValueExtractor(1))).collect(Collectors.groupingBy(new ValueExtractor(2)));
        if (isDep) {
            activity.outboundAirports = null;
            // Each response replaces the previous map outright, so stale airports do not remain.
            activity.outboundAirports = new TreeMap(groupedAirports);
            activity.outboundAirports.forEach(new ListSorter(0));
        }
        else {
            activity.inboundAirports = null;
            activity.inboundAirports = new TreeMap(groupedAirports);
            activity.inboundAirports.forEach(new ListSorter(1));
        }
        activity.updateSearchHeader();
        // With reload set, dates load next, and that reads both airports chosen above.
        if (reload) {
            activity.loadFlightDates(false);
        }
        activity.loading = false;
    }
    
    /**
     * The code is sent as departureAirportCode. The lambda captures code and reload, so
     * handleAirportsResponse knows which list came back and whether to chain a date load.
     */
    public final void loadAirports(final String code, final boolean reload) {
        if (this.selectionStep == 0) {
            return;
        }
        Log.d("FlightChange", "airports " + code);
        this.loading = true;
        this.spinner.setVisibility(0);
        // Relies on progressDialog already being prepared, as onCreate does before any load.
        this.progressDialog.show();
        final AirportRequest request = new AirportRequest();
        request.languageCode = BaseActivity.app.language;
        request.departureAirportCode = code;
        // A failure goes to FlightChangeSearchHandler kind 0.
        final LambdaObserver observer = new LambdaObserver(airports -> handleAirportsResponse(this, code, reload, (ArrayList) airports), new FlightChangeSearchHandler(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        BaseActivity.app.getRepository().getAvailableAirports(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }
    
    /**
     * Needs both departureAirport and arrivalAirport to be set. The dates go to ResultDispatcher
     * kind 0 with the reload flag, and a failure goes to FlightChangeSearchHandler kind 2.
     */
    public final void loadFlightDates(final boolean reload) {
        this.progressDialog.show();
        this.loading = true;
        final ResultObserver observer = new ResultObserver(new ResultDispatcher(0, this, reload), new FlightChangeSearchHandler(this, 2), DisposableHolder.errorConsumer);
        BaseActivity.app.getRepository().getAvailableDates(this.departureAirport.code, this.arrivalAirport.code).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }
}
