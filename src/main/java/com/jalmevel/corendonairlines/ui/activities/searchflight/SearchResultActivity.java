/*
 * Shows flight search results for the outbound leg and, when a return date is set, the inbound
 * leg. The user picks a flight and fare for each leg, sees the total price, and continues to
 * passenger entry. Results come from intent extras and app.sharedState. FareSelectedEvent,
 * DateChangedEvent and BookingFinishedEvent arrive over EventBus, which is registered in onCreate
 * and unregistered in onDestroy. Each selection ends in rebuildList, which redraws the cells and
 * recomputes canContinue, the total price and sharedState.flightList. Date changes go through
 * changeDate or DateChangedEvent into requestFlights, which starts a new search whose result goes
 * to SearchResultCallback.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchRequest;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.flight.Fare;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.activities.passengers.Passengers;
import com.jalmevel.corendonairlines.ui.cells.MultiTypeCell;
import com.jalmevel.corendonairlines.ui.cells.SelectedFlightCell;
import com.jalmevel.corendonairlines.ui.cells.UnselectedFlightCell;
import com.jalmevel.corendonairlines.ui.cells.UnselectedFlightHeaderCell;
import com.jalmevel.corendonairlines.ui.cells.calendar.CalendarViewTypeCellDelegate;
import com.jaychang.srv.SimpleRecyclerView;
import com.useinsider.insider.Insider;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import base.BaseActivity;
import events.BookingFinishedEvent;
import app.state.DateChangedEvent;
import events.FareSelectedEvent;
import app.support.AnalyticsEvents;
import app.util.DialogUtils;

/**
 * Throughout this class, way 0 is the outbound leg, stored at searchResponse.flights index 0, and
 * way 1 is the inbound leg at index 1.
 */
