/*
 * Shows, for one ancillary service type chosen by the launching intent, a list of flights with
 * rows for the travellers, and sends a row tap to the matching service screen. onCreate reads the
 * extras and sets the title. For Ticket Safe it also fills the pending cancel and add lists from
 * the shared basket. populateList then builds the cells. All data comes from
 * app.sharedState.ancillaryBasket, which reloadBasket fetches again on a RefreshEvent or after
 * Ticket Safe changes. For Ticket Safe, done sends a cancel request first when there are entries
 * to cancel, and otherwise goes straight to addSpecialServices.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import base.BaseActivity;
import app.search.LoginOrBasketCallback;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.AncillaryStatus;
import com.jalmevel.corendonairlines.enums.ServiceType;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketRequest;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageList;
import com.jalmevel.corendonairlines.model.ancillary.seat.Seat;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SelectedSpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceCancelRequest;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.ui.cells.MultiTypeCell;
import com.jalmevel.corendonairlines.ui.cells.SBMTravellerCell;
import com.jalmevel.corendonairlines.ui.cells.SBMTravellerTicketSafeCell;
import com.jalmevel.corendonairlines.ui.cells.srv.TextCell;
import com.jaychang.srv.SimpleRecyclerView;

import app.state.RefreshEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import callbacks.SpecialServiceAddCallback;
import callbacks.SpecialServiceCancelCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class SBMListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    SimpleRecyclerView recyclerView;

    public ServiceType serviceType = ServiceType.Baggage; // which service the list is shown for
    // Read from the "ssrOnly" extra, false when absent, and only forwarded to the baggage screen.
    public boolean ssrOnly;

    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.navigation_title)
    TextView navigationTitle;

    // Raw map from the "ticketSafeKeys" extra. populateList only checks whether a flight's
    // Sequence is among its keys, so the map must be supplied whenever the service type is Ticket
    // Safe.
    public HashMap ticketSafeKeys;

    // Both lists stay null unless the service type is Ticket Safe. done and addSpecialServices
    // touch them only on that path, and they are public so objects handed this activity can reach
    // them.
    public ArrayList cancelSelections; // to cancel Ticket Safe selections
    public ArrayList addSelections;    // to add Ticket Safe service in the basket

    @BindView(R.id.done)
    Button submit;

    @OnClick(R.id.back)
    public void close() {

        finish();
    }

    @OnClick(R.id.done)
    public void done() {

        if (serviceType == ServiceType.TicketSafe) {

            // With nothing pending in either list no request is needed, so the screen just closes.
            if (cancelSelections.size() == 0 && addSelections.size() == 0) {

                finish();
                return;
            }

            // The dialog is shown before the request starts. onDestroy dismisses it if the screen
            // goes away while it is still showing.
            prepareProgressDialog();
            progressDialog.show();

            // When there is anything to cancel, this method sends only the cancel request and does
            // not call addSpecialServices itself. Only when there is nothing to cancel does the
            // add run right here.
            if (cancelSelections.size() > 0) {

                SpecialServiceCancelRequest mobileCancelSpecialServiceRequest = new SpecialServiceCancelRequest();
                mobileCancelSpecialServiceRequest.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
                mobileCancelSpecialServiceRequest.CancelSpecialServiceSelection = cancelSelections;

                // The request runs on the io scheduler, and the callback, which is given this
                // activity, receives its result on the main thread.
                app.getRepository().cancelSpecialService(mobileCancelSpecialServiceRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SpecialServiceCancelCallback(this));

            } else {

                addSpecialServices();
            }

        } else {

            // Other service types save nothing here, so done only closes the screen.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sbm_list);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so a RefreshEvent reaches onMessageEvent
        // only while the activity exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // A missing extra leaves ticketSafeKeys null.
        ticketSafeKeys = (HashMap) intent.getSerializableExtra("ticketSafeKeys");
        ssrOnly = intent.getBooleanExtra("ssrOnly", false);
        // The caller must pass "service_type", because switching on a null enum throws
        // NullPointerException.
        serviceType = (ServiceType) intent.getSerializableExtra("service_type");

        // Here the type sets only the title, plus the button label and pending lists for Ticket
        // Safe. default keeps the layout's own title.
        switch (serviceType) {

            case Baggage:
                navigationTitle.setText(R.string.Baggage_selection);
                break;
            case Meal:
                navigationTitle.setText(R.string.Meal_selection);
                break;
            case Seat:
                navigationTitle.setText(R.string.Seat_selection);
                break;
            case SpecialService:
                navigationTitle.setText(R.string.Special_services);
                break;
            case TicketSafe:
                submit.setText(getString(R.string.Add_Ticket_Safe));
                cancelSelections = new ArrayList();
                addSelections = new ArrayList(); // to add Ticket Safe service in the basket
                navigationTitle.setText(R.string.Ticket_Safe);

                cancelSelections.clear();

                // Every basket special service whose code is TLAC is copied into a new selection
                // holding its key, flight sequence and traveller sequence. The same object goes
                // into both lists, so with two such entries each list starts with those two shared
                // objects.
                for (SpecialServiceList specialServiceList : app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList)
                    if (specialServiceList.SpecialService.Code.equalsIgnoreCase("TLAC")) {

                        SelectedSpecialService specialService = new SelectedSpecialService();
                        specialService.SpecialServiceKey = specialServiceList.SpecialServiceKey;
                        specialService.FlightSequence = specialServiceList.FlightSequence;
                        specialService.TravellerSequence = specialServiceList.TravellerSequence;
                        cancelSelections.add(specialService);
                        addSelections.add(specialService);
                    }

                break;

            default:
                break;
        }

        // Called after the switch so the Ticket Safe lists already exist when cells that receive
        // this activity are built.
        populateList();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Dismissing a dialog that is still showing avoids Android's leaked-window error when the
        // activity closes during a request.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // Runs on the main thread and reloads with finish set to false, so the screen stays open.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent messageEvent) {

        reloadBasket(false);
    }

    public void addSpecialServices() {

        // With nothing to add, the basket is reloaded with finish set to true instead of sending
        // an empty add request.
        if (addSelections.size() == 0) {
            reloadBasket(true);
            return;
        }

        SpecialServiceAddRequest mobileAddSpecialServiceRequest = new SpecialServiceAddRequest();
        mobileAddSpecialServiceRequest.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
        mobileAddSpecialServiceRequest.SpecialServiceSelection = addSelections;

        app.getRepository().addSpecialService(mobileAddSpecialServiceRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SpecialServiceAddCallback(this));
    }

    // Shows the progress dialog and fetches the basket detail for the current BasketKey in
    // app.language. It then hands finish and this activity to LoginOrBasketCallback on the main
    // thread.
    public void reloadBasket(final boolean finish) {

        prepareProgressDialog();
        progressDialog.show();

        // Lists for other types are emptied before the fetch, while the Ticket Safe list stays
        // visible during the request.
        if (serviceType != ServiceType.TicketSafe) {
            recyclerView.removeAllCells();
            recyclerView.removeAllViewsInLayout();
        }

        AncillaryCreateBasketRequest mobileCreateBasketRequest = new AncillaryCreateBasketRequest();
        mobileCreateBasketRequest.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
        mobileCreateBasketRequest.LanguageCode = app.language;

        app.getRepository().getAncillaryBasketDetail(mobileCreateBasketRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LoginOrBasketCallback(this, finish, 1));
    }

    // The basket callback's name for populateList.
    public void refreshList() {
        populateList();
    }

    // Rebuilds the whole list from the shared basket: one info cell, then for each flight a header
    // cell followed by its rows.
    public void populateList() {

        // Clearing first stops repeated calls, from onCreate and refreshList, from stacking
        // duplicate cells.
        recyclerView.removeAllCells();
        recyclerView.removeAllViewsInLayout();

        SimpleItem simpleItem = new SimpleItem();

        switch (serviceType) {

            case Baggage:
                simpleItem.title = getString(R.string.You_can_increase_your_baggage_allowance_if_you_need_more_room_for_your_holiday_essentials);
                break;
            case Meal:
                simpleItem.title = getString(R.string.Select_meals_for_your_in_flight_picnic);
                break;
            case Seat:
                simpleItem.title = getString(R.string.Select_a_seat_of_your_comfort_in_the_seat_map);
                break;
            case SpecialService:
                simpleItem.title = getString(R.string.Select_the_passenger_taking_special_services_to_the_flight);
                break;
            case TicketSafe:
                simpleItem.title = getString(R.string.By_adding_on_Ticket_Safe_you_get_the_right_to_change_your_reservation_up_to_48_hours_before_the_flight_by_paying_10_EUR_only_per_passenger_one_way);
                break;

            default:
                break;
        }

        TextCell infoCell = new TextCell(simpleItem); // description in the top of the list
        recyclerView.addCell(infoCell);

        // With 2 flights and 3 travellers, a non-Ticket-Safe type yields 1 + 2 + 2×3 = 9 cells.
        // For Ticket Safe with only the first flight eligible it yields 1 + 2 + 3 + 1 = 7.
        for (AncillaryFlight flight : app.sharedState.ancillaryBasket.Flights) {

            final MultiTypeCell cell = new MultiTypeCell(1, flight);
            recyclerView.addCell(cell);

            if (serviceType == ServiceType.TicketSafe) {

                // Ticket Safe is offered only on flights listed in ticketSafeKeys that are not PREMIUM fares

                if (ticketSafeKeys.containsKey(flight.Sequence) && !flight.AirFareCode.equalsIgnoreCase("PREMIUM")) {

                    for (BookingDetailResponse.Traveller traveller : app.sharedState.ancillaryBasket.Travellers) {

                        SBMTravellerTicketSafeCell subCell = new SBMTravellerTicketSafeCell(traveller, flight.Sequence, traveller.Sequence, false, this);
                        recyclerView.addCell(subCell);
                    }

                } else {

                    // An ineligible flight gets one placeholder row instead of traveller rows. It
                    // is a blank traveller with Id 0 whose FirstName carries the notice, passed
                    // with traveller sequence 0 and true where eligible rows pass false.
                    BookingDetailResponse.Traveller emptyTraveller = new BookingDetailResponse.Traveller();
                    emptyTraveller.Id = 0;
                    emptyTraveller.FirstName = getString(R.string.Unfortunately_due_to_flight_regulations_we_cannot_provide_special_services_on_this_flight);

                    SBMTravellerTicketSafeCell subCell = new SBMTravellerTicketSafeCell(emptyTraveller, flight.Sequence, 0, true, this);
                    recyclerView.addCell(subCell);
                }

            } else {

                for (BookingDetailResponse.Traveller traveller : app.sharedState.ancillaryBasket.Travellers) {

                    SBMTravellerCell subCell = new SBMTravellerCell(traveller);
                    // The app, this activity, both sequences and the list's type are set through
                    // fields rather than the constructor, so all five are set before addCell.
                    subCell.app = App.getInstance();
                    subCell.activity = this;
                    subCell.flightSequence = flight.Sequence;
                    subCell.travellerSequence = traveller.Sequence;
                    subCell.serviceType = serviceType;
                    recyclerView.addCell(subCell);
                }
            }
        }
    }

    // The cells' name for openServiceScreen; each cell carries the list's own service type.
    public void goNext(int flightSequence, int travellerSequence, ServiceType type) {
        openServiceScreen(flightSequence, travellerSequence);
    }

    public void onTravellerClicked(int flightSequence, int travellerSequence) {
        openServiceScreen(flightSequence, travellerSequence);
    }

    // Sequences are used directly as indices into Flights and Travellers for the Seat, Meal and
    // SpecialService screens. Each must be a valid position in those lists, or get throws
    // IndexOutOfBoundsException.
    public void openServiceScreen(int flightSequence, int travellerSequence) {

        switch (serviceType) {

            case Seat:
                // Collects the seats this traveller already holds on this flight: basket seats
                // first, then reserved seats, each group followed by at most one extra-seat
                // placeholder.
                ArrayList<SeatList> seatList = new ArrayList();

                for (SeatList seat : app.sharedState.ancillaryBasket.BasketAncillary.SeatList) {

                    if (seat.TravellerSequence == travellerSequence && seat.FlightSequence == flightSequence && !seat.Seat.ColumnTitle.isEmpty()) {
                        seatList.add(seat);
                    }
                }

                // Only seats with a non-empty ColumnTitle count toward this flag.
                boolean selectedSeatsFound = !seatList.isEmpty();

                for (SpecialServiceList selectedSpecialServiceList : app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList) {
                    // The first basket EXST entry for the pair adds a placeholder with an empty
                    // ColumnTitle, price 0, row 0, status RESERVED and the entry's ExtraSeatKey,
                    // and the break caps this at one. It also writes SpecialServiceKey into the
                    // shared basket object.
                    if (selectedSpecialServiceList.TravellerSequence == travellerSequence && selectedSpecialServiceList.FlightSequence == flightSequence && selectedSpecialServiceList.SpecialService.Code.equalsIgnoreCase("EXST") && selectedSeatsFound) {
                        selectedSpecialServiceList.SpecialService.SpecialServiceKey = selectedSpecialServiceList.SpecialServiceKey;
                        Seat seat = new Seat();
                        seat.ColumnTitle = "";
                        seat.Price = 0;
                        seat.RowNumber = 0;
                        SeatList selectedExtraSeatList = new SeatList();
                        selectedExtraSeatList.FlightSequence = flightSequence;
                        selectedExtraSeatList.TravellerSequence = travellerSequence;
                        selectedExtraSeatList.SeatKey = selectedSpecialServiceList.ExtraSeatKey;
                        selectedExtraSeatList.Status = AncillaryStatus.RESERVED;
                        selectedExtraSeatList.Seat = seat;
                        seatList.add(selectedExtraSeatList);
                        break;
                    }
                }

                for (SeatList seat : app.sharedState.ancillaryBasket.ReservedAncillary.SeatList) {

                    if (seat.TravellerSequence == travellerSequence && seat.FlightSequence == flightSequence && !seat.Seat.ColumnTitle.isEmpty()) {
                        seatList.add(seat);
                    }
                }

                // Recomputed over the combined list, so a reserved EXST entry is added when any
                // seat or the basket placeholder is present. For example, with no basket seat but
                // one reserved seat, the list ends as that reserved seat plus one reserved
                // placeholder.
                selectedSeatsFound = !seatList.isEmpty();

                for (SpecialServiceList reservedSpecialServiceList : app.sharedState.ancillaryBasket.ReservedAncillary.SpecialServiceList) {
                    if (reservedSpecialServiceList.TravellerSequence == travellerSequence && reservedSpecialServiceList.FlightSequence == flightSequence && reservedSpecialServiceList.SpecialService.Code.equalsIgnoreCase("EXST") && selectedSeatsFound) {
                        reservedSpecialServiceList.SpecialService.SpecialServiceKey = reservedSpecialServiceList.SpecialServiceKey;
                        Seat seat = new Seat();
                        seat.ColumnTitle = "";
                        seat.Price = 0;
                        seat.RowNumber = 0;
                        SeatList reservedExtraSeatList = new SeatList();
                        reservedExtraSeatList.FlightSequence = flightSequence;
                        reservedExtraSeatList.TravellerSequence = travellerSequence;
                        reservedExtraSeatList.SeatKey = reservedSpecialServiceList.ExtraSeatKey;
                        reservedExtraSeatList.Status = AncillaryStatus.RESERVED;
                        reservedExtraSeatList.Seat = seat;
                        seatList.add(reservedExtraSeatList);
                        break;
                    }
                }

                Intent intent = new Intent(this, SeatsActivity.class);
                intent.putExtra("flight", app.sharedState.ancillaryBasket.Flights.get(flightSequence));
                intent.putExtra("traveller", app.sharedState.ancillaryBasket.Travellers.get(travellerSequence));
                intent.putExtra("current_seats", seatList);
                startActivity(intent);

                break;

            case Baggage:
                BaggageList selectedBaggageList = null;

                for (BaggageList baggage : app.sharedState.ancillaryBasket.BasketAncillary.BaggageList) {

                    if (baggage.TravellerSequence == travellerSequence && baggage.FlightSequence == flightSequence) {
                        selectedBaggageList = baggage;
                        break;
                    }
                }

                intent = new Intent(this, BaggagesListActivity.class);
                // Unlike the other screens, baggage receives the two sequence numbers rather than
                // the flight and traveller objects, plus ssrOnly.
                intent.putExtra("flight", flightSequence);
                intent.putExtra("traveller", travellerSequence);
                intent.putExtra("ssrOnly", ssrOnly);

                startActivity(intent);
                break;

            case Meal:
                intent = new Intent(this, MealsListActivity.class);
                intent.putExtra("flight", app.sharedState.ancillaryBasket.Flights.get(flightSequence));
                intent.putExtra("traveller", app.sharedState.ancillaryBasket.Travellers.get(travellerSequence));

                startActivity(intent);
                break;

            case SpecialService:
                ArrayList<SpecialService> selectedSpecialServices = new ArrayList();

                for (SpecialServiceList specialServiceList : app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList) {

                    // Keeps this pair's basket services except those with codes EXST, TLAC, SMS
                    // and CBBE. Each kept service object has its entry's SpecialServiceKey written
                    // into it, which changes the shared basket data.
                    if (specialServiceList.TravellerSequence == travellerSequence && specialServiceList.FlightSequence == flightSequence &&
                            !specialServiceList.SpecialService.Code.equalsIgnoreCase("EXST") &&
                            !specialServiceList.SpecialService.Code.equalsIgnoreCase("TLAC") &&
                            !specialServiceList.SpecialService.Code.equalsIgnoreCase("SMS") &&
                            !specialServiceList.SpecialService.Code.equalsIgnoreCase("CBBE")) {

                        SpecialService basketSpecialService = specialServiceList.SpecialService;
                        basketSpecialService.SpecialServiceKey = specialServiceList.SpecialServiceKey;
                        selectedSpecialServices.add(basketSpecialService);
                    }
                }

                intent = new Intent(this, SpecialServiceListActivity.class);
                intent.putExtra("flight", app.sharedState.ancillaryBasket.Flights.get(flightSequence));
                intent.putExtra("traveller", app.sharedState.ancillaryBasket.Travellers.get(travellerSequence));
                // The same list is sent under both "selected_services" and "current_services".
                intent.putExtra("selected_services", selectedSpecialServices);
                intent.putExtra("current_services", selectedSpecialServices);

                startActivity(intent);
                break;

            // Ticket Safe and any other type open no screen from here.
            default:
                break;
        }
    }
}
