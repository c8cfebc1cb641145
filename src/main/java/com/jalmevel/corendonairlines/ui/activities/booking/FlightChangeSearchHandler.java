/*
 * Drives the flight-change screen's network callbacks and its pay button. Each instance carries a
 * requestCode, and accept switches on it, so the same type serves as both the success and the
 * error consumer of each ResultObserver. The pricing result (code 3) builds the new flight and the
 * grand total, then posts the travellers with codes 9 and 10 as their callbacks. The pay button
 * sends a finance request with codes 5 and 6, and code 5 opens payment with the stored total.
 * Search results (11) rebuild the result rows, and the allotment lookup (7) sets selectionStep,
 * which pricing later sends back.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import functions.ResultConsumer;
import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import functions.DisposableHolder;
import observers.ResultObserver;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.view.View;


import rows.BasketFooter;
import rows.BasketItem;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.booking.FinanceRequest;
import com.jalmevel.corendonairlines.model.booking.FinanceResponse;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingProduct;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifiedPrice;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifyAddTraveller;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifyAddTravellerRequest;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifyAllInfo;
import com.jalmevel.corendonairlines.model.changeflight.ModifyFlight;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightRoute;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;

import io.reactivex.functions.Consumer;
import adapter.ItemClickListener;
import adapter.AdapterItem;
import adapter.ViewHolderInfo;
import utils.DialogUtils;
import app.cells.ButtonRow;

import java.util.ArrayList;

/**
 * Result and item-click callbacks for FlightChangeNewSearchActivity; requestCode selects which callback runs.
 */
public final class FlightChangeSearchHandler implements ResultConsumer, ItemClickListener {

    /**
     * Chooses the branch of accept; the error branches cast result to Throwable, so a handler only
     * works in the observer slot that matches its code.
     */
    public final int requestCode;
    public final FlightChangeNewSearchActivity activity;