@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    SimpleRecyclerView recyclerView;
    @BindView(R.id.summary_title)
    TextView summaryTitle;
    @BindView(R.id.summary_subtitle)
    TextView summarySubtitle;

    // Starting value for the fare and flight indices; ZERO_INDEX - 1, that is -1, is the not-found
    // value after a date change.
    public static final int ZERO_INDEX = 0;

    // A null inboundDate means a single leg: the inbound section is then not built, and only the
    // outbound choice is needed to continue.
    public DateTime outboundDate;
    public DateTime inboundDate;

    // Each leg's entry holds a FlightLocation key and a list of FlightRouteKeyValue flights, and
    // each flight's value list holds one FlightInfo per fare.
    public FlightSearchResponse searchResponse;

    // Positions of the current dates within sharedState.outboundFlights and returnFlights;
    // changeDate moves them by an offset, and the header cells receive them.
    public int outboundIndex;
    public int inboundIndex;

    public int outboundFareIndex = ZERO_INDEX;
    public int inboundFareIndex = ZERO_INDEX;

    // Set by FareSelectedEvent and cleared by DateChangedEvent; each one switches its leg between
    // a full flight list and a single selected cell.
    public boolean outboundSelected = false;
    public boolean inboundSelected = false;

    public int outboundFlightIndex = ZERO_INDEX;
    public int inboundFlightIndex = ZERO_INDEX;

    // Recomputed on every rebuildList; it gates both summaryTapped and the enabled state of the
    // continue cell.
    public boolean canContinue = false;


    // Does nothing until rebuildList has found every needed leg chosen.
    @OnClick(R.id.summary)
    public void summaryTapped() {
        if (!canContinue) return;
        startActivity(new Intent(this, ReservationDetailActivity.class));
    }

    @OnClick(R.id.back)
    public void close() {
        this.finish();
    }

    // Unlike close(), the system back path also clears the Insider cart, after the default back
    // handling has run.
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Insider.Instance.cartCleared();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        ButterKnife.bind(this);
        // Registered first so that events posted while this screen is open reach the subscriber
        // methods below.
        EventBus.getDefault().register(this);
        Intent receivedIntent = getIntent();
        searchResponse = ((FlightSearchResponse) receivedIntent.getSerializableExtra("search_result"));
        outboundDate = (DateTime) receivedIntent.getSerializableExtra("outbound_date");
        inboundDate = (DateTime) receivedIntent.getSerializableExtra("inbound_date");
        // Shared so that the analytics in openFares can look up the same flights; openPassengers
        // writes it again before leaving.
        app.sharedState.searchResponse = searchResponse;

        // Without the list of outbound dates no index can be found, so the screen closes. finish()
        // still leads to onDestroy, which unregisters from EventBus.
        if (app.sharedState.outboundFlights==null){
            finish();
            return;
        }


        // A linear search for the date whose milliseconds exactly equal the chosen date. For dates
        // [d0, d1, d2] and outboundDate equal to d1, outboundIndex becomes 1. If no date matches,
        // the index keeps its default of 0.
        for (int i = 0; i < app.sharedState.outboundFlights.size(); i++) {
            DateTime currentDateTime = app.sharedState.outboundFlights.get(i);
            // a missing date is compared against the current time
            long selectedMillis = outboundDate == null ? System.currentTimeMillis() : outboundDate.getMillis();
            if (currentDateTime.getMillis() == selectedMillis) {
                outboundIndex = i;
                break;
            }
        }

        // Return dates are needed only when a return date was passed; if that list is missing, the
        // screen closes the same way.
        if (inboundDate!=null){
            if (app.sharedState.returnFlights==null){
                finish();
                return;
            }
            for (int i = 0; i < app.sharedState.returnFlights.size(); i++) {
                DateTime currentDateTime = app.sharedState.returnFlights.get(i);
                long selectedMillis = inboundDate == null ? System.currentTimeMillis() : inboundDate.getMillis();
                if (currentDateTime.getMillis() == selectedMillis) {
                    inboundIndex = i;
                    break;
                }
            }
        }



        summaryTitle.setText(app.sharedState.getRouteText());
        // This must run after searchResponse is set, because both the route summary and the list
        // read it.
        showRouteSummary();
        // Nothing is selected yet, so this first build lists every flight of each leg.
        rebuildList();
        AnalyticsEvents.trackFlightList();
        Insider.Instance.visitListingPage(new String[]{"Flights",App.getInstance().sharedState.getTripTypeLabel()});


        // Counts how many times this screen is created, in private preferences under SEARCH_COUNT.
        // A recreated activity runs onCreate again and counts again.
        int totalFlightSearch = getSharedPreferences("CorendonAirlines", MODE_PRIVATE).getInt("SEARCH_COUNT",0);


        getSharedPreferences("CorendonAirlines", MODE_PRIVATE).edit().putInt("SEARCH_COUNT",totalFlightSearch+1).apply();


    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    // Opens the Fares screen for one flight of one leg, identified by way and flightIndex. It then
    // logs select_item and view_item analytics events, both built from
    // searchResponse.flights[way].value[flightIndex]. The outboundSelected parameter hides the
    // field of the same name and only feeds the select_item bundle.
    public final void openFares(int way, int flightIndex, ArrayList<FlightInfo> flightInfoList, boolean outboundSelected) {
        Intent intent = new Intent(this, Fares.class);
        intent.putExtra("way", way); // 0 for outbound, 1 for inbound
        intent.putExtra("infos", flightInfoList);
        intent.putExtra("flight_index", flightIndex);
        startActivity(intent);
        // This local App comes from AnalyticsEvents and hides the app field used elsewhere in this
        // class.
        App app = AnalyticsEvents.app;
        // Analytics are skipped when no search response is stored.
        if (app.sharedState.searchResponse != null){

            FlightRouteKeyValue flightRouteKeyValue = app.sharedState.searchResponse.flights.get(way).value.get(flightIndex);

            Bundle itemBundle = AnalyticsEvents.flightItemBundleWithIndex(flightRouteKeyValue,flightIndex,AnalyticsEvents.cheapestFare(flightRouteKeyValue).price,way, outboundSelected);

            final Bundle bundle = new Bundle();
            bundle.putString("item_list_name", "Home");
            bundle.putString("flight_type", app.sharedState.getTripTypeLabel());
            bundle.putParcelableArray("items",new Parcelable[] { itemBundle });

            app.logEvent("select_item", bundle);
        }

        if (app.sharedState.searchResponse!=null){

            FlightRouteKeyValue flightRouteKeyValue =  app.sharedState.searchResponse.flights.get(way).value.get(flightIndex);

            // The logged price is the cheapest fare of the flight, not a fare the user has chosen.
            Fare fare = AnalyticsEvents.cheapestFare(flightRouteKeyValue);

            ArrayList<String> airFareCodes = new ArrayList<>();
            // One code per fare. For codes A and B, fare_types is logged as "A & B".
            for(FlightInfo item:flightRouteKeyValue.value){
                airFareCodes.add(item.airFareCode);
            }

            Bundle eventItemBundle = new Bundle();
            // The airline code and flight number are joined by a hyphen. For example, airline XX
            // and flight 123 give "XX-123".
            eventItemBundle.putString("item_id", flightRouteKeyValue.key.airlineCode + "-" + flightRouteKeyValue.key.flightNumber);
            eventItemBundle.putString("item_name", flightRouteKeyValue.key.departureAirportCode + " - " + flightRouteKeyValue.key.arrivalAirportCode);
            eventItemBundle.putString("item_brand", flightRouteKeyValue.key.airlineCode);
            eventItemBundle.putString("item_variant", way==0?"Outbound":"Inbound");
            eventItemBundle.putDouble("price", fare.price);
            eventItemBundle.putInt("pax", app.sharedState.passengerCount.total());
            eventItemBundle.putInt("adult", app.sharedState.passengerCount.adultCount);
            eventItemBundle.putInt("child", app.sharedState.passengerCount.childCount);
            eventItemBundle.putInt("infant", app.sharedState.passengerCount.infantCount);
            eventItemBundle.putString("departure_time", flightRouteKeyValue.key.departureDate.toString("HH:mm"));
            eventItemBundle.putString("arrival_time", flightRouteKeyValue.key.arriveDate.toString("HH:mm"));
            eventItemBundle.putBoolean("best_price", AnalyticsEvents.isBestPrice(way,fare.price));
            eventItemBundle.putString("departure", flightRouteKeyValue.key.departureAirportCode);
            eventItemBundle.putString("destination", flightRouteKeyValue.key.arrivalAirportCode);
            // The airline code and flight number run together without a separator, followed by a
            // hyphen and the departure day as dd-MM-yyyy.
            eventItemBundle.putString("flight_uid", flightRouteKeyValue.key.airlineCode + flightRouteKeyValue.key.flightNumber + "-" + flightRouteKeyValue.key.departureDate.toString("dd-MM-yyyy"));
            eventItemBundle.putString("flight_date", flightRouteKeyValue.key.departureDate.toString("yyyy-MM-dd"));

            Bundle eventBundle = new Bundle();
            eventBundle.putString("currency", app.currency.code);
            eventBundle.putDouble("price", fare.price);
            eventBundle.putString("flight_type", app.sharedState.getTripTypeLabel());
            eventBundle.putString("fare_types", airFareCodes.stream().collect(Collectors.joining(" & ")));
            eventBundle.putParcelableArray("items",new Parcelable[] { eventItemBundle });

            app.logEvent("view_item", eventBundle);

        }
    }


    // trip_type is 2 whenever an inbound fare is chosen and 1 otherwise, whatever
    // sharedState.tripType holds.
    public final void openPassengers() {
        app.sharedState.searchResponse = searchResponse;
        Intent intent = new Intent(this, Passengers.class);
        intent.putExtra("trip_type", (!inboundSelected) ? 1 : 2);
        intent.putExtra("fromTo", summaryTitle.getText().toString());
        this.startActivity(intent);
    }

    // Records the fare chosen for one leg in both this activity and the shared state, then
    // redraws. Way 0 updates the outbound fields, and any other way is treated as inbound.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FareSelectedEvent event) {

        int way = event.way;
        int flightIndex = event.flightIndex;
        int fareIndex = event.fareIndex;

        if (way == 0) {
            outboundFareIndex = fareIndex;
            outboundSelected = true;
            outboundFlightIndex = flightIndex;
            app.sharedState.selectedOutboundIndex = flightIndex;
            // The outbound leg writes the fare to selectedMultiIndex, while the inbound leg writes
            // it to selectedFareIndex.
            app.sharedState.selectedMultiIndex = fareIndex;
        } else {
            inboundFareIndex = fareIndex;
            inboundSelected = true;
            inboundFlightIndex = flightIndex;
            app.sharedState.selectedReturnIndex = flightIndex;
            app.sharedState.selectedFareIndex = fareIndex;
        }
        summaryTitle.setText(app.sharedState.getRouteText());
        rebuildList();
    }

    // Rebuilds the whole list in this order: a calendar cell, the outbound section, the inbound
    // section when a return date is set, and a continue cell. A leg's section is either one
    // SelectedFlightCell, or a header plus one cell per flight, or a no-flights message.
    // Afterwards it recomputes the total price and, when continuing is possible,
    // sharedState.flightList.
    public final void rebuildList() {

        recyclerView.removeAllCells();
        recyclerView.removeAllViewsInLayout();
        // Reset first so that a response with no legs leaves continuing disabled.
        canContinue = false;
        int totalFlights  = searchResponse.flights.size();


        // With no legs at all, only the message is shown, without a calendar or continue cell.
        if (totalFlights == 0){
            showNoFlightsMessage();
        } else{
            CalendarViewTypeCellDelegate cellDelegate = new CalendarViewTypeCellDelegate("view_type");
            recyclerView.addCell(cellDelegate);
            if (outboundSelected) {
                FlightRouteKeyValue outbound = searchResponse.flights.get(0).value.get(outboundFlightIndex);
                // The last argument tells flightHeaderTitle whether the trip type is 3.
                SelectedFlightCell outboundCell  = new SelectedFlightCell(outbound,outboundFlightIndex,outboundFareIndex,0,DialogUtils.flightHeaderTitle(this, 0,app.sharedState.tripType==3));
                recyclerView.addCell(outboundCell);
            } else {
                if (searchResponse.flights.get(0).value.size()==0){
                    showNoFlightsMessage();
                } else {
                    // The header is built from the first flight of the leg but receives the date
                    // position outboundIndex.
                    UnselectedFlightHeaderCell headerCell = new UnselectedFlightHeaderCell(searchResponse.flights.get(0).value.get(0),outboundIndex,0,DialogUtils.flightHeaderTitle(this, 0,app.sharedState.tripType==3));
                    recyclerView.addCell(headerCell);
                    int index = 0;
                    for (FlightRouteKeyValue out : searchResponse.flights.get(0).value) {
                        // index is the cell's position in flights.get(0).value, the same position
                        // that selects the flight when outboundFlightIndex is read.
                        UnselectedFlightCell cell =  new UnselectedFlightCell(out,0,index);
                        recyclerView.addCell(cell);
                        index++;
                    }
                }
            }

            // This requires a second leg in searchResponse.flights whenever inboundDate is set.
            if (inboundDate!=null){
                if (inboundSelected) {
                    FlightRouteKeyValue inbound = searchResponse.flights.get(1).value.get(inboundFlightIndex);
                    SelectedFlightCell inboundCell  = new SelectedFlightCell(inbound,inboundFlightIndex,inboundFareIndex,1,DialogUtils.flightHeaderTitle(this, 1,app.sharedState.tripType==3));
                    recyclerView.addCell(inboundCell);
                } else {
                    if (searchResponse.flights.get(1).value.size()==0){
                        showNoFlightsMessage();
                    }else{
                        UnselectedFlightHeaderCell headerCell = new UnselectedFlightHeaderCell(searchResponse.flights.get(1).value.get(0),inboundIndex,1,DialogUtils.flightHeaderTitle(this, 1,app.sharedState.tripType==3));
                        recyclerView.addCell(headerCell);
                        int index = 0;
                        for (FlightRouteKeyValue in : searchResponse.flights.get(1).value) {
                            UnselectedFlightCell cell =  new UnselectedFlightCell(in,1,index);
                            recyclerView.addCell(cell);
                            index++;
                        }
                    }
                }
            }

            // A single leg needs only the outbound choice, while a return trip needs both. For
            // example, with a return date, an outbound selection and no inbound selection,
            // canContinue is false.
            if (inboundDate==null){
                if (outboundSelected){
                    canContinue = true;
                } else {
                    canContinue = false;
                }
            } else {
                if (outboundSelected && inboundSelected){
                    canContinue = true;
                } else {
                    canContinue = false;
                }
            }

            SimpleItem simpleItem = new SimpleItem();
            simpleItem.title = getString(R.string.Continue_to);
            simpleItem.subtitle = getString(R.string.Passenger_information);
            simpleItem.enable = canContinue;
            // The cell stays in the list even when disabled; its enable flag mirrors canContinue.
            MultiTypeCell continueCell = new MultiTypeCell(3,simpleItem);
            continueCell.setOnCellClickListener(new SearchResultCallback(this, 0));

            recyclerView.addCell(continueCell);
        }

        // For each fare of a chosen FlightInfo, the fare price is multiplied by the passenger
        // count for its traveller type: 1 for adults, 2 for children, 3 for infants, and 0 for any
        // other type. For example, an adult fare of 100 and a child fare of 60 with 2 adults and 1
        // child give 260, and an inbound selection adds its own sum.
        float totalPrice = 0f;
        if (outboundSelected) {
            FlightInfo chosenInfo = searchResponse.flights.get(0).value.get(outboundFlightIndex).value.get(outboundFareIndex);
            for (Fare fare : chosenInfo.fare) {
                totalPrice += (fare.travellerType == 1) ? (app.sharedState.passengerCount.adultCount * fare.price) :
                        ((fare.travellerType == 2) ? (app.sharedState.passengerCount.childCount * fare.price) :
                                ((fare.travellerType == 3) ? (app.sharedState.passengerCount.infantCount * fare.price) : 0));
            }
        }
        if (inboundSelected) {
            FlightInfo chosenInfo = searchResponse.flights.get(1).value.get(inboundFlightIndex).value.get(inboundFareIndex);
            for (Fare fare : chosenInfo.fare) {
                totalPrice += (fare.travellerType == 1) ? (app.sharedState.passengerCount.adultCount * fare.price) :
                        ((fare.travellerType == 2) ? (app.sharedState.passengerCount.childCount * fare.price) :
                                ((fare.travellerType == 3) ? (app.sharedState.passengerCount.infantCount * fare.price) : 0));
            }
        }
        // This uses two decimals in the default locale. For example, 260 becomes the currency
        // symbol followed by "260.00", and some locales use a comma as the decimal separator.
        summarySubtitle.setText(app.currency.symbol+String.format("%.2f", totalPrice));

        // The outbound flight key always comes first and the inbound key second. The list is
        // cleared first and is only refilled when continuing is possible.
        if (canContinue) {
            app.sharedState.flightList = null;
            ArrayList flightList;
            flightList = new ArrayList<>();
            FlightInfo chosenInfo = searchResponse.flights.get(0).value.get(outboundFlightIndex).value.get(outboundFareIndex);
            flightList.add(chosenInfo.flightKey);
            if (inboundSelected) {
                FlightInfo chosenInfo2 = searchResponse.flights.get(1).value.get(inboundFlightIndex).value.get(inboundFareIndex);
                flightList.add(chosenInfo2.flightKey);
            }
            app.sharedState.flightList = flightList;
        }
    }

    // This can be added once per empty leg, so two empty legs show the message twice.
    public final void showNoFlightsMessage(){
        MultiTypeCell noFlightsCell = new MultiTypeCell(2,getString(R.string.Sorry_there_are_no_available_flights_for_your_search));
        recyclerView.addCell(noFlightsCell);
    }
    // Fills the route header. It starts with the first leg's point codes and a single date, then
    // switches to city names when flights exist. Trip type 2 shows "<-->" and the return date.
    // Trip type 3 shows each leg's codes joined by "-->". flightDate must match
    // yyyy-MM-dd'T'HH:mm:ss, or parseDateTime throws.
    public final void showRouteSummary() {
        TextView routeIndicator = findViewById(R.id.route);
        routeIndicator.setText("-->");

        TextView fromCity = findViewById(R.id.from_city);
        TextView toCity = findViewById(R.id.to_city);

        TextView fromDate = findViewById(R.id.from_date);
        TextView toDate = findViewById(R.id.to_date);

        FlightRouteKeyValue outbound = null;


        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
        // With no legs, the header keeps "-->" and the other text views are left untouched.
        if (searchResponse.flights.size() == 0) return;
        FlightLocation flightDetails1 = searchResponse.flights.get(0).key;

        fromCity.setText(flightDetails1.departurePointCode);
        toCity.setText(flightDetails1.arrivalPointCode);
        fromDate.setText(dateFormatter.parseDateTime(flightDetails1.flightDate).toString("dd MMM"));
        toDate.setText(fromDate.getText());

        if (searchResponse.flights.get(0).value.size() > 0) {
            outbound = searchResponse.flights.get(0).value.get(0);
            fromCity.setText(outbound.key.departureCityName);
            toCity.setText(outbound.key.arrivalCityName);
        }

        // Trip types 2 and 3 read flights.get(1), so the response must contain a second leg.
        if (app.sharedState.tripType == 2) {
            DateTime inboundDate = dateFormatter.parseDateTime(searchResponse.flights.get(1).key.flightDate);
            routeIndicator.setText("<-->");
            toDate.setText(inboundDate.toString("dd MMM"));
        } else if (app.sharedState.tripType == 3) {
            routeIndicator.setText("");
            if (outbound != null) {
                fromCity.setText(outbound.key.departureAirportCode + "-->" + outbound.key.arrivalAirportCode);
            }
            FlightLocation flightDetails2 = searchResponse.flights.get(1).key;
            toCity.setText(flightDetails2.departurePointCode + "-->" + flightDetails2.arrivalPointCode);
            toDate.setText(dateFormatter.parseDateTime(flightDetails2.flightDate).toString("dd MMM"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingFinishedEvent event) {
       // Closes this screen once a booking has finished.
       finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DateChangedEvent event) {
        // A new date range discards both selections. The date positions are recomputed with the
        // first element accepted by SearchResultDateFilter, mapped by ReturnDateIndexFunction, or
        // -1 when no element is accepted. inboundIndex keeps its old value when the new end date
        // is null.
        outboundDate = event.start;
        inboundDate = event.end;
        outboundSelected = false;
        inboundSelected = false;
        outboundIndex = (Integer) app.sharedState.outboundFlights.stream().filter(new SearchResultDateFilter(this,0)).map(new ReturnDateIndexFunction(0,app.sharedState.outboundFlights)).findFirst().orElse(ZERO_INDEX-1);
        if (inboundDate!=null) {
            inboundIndex = (Integer) app.sharedState.returnFlights.stream().filter(new SearchResultDateFilter(this,1)).map(new ReturnDateIndexFunction(1,app.sharedState.returnFlights)).findFirst().orElse(ZERO_INDEX - 1);
        }
        requestFlights();
    }

    // Moves one leg's date by offset positions in its date list and searches again. A position
    // outside the list returns silently; for example, index 0 with offset -1 does nothing. A move
    // that would put the outbound date after the return date shows an error dialog instead. Equal
    // dates are allowed because isAfter is strict, and any way other than 0 is treated as inbound.
    public final void changeDate(int way, int offset) {
        int newIndex;
        if (way == 0) {
            newIndex = outboundIndex + offset;
            if (newIndex < 0 || newIndex > app.sharedState.outboundFlights.size() - 1) return;
            if (inboundDate!=null){
                if (app.sharedState.outboundFlights.get(newIndex).isAfter(inboundDate)){
                    String title = getString(R.string.Error);
                    String message = getString(R.string.You_cannot_select_a_return_date_earlier_than_your_departure_date_Please_change_your_outbound_flight_first_before_making_changes_);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    if (title != null) {
                        builder.setTitle(title);
                    }
                    builder.setMessage(message);
                    builder.setPositiveButton("OK", null);
                    builder.setCancelable(true);
                    builder.create().show();
                    return;
                }
            }
            outboundIndex = newIndex;
            outboundDate = app.sharedState.outboundFlights.get(newIndex);

        } else { // way == 1
            newIndex = inboundIndex + offset;
            if (newIndex < 0 || newIndex > app.sharedState.returnFlights.size() - 1) return;
            // Here the check compares the fixed outbound date with the candidate return date,
            // which is the reverse of the outbound branch.
            if (outboundDate.isAfter(app.sharedState.returnFlights.get(newIndex))){
                String title = getString(R.string.Error);
                String message = getString(R.string.You_cannot_select_a_return_date_earlier_than_your_departure_date_Please_change_your_outbound_flight_first_before_making_changes_);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (title != null) {
                    builder.setTitle(title);
                }
                builder.setMessage(message);
                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                builder.create().show();
                return;
            }
            inboundIndex = newIndex;
            inboundDate = app.sharedState.returnFlights.get(newIndex);
        }
        requestFlights();

    }

    // Shows the progress dialog, clears the Insider cart and stores both dates in the shared
    // state. It then builds a new search request: the first leg uses the current response's
    // first-leg point codes and outboundDate. Trip type 2 adds a second leg from the destination
    // airport back to the origin airport, and trip type 3 adds one between the alternate airports.
    // The search runs on the IO scheduler and is observed on the main thread.
    public final void requestFlights() {

        prepareProgressDialog();
        progressDialog.show();
        Insider.Instance.cartCleared();
        app.sharedState.departureDate = outboundDate;
        app.sharedState.returnDate = inboundDate;
        FlightSearchRequest flightSearchRequest = new FlightSearchRequest();
        String origin = searchResponse.flights.get(0).key.departurePointCode;
        String destination = searchResponse.flights.get(0).key.arrivalPointCode;

        flightSearchRequest.CurrencyCode = app.currency.code;
        flightSearchRequest.TripType = app.sharedState.tripType;

        flightSearchRequest.PassengerCounts = searchResponse.passengerCounts;

        FlightLocation flightLocation = new FlightLocation();
        // outboundDate must be non-null here; the date is sent as yyyy-MM-dd.
        flightLocation.flightDate = outboundDate.toString("yyyy-MM-dd");
        flightLocation.departurePointType = 0;
        flightLocation.departurePointCode = origin;
        flightLocation.arrivalPointType = 0;
        flightLocation.arrivalPointCode = destination;

        flightSearchRequest.Flights.add(flightLocation);
        if (app.sharedState.tripType==2 || app.sharedState.tripType==3){

            // Trip types 2 and 3 also need a non-null inboundDate.
            String returnDepartureDate = inboundDate.toString("yyyy-MM-dd");
            String returnDepartureAirport;
            String returnArrivalAirport;

            if (app.sharedState.tripType==2){
                // round trip
                returnDepartureAirport = app.sharedState.destinationAirport.code;
                returnArrivalAirport = app.sharedState.originAirport.code;
            } else {
                // multi-city
                returnDepartureAirport = app.sharedState.alternateOriginAirport.code;
                returnArrivalAirport = app.sharedState.alternateDestinationAirport.code;
            }
            FlightLocation returnLocation = new FlightLocation();
            returnLocation.flightDate = returnDepartureDate;
            returnLocation.departurePointType = 0;
            returnLocation.departurePointCode = returnDepartureAirport;
            returnLocation.arrivalPointType = 0;
            returnLocation.arrivalPointCode = returnArrivalAirport;
            flightSearchRequest.Flights.add(returnLocation);
        }

        Observable single;



        single = app.getRepository()
                .searchFlights(flightSearchRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // SearchResultCallback with argument 1 receives each result and with argument 2 receives
        // any error. Completion and subscription use empty actions.
        single.subscribe(new LambdaObserver(new SearchResultCallback(this,1), new SearchResultCallback(this,2), Functions.EMPTY_ACTION, Functions.emptyConsumer()));


    }


}
