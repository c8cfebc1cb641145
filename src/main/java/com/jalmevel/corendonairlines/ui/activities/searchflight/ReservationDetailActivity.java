/*
 * Shows a price and itinerary breakdown built from extras of the launching Intent, in one of five
 * cases tried in a fixed order: modified flight, name change, charge back, basket lookup, or a
 * fare quote for the flights in the app's shared state. The first three fill the list directly.
 * The last two query the repository on an IO thread and pass results, on the main thread, to
 * ReservationDetailConsumer instances built with an index. Rows added per passenger carry its
 * sequence plus one as id, which toggleTravellerSelection uses to insert or remove them on expand
 * or collapse.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import base.BaseActivity;
import app.base.BaseActivity2;
import app.util.DialogUtils;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.AncillaryStatus;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.ancillary.ReservedOrBasketAncillary;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageList;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealList;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.model.basket.BasketDetail.BasketProductDetail;
import com.jalmevel.corendonairlines.model.basket.BasketDetail.FlightProductPrice;
import com.jalmevel.corendonairlines.model.booking.BookingBalance;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse.BookingProduct;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse.BookingProductDetail;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse.Traveller;
import com.jalmevel.corendonairlines.model.bookingmodify.Penalty;
import com.jalmevel.corendonairlines.model.flight.Fare;
import com.jalmevel.corendonairlines.model.flight.FlightKeyValue;
import com.jalmevel.corendonairlines.model.flight.FlightPrice;
import com.jalmevel.corendonairlines.model.namechange.NameChangeAvailabilityResponse;
import com.jalmevel.corendonairlines.model.namechange.NameChangeResponse;
import com.jalmevel.corendonairlines.ui.cells.AncillaryServiceCell;
import com.jalmevel.corendonairlines.ui.cells.PassengerItemCell;
import com.jalmevel.corendonairlines.ui.cells.ReservationDetailKeyValueCell;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import java.util.ArrayList;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
public class ReservationDetailActivity extends BaseActivity2 {
    
    // Bound by ButterKnife.bind in onCreate, so these views are null before that call and must not
    // be touched earlier.
    @BindView(R.id.from_to) TextView fromTo;
    @BindView(R.id.recyclerView) SimpleRecyclerView recyclerView;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.total_price) TextView totalPrice;

    // Starting value for the float sums below and the int test for an empty luggage weight; it
    // widens to 0f when assigned to a float.
    public static final int ZERO_VALUE = 0;
    // Read from the Intent in onCreate; when non-null it alone is enough to send the screen into
    // the basket case, even without a basket key.
    public BookingBalance bookingBalance;
    // Stays null for one-way displays; a non-null value doubles the name change count and makes an
    // expanding passenger also get inbound rows.
    public AncillaryFlight inboundFlight;
    // Set in each synchronous case; addTravellerItems reads its AirFareName for flight sequence 0.
    public AncillaryFlight outboundFlight;
    // Only read in the modify flight case, where it comes from the grandTotal extra and defaults
    // to 0.
    public float grandTotal;
    // Raw list from the flights extra in the charge back case; each element is cast to
    // BookingProductDetail, the first as outbound and an optional second as inbound.
    public ArrayList flights;
    
    // Set from the modifyFlight extra; when true this case wins over every other one.
    public boolean isModifyFlight;
    public boolean isDepositPaymentSelected;
    
    @OnClick public void closeMe() { finish(); }
    
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reservation_detail);
        // Must run after setContentView so the annotated views resolve to the inflated layout; the
        // text resets just below depend on it.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Both texts are cleared first, so cases that never set them show empty text instead of
        // whatever the layout declares.
        fromTo.setText("");
        totalPrice.setText("");
        
        isModifyFlight = intent.getBooleanExtra("modifyFlight", false);

        bookingBalance = (BookingBalance) intent.getSerializableExtra("bookingBalance");
        isDepositPaymentSelected = intent.getBooleanExtra("depositPaymentSelected", false);
        
        // Get booking data for name change
        NameChangeResponse nameChangeData = (NameChangeResponse) intent.getSerializableExtra("nameChangeData");
        // Its currency, repository, language and sharedState feed the cases below.
        App app = BaseActivity.app;

        // 1. Case: Modify Flight
        if (isModifyFlight) {
            // For: Invoice Detail of Modify Flight
            spinner.setVisibility(View.GONE);

            grandTotal = intent.getFloatExtra("grandTotal", 0f);
            outboundFlight = (AncillaryFlight) intent.getSerializableExtra("newFlight");

            AncillaryServiceCell outboundCell = new AncillaryServiceCell(outboundFlight, 2, getString(R.string.Outbound_flight));
            recyclerView.addCell(outboundCell);

            // Add Total Fare Cell
            SimpleItem totalFareItem = new SimpleItem();
            totalFareItem.title = getString(R.string.Total_fare);
            // Example: symbol € and grandTotal 123.456 give €123.46; String.format rounds half up
            // and uses the default locale, so the decimal separator may be a comma.
            totalFareItem.subtitle = app.currency.symbol + String.format("%.2f", grandTotal);
            ReservationDetailKeyValueCell totalFareCell = new ReservationDetailKeyValueCell(totalFareItem);
            recyclerView.addCell(totalFareCell);
        }
        // 2.Case: Name Change
        else if (nameChangeData != null) {
            spinner.setVisibility(View.GONE);

            // Expected alongside nameChangeData; its TravellerPriceList must hold at least one
            // entry, since the first one supplies the currency code below.
            NameChangeAvailabilityResponse nameChangedPassengers = (NameChangeAvailabilityResponse) intent.getSerializableExtra("nameChangedPassengers");

            fromTo.setText(nameChangeData.fromTo());

            // Only the first product with reservation type 2 is shown
            for (BookingProduct bookingProduct : nameChangeData.BookingProducts) {
                if (bookingProduct.reservationType == 2) {
                    // Add Outbound Flight Product Detail
                    outboundFlight = new AncillaryFlight();
                    // The first detail is the outbound leg and must exist; a second detail, when
                    // present, is the inbound leg.
                    BookingProductDetail flight = bookingProduct.bookingProductDetails.get(0);
                    fillFlightDetails(outboundFlight, flight);
                    AncillaryServiceCell outboundCell = new AncillaryServiceCell(outboundFlight, 2,
                            getString(R.string.Outbound_flight));
                    recyclerView.addCell(outboundCell);

                    if (bookingProduct.bookingProductDetails.size() > 1) {
                        // Add Inbound Flight Product Detail
                        flight = bookingProduct.bookingProductDetails.get(1);
                        inboundFlight = new AncillaryFlight();
                        fillFlightDetails(inboundFlight, flight);
                        AncillaryServiceCell inboundCell = new AncillaryServiceCell(inboundFlight, 2,
                                getString(R.string.Inbound_flight));
                        recyclerView.addCell(inboundCell);
                    }

                    // Counts traveller-leg pairs: 3 travellers on a round trip give 6, shown as 6
                    // x Name change. inboundFlight is only assigned just above in this case, so
                    // non-null here means the product had two details.
                    int travellerCount = nameChangedPassengers.TravellerPriceList.size();
                    if (inboundFlight != null) {
                        travellerCount *= 2;
                    }

                    // Add Summation Price
                    String currencyPrefix = DialogUtils.getCurrencySymbol(nameChangedPassengers.TravellerPriceList.get(0).CurrencyCode);
                    // The header total is set first because the Total price cell below copies its
                    // text back from this view.
                    totalPrice.setText(DialogUtils.formatPrice(currencyPrefix, nameChangedPassengers.TotalAmount));

                    // Add Penalty Amount Cell
                    SimpleItem penaltyItem = new SimpleItem();
                    penaltyItem.title = travellerCount + " x " + getString(R.string.Name_change);
                    penaltyItem.subtitle = DialogUtils.formatPrice(currencyPrefix, nameChangedPassengers.TotalPenaltyAmount);
                    // icon_left receives a caption string, chosen by whether an inbound leg was
                    // added.
                    penaltyItem.icon_left = getString(inboundFlight == null ? R.string.For_one_way_flight : R.string.For_a_round_trip_flight);
                    penaltyItem.enable = true;
                    ReservationDetailKeyValueCell penaltyCell = new ReservationDetailKeyValueCell(penaltyItem);
                    recyclerView.addCell(penaltyCell);

                    // Add Ticket Amount Cell
                    SimpleItem ticketItem = new SimpleItem();
                    ticketItem.title = travellerCount + " x " + getString(R.string.Ticket_fee);
                    ticketItem.subtitle = DialogUtils.formatPrice(currencyPrefix, nameChangedPassengers.TotalFareDifferenceAmount);
                    ticketItem.icon_left = getString(R.string.Additional_cost_due_to_the_diffence_with_the_current_ticket_price);
                    ticketItem.enable = true;
                    ReservationDetailKeyValueCell ticketCell = new ReservationDetailKeyValueCell(ticketItem);
                    recyclerView.addCell(ticketCell);

                    // Add Total Price Cell
                    SimpleItem totalItem = new SimpleItem();
                    totalItem.title = getString(R.string.Total_price);
                    // Reads the formatted total set above so both places show the same string;
                    // enable is false here while the two priced rows above use true.
                    totalItem.subtitle = totalPrice.getText().toString();
                    totalItem.enable = false;
                    ReservationDetailKeyValueCell totalCell = new ReservationDetailKeyValueCell(totalItem);
                    recyclerView.addCell(totalCell);
                    break;
                }
            }
        }
        // 3.Case: Charge Back
        else {
            // Reached only when neither modify flight nor name change applies; a penalty extra
            // selects the charge back invoice.
            Penalty penalty = (Penalty) intent.getSerializableExtra("penalty");
            
            if (penalty != null) {
                // For: Invoice Detail of Charge Back
                spinner.setVisibility(View.GONE);

                // Must hold at least one element, since index 0 is read without a size check.
                flights = (ArrayList) intent.getSerializableExtra("flights");
                
                BookingProductDetail flight = (BookingProductDetail) flights.get(0);
                outboundFlight = new AncillaryFlight();
                fillFlightDetails(outboundFlight, flight);

                AncillaryServiceCell outboundCell = new AncillaryServiceCell(outboundFlight, 2,
                        getString(R.string.Outbound_flight));
                recyclerView.addCell(outboundCell);

                if (flights.size() > 1) {
                    flight = (BookingProductDetail) flights.get(1);
                    inboundFlight = new AncillaryFlight();
                    // Sequence is set before the copy because fillFlightDetails leaves it
                    // untouched; the outbound copy keeps whatever AncillaryFlight starts with.
                    inboundFlight.Sequence = 2;
                    fillFlightDetails(inboundFlight, flight);
                    AncillaryServiceCell inboundCell = new AncillaryServiceCell(inboundFlight, 2,
                            getString(R.string.Inbound_flight));
                    recyclerView.addCell(inboundCell);
                }

                // Add Total Penalty Cell
                SimpleItem penaltyValueItem = new SimpleItem();
                penaltyValueItem.title = getString(R.string.Total_penalty);
                penaltyValueItem.subtitle = penalty.currency.symbol + String.format("%.02f", penalty.penalty);
                penaltyValueItem.enable = true;
                ReservationDetailKeyValueCell penaltyValueCell = new ReservationDetailKeyValueCell(penaltyValueItem);
                recyclerView.addCell(penaltyValueCell);

                // Add Total Sales Cell
                SimpleItem totalSalesItem = new SimpleItem();
                totalSalesItem.title = getString(R.string.Total_sales);
                totalSalesItem.subtitle = penalty.currency.symbol + String.format("%.02f", penalty.sales);
                totalSalesItem.enable = true;
                ReservationDetailKeyValueCell totalSalesCell = new ReservationDetailKeyValueCell(totalSalesItem);
                recyclerView.addCell(totalSalesCell);
                
                // Add Total Payback Cell
                SimpleItem totalPaybackItem = new SimpleItem();
                totalPaybackItem.title = getString(R.string.Total_payback);
                // Payback is sales minus penalty: sales 250.00 and penalty 40.00 show 210.00, and
                // a penalty above sales gives a negative figure.
                totalPaybackItem.subtitle = penalty.currency.symbol + String.format("%.02f", penalty.sales - penalty.penalty);
                ReservationDetailKeyValueCell totalPaybackCell = new ReservationDetailKeyValueCell(totalPaybackItem);
                recyclerView.addCell(totalPaybackCell);
            }
            else {
                // Consulted only when no penalty was passed.
                String basketKey = intent.getStringExtra("basket_key");
                
                // 4.Case: Basket Detail
                if (basketKey != null || bookingBalance != null) {
                    // subscribeOn runs the request subscription on the IO scheduler while
                    // observeOn delivers results on the main thread, where views may be touched;
                    // the spinner stays visible meanwhile.
                    Observable single = app.getRepository().getBasket(DialogUtils.createBasketDetailRequest(basketKey, app.language))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());

                    // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that
                    // order, so consumer 0 handles the basket response and consumer 1 its error,
                    // while completion and subscription do nothing.
                    single.subscribe(new LambdaObserver(
                            new ReservationDetailConsumer(this, 0), 
                            new ReservationDetailConsumer(this, 1),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                }
                // 5.Case: Flight List
                else {
                    // Route text and flight keys come from app.sharedState, so this case needs
                    // flightList filled before the screen opens.
                    fromTo.setText(app.sharedState.getRouteText());

                    FlightPrice model = new FlightPrice();
                    model.CurrencyCode = app.currency.code;
                    // TripType is the number of selected flight keys, for example 1 for a single
                    // leg and 2 when two legs are chosen.
                    model.TripType = app.sharedState.flightList.size();
                    model.PassengerCounts = app.sharedState.passengerCount;
                    model.FlightKeys = app.sharedState.flightList;

                    Observable single = app.getRepository().getFlightPrice(model)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());

                    // Same wiring as the basket request: consumer 2 receives the fare quote and
                    // consumer 3 its error.
                    single.subscribe(new LambdaObserver(
                            new ReservationDetailConsumer(this, 2),
                            new ReservationDetailConsumer(this, 3),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                }
            }
        }
    }

    // Appends one row for a traveller type: the label is count x Child (2), Infant (3) or, for any
    // other value, Adult ticket, and the amount sums basePrice over fares of that type in the
    // first nested option of each flight key. count only enters the label, never the sum; a child
    // fare of 40 on one leg and 45 on the other shows 85.00. Every FlightKeyValue needs non-empty
    // nested value lists.
    public final void addFareItem(ArrayList<FlightKeyValue> flightList, int count, int fareType, String currencyPrefix) {
        String countText;
        
        switch (fareType) {
            case 2: countText = count + " x " + getString(R.string.Child_ticket); break;
            case 3: countText = count + " x " + getString(R.string.Infant_ticket); break;
            default: countText = count + " x " + getString(R.string.Adult_ticket);
        }

        float total = ZERO_VALUE;
        for (FlightKeyValue keyValue : flightList) {
            for (Fare item : keyValue.value.get(0).value.get(0).fare) {
                if (item.travellerType == fareType)
                    total += item.basePrice;
            }
        }

        SimpleItem countItem = new SimpleItem();
        countItem.title = countText;
        countItem.subtitle = currencyPrefix + String.format("%.02f", total);
        countItem.enable = true;
        ReservationDetailKeyValueCell cell = new ReservationDetailKeyValueCell(countItem);
        recyclerView.addCell(cell);
    }

    // Appends a priced row formatted by DialogUtils.formatPrice; hasSelection is copied into the
    // item's selected flag for the cell to use.
    public final void addPriceItem(float price, String currencyPrefix, String title, boolean hasSelection) {
        SimpleItem priceItem = new SimpleItem();
        priceItem.title = title;
        priceItem.subtitle = DialogUtils.formatPrice(currencyPrefix, price);
        priceItem.enable = true;
        priceItem.selected = hasSelection;
        ReservationDetailKeyValueCell cell = new ReservationDetailKeyValueCell(priceItem);
        recyclerView.addCell(cell);
    }

    // Totals Amount over every price entry of every basket product whose PriceCode equals
    // priceCode, so an empty list or no match gives 0. Static, so it needs no activity; matching
    // amounts of 12.5 and 7.5 in two products give 20.
    public static float sumPricesByCode(int priceCode, ArrayList<BasketProductDetail> basketProducts) {
        float total = ZERO_VALUE;

        for (BasketProductDetail basketProductDetail : basketProducts) {
            for (FlightProductPrice price : basketProductDetail.Prices) {

                if (price.PriceCode == priceCode)
                    total += price.Amount;
            }
        }
        
        return total;
    }
    
    // Copies airports, flight number, times, fare class and airline code from a booking detail
    // into an AncillaryFlight. City codes and names are always overwritten with empty strings, and
    // Sequence and any other field keep their values. departure, arrival, fareClass and airline
    // are all dereferenced, so each must be non-null.
    public static void fillFlightDetails(AncillaryFlight targetFlight, BookingProductDetail sourceFlight) {
        targetFlight.DepartureAirportCode = sourceFlight.departure.code;
        targetFlight.DepartureAirportName = sourceFlight.departure.name;
        targetFlight.DepartureCityCode = "";
        targetFlight.DepartureCityName = "";
        targetFlight.ArriveAirportCode = sourceFlight.arrival.code;
        targetFlight.ArriveAirportName = sourceFlight.arrival.name;
        targetFlight.ArriveCityCode = "";
        targetFlight.ArriveCityName = "";
        targetFlight.FlightNumber = sourceFlight.flightNumber;
        targetFlight.DepartureTime = sourceFlight.beginDate;
        targetFlight.ArriveTime = sourceFlight.endDate;
        targetFlight.AirFareCode = sourceFlight.fareClass.code;
        targetFlight.AirFareName = sourceFlight.fareClass.name;
        targetFlight.AirlineCode = sourceFlight.airline.code;
    }

    // Inserts a placeholder row with subtitle - at position for a choice the passenger has not
    // made. Its id is passengerId plus one, the same tag the traveller's other rows carry, so the
    // collapse step in toggleTravellerSelection removes it with them.
    public final void addSelectionItem(int position, int passengerId, String selection) {
        SimpleItem item = new SimpleItem();
        item.title = selection;
        item.subtitle = "-";
        item.enable = true;
        item.id = passengerId + 1;
        ReservationDetailKeyValueCell cell = new ReservationDetailKeyValueCell(item);
        recyclerView.addCell(position, cell);
    }

    // Inserts the first seat in source matching flight, traveller and status and returns the rows
    // added: 0 when none matches, 1 for the seat alone, or 2 when an EXST special service for the
    // same flight and traveller exists, shown right below the seat as a Double seat row. Later
    // matching seats are ignored because the method returns inside the loop; the caller advances
    // its insert position by the count.
    public final int addSeatItems(int cellPosition, ReservedOrBasketAncillary source, int flightSequence, int passengerId, AncillaryStatus ancillaryType) {

        for (SeatList product: source.SeatList) {
            if (product.FlightSequence == flightSequence && product.TravellerSequence == passengerId && product.Status == ancillaryType) {
                SimpleItem item = new SimpleItem();
                item.title = getString(R.string.Seat_selection);
                item.subtitle = product.Seat.RowNumber + product.Seat.ColumnTitle;
                item.enable = true;
                item.id = passengerId + 1;
                ReservationDetailKeyValueCell cell = new ReservationDetailKeyValueCell(item);
                recyclerView.addCell(cellPosition, cell);

                ArrayList<SpecialServiceList> specialServiceProductList = source.SpecialServiceList;
                for (SpecialServiceList specialService: specialServiceProductList) {
                    // Only the first EXST entry is used; the comparison ignores case, and Code
                    // must be non-null.
                    if (specialService.FlightSequence == flightSequence && specialService.TravellerSequence == passengerId && specialService.SpecialService.Code.equalsIgnoreCase("EXST")) {
                        SimpleItem item2 = new SimpleItem();
                        item2.title = getString(R.string.Double_Seat);
                        item2.subtitle = specialService.SpecialService.Name;
                        item2.enable = true;
                        item2.id = passengerId + 1;
                        ReservationDetailKeyValueCell child = new ReservationDetailKeyValueCell(item2);
                        recyclerView.addCell(cellPosition + 1, child);
                        return 2;
                    }
                }
                return 1;
            }
        }

        return 0;
    }

    // Collects every matching meal and inserts them as one block at cellPosition in source order;
    // returns how many were added so the caller can move past them, and inserts nothing when the
    // count is 0.
    public final int addMealItems(int cellPosition, ReservedOrBasketAncillary source, int flightSequence, int passengerId, AncillaryStatus ancillaryType) {
        ArrayList<ReservationDetailKeyValueCell> cells = new ArrayList<>();
        
        for (MealList product: source.MealList) {
            if (product.FlightSequence == flightSequence && product.TravellerSequence == passengerId && product.Status == ancillaryType) {
                SimpleItem item = new SimpleItem();
                item.title = getString(R.string.Meal_selection);
                item.subtitle = product.Meal.Name;
                item.enable = true;
                item.id = passengerId + 1;
                cells.add(new ReservationDetailKeyValueCell(item));
            }
        }
        
        if (cells.size() > 0)
            recyclerView.addCells(cellPosition, cells);

        return cells.size();
    }

    // Works like addMealItems for special services, with no status filter; SMS and EXST codes are
    // skipped, EXST being shown as a double seat by addSeatItems instead. Returns the number of
    // rows inserted.
    public final int addSpecialServiceItems(int cellPosition, ReservedOrBasketAncillary source, int flightSequence, int passengerId) {
        ArrayList<ReservationDetailKeyValueCell> cells = new ArrayList<>();
        
        for (SpecialServiceList specialService: source.SpecialServiceList) {
            if (specialService.FlightSequence == flightSequence && specialService.TravellerSequence == passengerId &&
                !specialService.SpecialService.Code.equalsIgnoreCase("SMS") && !specialService.SpecialService.Code.equalsIgnoreCase("EXST")) {
                SimpleItem item = new SimpleItem();
                item.title = getString(R.string.Special_services);
                item.subtitle = specialService.SpecialService.Name;
                item.enable = true;
                item.id = passengerId + 1;
                cells.add(new ReservationDetailKeyValueCell(item));
            }
        }
        
        if (cells.size() > 0)
            recyclerView.addCells(cellPosition, cells);

        return cells.size();
    }

    // Inserts all rows for one traveller on one leg from cellPosition and returns the position
    // just after them, so the caller can put the next leg there. Sequence 0 reads outboundFlight
    // and any other value reads inboundFlight, which must then be set. Fixed rows go in first as
    // one batch, then seats, meals and special services at the running position, each helper's
    // count moving it on.
    public final int addTravellerItems(int cellPosition, Traveller traveller, int flightSequence, BasketProductDetail basket) {
        ArrayList<ReservationDetailKeyValueCell> cells = new ArrayList<>();

        String flightText = DialogUtils.getFlightTitle(this, flightSequence, BaseActivity.app.sharedState.tripType == 3);

        SimpleItem flightNameItem = new SimpleItem();
        flightNameItem.title = flightText;
        flightNameItem.subtitle = "";
        // Every row built here gets id traveller.Sequence plus one so the collapse step can find
        // and remove it.
        flightNameItem.id = traveller.Sequence + 1;
        cells.add(new ReservationDetailKeyValueCell(flightNameItem));

        SimpleItem ticketTypeItem = new SimpleItem();
        ticketTypeItem.title = getString(R.string.Ticket_type);
        ticketTypeItem.subtitle = (flightSequence == 0) ? outboundFlight.AirFareName : inboundFlight.AirFareName;
        ticketTypeItem.enable = true;
        ticketTypeItem.id = traveller.Sequence + 1;
        cells.add(new ReservationDetailKeyValueCell(ticketTypeItem));
        
        // Each INCLUDED reserved baggage entry for this leg and traveller adds a cabin row and a
        // check-in row, so two such entries give four rows.
        for (BaggageList baggageProduct: basket.ReservedAncillary.BaggageList) {
            if (baggageProduct.FlightSequence == flightSequence && baggageProduct.TravellerSequence == traveller.Sequence && baggageProduct.Status == AncillaryStatus.INCLUDED) {
                SimpleItem cabinBaggageItem = new SimpleItem();
                cabinBaggageItem.title = getString(R.string.Cabin_baggage);
                cabinBaggageItem.subtitle = baggageProduct.Baggage.HandBaggageWeight + " kg";
                cabinBaggageItem.enable = true;
                cabinBaggageItem.id = traveller.Sequence + 1;
                cells.add(new ReservationDetailKeyValueCell(cabinBaggageItem));

                SimpleItem checkInBaggageItem = new SimpleItem();
                checkInBaggageItem.title = getString(R.string.Check_in_baggage);
                checkInBaggageItem.subtitle = baggageProduct.Baggage.Weight + " kg";
                checkInBaggageItem.enable = true;
                checkInBaggageItem.id = traveller.Sequence + 1;
                cells.add(new ReservationDetailKeyValueCell(checkInBaggageItem));
            }
        }

        // Add Extra luggage weight of checkout
        int includedExtraLuggage = basket.ReservedAncillary.BaggageList.stream()
                .filter(new BaggageFlightFilter(flightSequence, traveller, 0))
                .mapToInt(new BaggageWeightFunction(0))
                .sum();
        
        int purchasedExtraLuggage = basket.BasketAncillary.BaggageList.stream()
                .filter(new BaggageFlightFilter(flightSequence, traveller, 1))
                .mapToInt(new BaggageWeightFunction(1))
                .sum();

        int extraLuggageWeight = includedExtraLuggage + purchasedExtraLuggage;
        
        SimpleItem extraLuggageItem = new SimpleItem();
        extraLuggageItem.title = getString(R.string.Extra_checkin_baggage);
        extraLuggageItem.subtitle = (extraLuggageWeight == ZERO_VALUE) ? "-" : extraLuggageWeight + " kg";
        extraLuggageItem.enable = true;
        extraLuggageItem.id = traveller.Sequence + 1;
        cells.add(new ReservationDetailKeyValueCell(extraLuggageItem));

        // Add Excess luggage weight
        int includedExcessLuggage = basket.ReservedAncillary.BaggageList.stream()
                .filter(new BaggageFlightFilter(flightSequence, traveller, 2))
                .mapToInt(new BaggageWeightFunction(2))
                .sum();

        int purchasedExcessLuggage = basket.BasketAncillary.BaggageList.stream()
                .filter(new BaggageFlightFilter(flightSequence, traveller, 3))
                .mapToInt(new BaggageWeightFunction(3))
                .sum();

        int excessLuggageWeight = includedExcessLuggage + purchasedExcessLuggage;

        SimpleItem excessLuggageItem = new SimpleItem();
        excessLuggageItem.title = getString(R.string.Excess_weight);
        excessLuggageItem.subtitle = (excessLuggageWeight == ZERO_VALUE) ? "-" : excessLuggageWeight + " kg";
        excessLuggageItem.enable = true;
        excessLuggageItem.id = traveller.Sequence + 1;
        cells.add(new ReservationDetailKeyValueCell(excessLuggageItem));

        // cellPosition moves past the batch so the rows inserted next follow it in order.
        recyclerView.addCells(cellPosition, cells);
        cellPosition += cells.size();

        int product_size;

        // Allocated Seat products
        product_size = addSeatItems(cellPosition, basket.ReservedAncillary, flightSequence, traveller.Sequence, AncillaryStatus.RESERVED);

        // Purchased Seat Products
        if (product_size == 0) {
            product_size = addSeatItems(cellPosition, basket.BasketAncillary, flightSequence, traveller.Sequence, AncillaryStatus.BASKET);
        }

        // With no seat at all, a placeholder takes the slot and counts as one so the position
        // still advances.
        if (product_size == 0) {
            addSelectionItem(cellPosition, traveller.Sequence, getString(R.string.Seat_selection));
            product_size = 1;
        }

        cellPosition += product_size;

        // Allocated Meal Products
        product_size = addMealItems(cellPosition, basket.ReservedAncillary, flightSequence, traveller.Sequence, AncillaryStatus.RESERVED);
        cellPosition += product_size;

        // Purchased Meal Products
        product_size = addMealItems(cellPosition, basket.BasketAncillary, flightSequence, traveller.Sequence, AncillaryStatus.BASKET);
        cellPosition += product_size;

        // The test looks only at the basket pass, so the placeholder appears whenever the basket
        // added no meal, whether or not reserved meals were inserted.
        if (product_size == 0) {
            addSelectionItem(cellPosition, traveller.Sequence, getString(R.string.Meal_selection));
            cellPosition += 1;
        }

        // Special Services (Allocated)
        product_size = addSpecialServiceItems(cellPosition, basket.ReservedAncillary, flightSequence, traveller.Sequence);
        if (product_size > 0)
            cellPosition += product_size + 1;

        // Special Services (Purchased)
        product_size = addSpecialServiceItems(cellPosition, basket.BasketAncillary, flightSequence, traveller.Sequence);
        
        // Example: starting at 5 with 6 fixed rows gives 11, one seat gives 12, no reserved meal
        // and one basket meal give 13, and no reserved but two basket special services return 15.
        return product_size + cellPosition;
    }

    // Flips the expanded flag of the PassengerItemCell whose Traveller sequence equals
    // traveller.Sequence, then inserts that passenger's rows right below it or removes them.
    // Static and given the activity explicitly, it reaches its fields directly. Does nothing when
    // no passenger cell matches.
    public static void toggleTravellerSelection(ReservationDetailActivity detailActivity, BasketProductDetail basketProductDetail,
                                         final Traveller detailTraveller, Traveller traveller) {
        int traveller_index = -1;

        for (int i = 0; i < detailActivity.recyclerView.getAllCells().size(); i++) {
            SimpleCell cell = detailActivity.recyclerView.getCell(i);

            if (cell instanceof PassengerItemCell) {
                PassengerItemCell pic = (PassengerItemCell) cell;
                Traveller passenger = (Traveller) pic.getItem();

                if (passenger.Sequence == traveller.Sequence) {
                    pic.expanded = !pic.expanded;
                    traveller_index = i;
                    // updateCell with a null payload redraws the cell so the new expanded flag
                    // shows.
                    detailActivity.recyclerView.updateCell(traveller_index, null);
                    break;
                }
            }
        }

        if (traveller_index == -1)
            return;

        PassengerItemCell passengerCell = (PassengerItemCell) detailActivity.recyclerView.getCell(traveller_index);
        if (passengerCell.expanded) {
            // The returned value is the position after the inserted outbound items
            int nextPosition = detailActivity.addTravellerItems(traveller_index + 1, (Traveller) passengerCell.getItem(), 0, basketProductDetail);

            // Inbound rows go after all outbound rows, at the position returned above.
            if (detailActivity.inboundFlight != null) {
                detailActivity.addTravellerItems(nextPosition, (Traveller) passengerCell.getItem(), 1, basketProductDetail);
            }
        }
        else {
            // Walks from the last cell back to just below the passenger, so each removal only
            // shifts cells already visited and no index is skipped.
            for (int i = detailActivity.recyclerView.getItemCount() - 1; i > traveller_index; i--) {

                SimpleCell cell = detailActivity.recyclerView.getCell(i);

                if (cell instanceof ReservationDetailKeyValueCell) {
                    ReservationDetailKeyValueCell rdkvc = (ReservationDetailKeyValueCell) cell;
                    SimpleItem item = (SimpleItem) rdkvc.getItem();

                    // Only key-value rows tagged with detailTraveller.Sequence plus one are
                    // removed; rows of other passengers and other cell types stay.
                    if (item.id == detailTraveller.Sequence + 1) {
                        detailActivity.recyclerView.removeCell(i);
                    }
                }
            }
        }
    }
}