    public FlightChangeSearchHandler(FlightChangeNewSearchActivity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, ViewHolderInfo viewHolderInfo, AdapterItem item, int position) {
        FlightChangeNewSearchActivity activity = this.activity;
        // Only an enabled continue row starts payment; taps on other rows or on a disabled button
        // do nothing.
        if (item instanceof ButtonRow && ((ButtonRow) item).enabled) {
            // prepareRequest runs before the request is built, and the progress dialog shown next
            // is dismissed later by case 5 or case 6.
            activity.prepareRequest();
            activity.progressDialog.show();
            FinanceRequest financeRequest = new FinanceRequest();
            financeRequest.relationKey = activity.pnr;
            // No commission is added, and the total sent is the grandTotal set by the pricing
            // branch (case 3).
            financeRequest.commissionAmount = 0.0f;
            App app = App.getInstance();
            financeRequest.currencyCode = app.currency.code;
            financeRequest.totalAmount = activity.grandTotal;
            financeRequest.isOk = true;
            financeRequest.languageCode = app.language;
            financeRequest.detailOption = 6;
            // Codes 5 and 6 become the success and error callbacks, so the finance response lands
            // in case 5 and a failure in case 6.
            ResultObserver observer = new ResultObserver(new FlightChangeSearchHandler(activity, 5), new FlightChangeSearchHandler(activity, 6), DisposableHolder.emptyAction);
            // The call runs on the IO scheduler and delivers on the main thread, so the callbacks
            // can touch views; the observer is added to the activity's disposables along with its
            // other subscriptions.
            app.getRepository().getFinance(financeRequest)
                    .observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.INSTANCE)
                    .subscribe(observer);
            activity.disposables.add(observer);
        }
    }

    @Override
    public void accept(Object result) {
        FlightChangeNewSearchActivity activity = this.activity;
        // Codes 0, 2, 8 and the default clear the loading flag; 2, 4, 6, 8, 10 and the default
        // show result as an error; 3, 5, 7, 9 and 11 cast result to a success type.
        switch (requestCode) {
            case 0:
                // Code 0 ends loading without an error dialog, hiding the spinner as well as the
                // progress dialog.
                activity.spinner.setVisibility(View.GONE);
                activity.loading = false;
                activity.progressDialog.dismiss();
                break;
            case 2:
                activity.loading = false;
                activity.progressDialog.dismiss();
                DialogUtils.showErrorDialog(activity, (Throwable) result, null);
                break;
            case 3:
                ArrayList<FlightModifiedPrice> modifiedPrices = (ArrayList<FlightModifiedPrice>) result;
                // Uses the first flight of the first priced entry and the first route and fare
                // inside it, so the list must hold at least one entry; later entries only affect
                // the total and the traveller list.
                activity.selectedFlight = modifiedPrices.get(0).FlightPrice.Flights.get(0);
                FlightRoute flightRoute = activity.selectedFlight.value.get(0).key;
                FlightInfo flightInfo = activity.selectedFlight.value.get(0).value.get(0);
                // An existing newFlight is overwritten field by field rather than replaced.
                if (activity.newFlight == null) {
                    activity.newFlight = new AncillaryFlight();
                }
                activity.newFlight.Sequence = 1;
                activity.newFlight.DepartureAirportCode = flightRoute.departureAirportCode;
                activity.newFlight.DepartureAirportName = flightRoute.departureAirportName;
                // The city fields are set to empty strings, and the time fields below reuse the
                // departure and arrival dates.
                activity.newFlight.DepartureCityCode = "";
                activity.newFlight.DepartureCityName = "";
                activity.newFlight.ArriveAirportCode = flightRoute.arrivalAirportCode;
                activity.newFlight.ArriveAirportName = flightRoute.arrivalAirportName;
                activity.newFlight.ArriveCityCode = "";
                activity.newFlight.ArriveCityName = "";
                activity.newFlight.FlightNumber = flightRoute.flightNumber;
                activity.newFlight.DepartureDate = flightRoute.departureDate;
                activity.newFlight.ArriveDate = flightRoute.arriveDate;
                activity.newFlight.DepartureTime = activity.newFlight.DepartureDate;
                activity.newFlight.ArriveTime = activity.newFlight.ArriveDate;
                activity.newFlight.AirFareCode = flightInfo.airFareCode;
                activity.newFlight.AirFareName = flightInfo.airFareName;
                // grandTotal is the sum over every priced entry, so two entries at 40.0 and 60.0
                // give 100.0.
                // Each entry costs its fare difference (a cheaper flight gives nothing back) plus the change fee.
                activity.grandTotal = (float) modifiedPrices.stream().mapToDouble(price -> Math.max(0, price.DifferencePrice) + price.PenaltyAmount).sum();
                App app = App.getInstance();
                // The summary subtitle shows the total with the app currency symbol, for example
                // 100.0 with the current symbol.
                activity.summarySubtitle.setText(DialogUtils.formatPrice(app.currency.symbol, activity.grandTotal));
                ArrayList<FlightModifyAddTraveller> travellers = new ArrayList<>();
                // Builds one traveller per priced entry, carrying the raw DifferencePrice,
                // negative values included, unlike the clamped total above.
                for (FlightModifiedPrice flightModifiedPrice : modifiedPrices) {
                    FlightModifyAddTraveller flightModifyAddTraveller = new FlightModifyAddTraveller();
                    flightModifyAddTraveller.SessionID = activity.sessionId;
                    flightModifyAddTraveller.BookingProductId = flightModifiedPrice.BookingProductId;
                    flightModifyAddTraveller.FlightKey = activity.flightKey;
                    flightModifyAddTraveller.NewBasePrice = flightModifiedPrice.FlightPrice.TotalBaseAmount;
                    flightModifyAddTraveller.NewTax = flightModifiedPrice.FlightPrice.TotalTaxAmount;
                    flightModifyAddTraveller.NewOtherPrice = flightModifiedPrice.FlightPrice.totalOther();
                    flightModifyAddTraveller.NewFuelSurcharge = flightModifiedPrice.FlightPrice.TotalFuelSurcharge;
                    flightModifyAddTraveller.NewServiceCharge = flightModifiedPrice.FlightPrice.TotalServiceCharge;
                    flightModifyAddTraveller.DifferencePrice = flightModifiedPrice.DifferencePrice;
                    flightModifyAddTraveller.PenaltyAmount = flightModifiedPrice.PenaltyAmount;
                    flightModifyAddTraveller.Description = "NORMAL";
                    travellers.add(flightModifyAddTraveller);
                }
                FlightModifyAddTravellerRequest flightModifyAddTravellerRequest = new FlightModifyAddTravellerRequest();
                // selectionStep holds the FlightAllotmentID found in case 7 and is sent as the old
                // allotment.
                flightModifyAddTravellerRequest.OldFlightAllotment = activity.selectionStep;
                flightModifyAddTravellerRequest.SessionID = activity.sessionId;
                flightModifyAddTravellerRequest.Travellers = travellers;
                // Codes 9 and 10 handle the reply: 9 only dismisses the dialog, and 10 shows the
                // error.
                ResultObserver observer = new ResultObserver(new FlightChangeSearchHandler(activity, 9), new FlightChangeSearchHandler(activity, 10), DisposableHolder.emptyAction);
                app.getRepository().addFlightModifyTraveller(flightModifyAddTravellerRequest)
                        .observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.INSTANCE)
                        .subscribe(observer);
                activity.disposables.add(observer);
                // The summary becomes visible at once, before the traveller call returns.
                activity.summaryLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                activity.progressDialog.dismiss();
                DialogUtils.showErrorDialog(activity, (Throwable) result, null);
                break;
            case 5:
                activity.progressDialog.dismiss();
                FinanceResponse financeResponse = (FinanceResponse) result;
                Intent intent = new Intent(activity, PaymentActivity.class);
                // The extras flag the payment as a flight change; basket_key is passed empty, and
                // fromTo is read from the summary title text at the moment of the reply.
                intent.putExtra("modifyFlight", true);
                intent.putExtra("sessionID", activity.sessionId);
                intent.putExtra("pnr", activity.pnr);
                intent.putExtra("surname", activity.surname);
                intent.putExtra("finance", financeResponse);
                intent.putExtra("grand_total", activity.grandTotal);
                intent.putExtra("basket_key", "");
                intent.putExtra("fromTo", activity.summaryTitle.getText().toString());
                intent.putExtra("newFlight", activity.newFlight);
                activity.startActivity(intent);
                break;
            case 6:
                activity.progressDialog.dismiss();
                DialogUtils.showErrorDialog(activity, (Throwable) result, null);
                break;
            case 7:
                FlightModifyAllInfo allInfo = (FlightModifyAllInfo) result;
                // Compares the first passenger's BookingProductId with each traveller's
                // BookingFlightTravellerID; the first flight that has a match is used.
                int bookingProductId = ((BookingProduct) activity.passengers.get(0)).BookingProductId;
                ModifyFlight modifyFlight = (ModifyFlight) allInfo.FlightList.stream()
                        .filter(flight -> flight.TravellerList.stream().anyMatch(t -> t.BookingFlightTravellerID == bookingProductId))
                        .findFirst().orElse(null);
                // With no match, selectionStep keeps its old value and no airports are loaded.
                if (modifyFlight != null) {
                    activity.selectionStep = modifyFlight.FlightAllotmentID;
                    activity.loadAirports("", false);
                }
                break;
            case 8:
                activity.loading = false;
                activity.spinner.setVisibility(View.GONE);
                activity.progressDialog.dismiss();
                DialogUtils.showErrorDialog(activity, (Throwable) result, null);
                break;
            case 9:
                AncillaryActionResponse.AncillaryActionResult ancillaryActionResult = (AncillaryActionResponse.AncillaryActionResult) result;
                activity.progressDialog.dismiss();
                break;
            case 10:
                activity.progressDialog.dismiss();
                DialogUtils.showErrorDialog(activity, (Throwable) result, null);
                break;
            case 11:
                activity.progressDialog.dismiss();
                activity.loading = false;
                FlightSearchResponse flightSearchResponse = (FlightSearchResponse) result;
                // The response is stored in the app-wide sharedState as well as turned into rows
                // here.
                App.getInstance().sharedState.searchResponse = flightSearchResponse;
                // Earlier result rows and the continue button are removed first, so a repeated
                // search replaces the rows rather than stacking them.
                activity.itemAdapter.getAdapterItems().removeIf(row -> row instanceof BasketFooter || row instanceof BasketItem || row instanceof ButtonRow);
                int i = 0;
                // Only the first flight group's entries become rows, and each BasketFooter gets
                // its position, so three entries get indexes 0, 1 and 2.
                for (FlightRouteKeyValue flightRouteKeyValue2 : flightSearchResponse.flights.get(0).value) {
                    BasketFooter basketFooter = new BasketFooter();
                    basketFooter.entry = flightRouteKeyValue2;
                    basketFooter.index = i;
                    activity.itemAdapter.add(basketFooter);
                    i++;
                }
                // The continue row is added again with false, and the summary is hidden until a
                // new flight is priced.
                activity.addContinueItem(false);
                activity.resultsAdapter.refreshAll();
                activity.summaryLayout.setVisibility(View.GONE);
                break;
            // Any code not listed, such as 1, acts as a search error: it stops loading, hides the
            // summary and shows result as an error.
            default:
                activity.progressDialog.dismiss();
                activity.loading = false;
                activity.summaryLayout.setVisibility(View.GONE);
                DialogUtils.showErrorDialog(activity, (Throwable) result, null);
                break;
        }
    }
}
