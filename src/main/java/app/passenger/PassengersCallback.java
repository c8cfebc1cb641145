/*
 * Drives the passenger screen's request chain. Each instance is bound to the Passengers activity
 * and a step code, and accept routes the emitted value or error to that step's handler, so one
 * class is both success and failure consumer for every request. Basket creation (step 5) stores
 * the key and starts the ancillary basket (9/10, then special services in 15) and the basket
 * detail (13/14). A button-row tap sends the travellers (7/8), then saves an emergency contact
 * (11/12) if a title is set, before continueBooking. State such as basketKey, itemList,
 * travellerList and the dialog lives on the activity.
 */
package app.passenger;

import functions.ResultConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.os.Bundle;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketRequest;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketResponse;
import com.jalmevel.corendonairlines.model.ancillary.SpecialServiceListRequest;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceListResponse;
import com.jalmevel.corendonairlines.model.basket.Attention;
import com.jalmevel.corendonairlines.model.basket.BasketCreateResponse;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.basket.BasketTraveller;
import com.jalmevel.corendonairlines.model.basket.BasketTravellerUpdateRequest;
import com.jalmevel.corendonairlines.model.basket.Passenger;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.booking.EmergencyContact;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.activities.passengers.Passengers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import base.BaseActivity;
import app.search.FlightSearchState;
import app.search.SearchFilterPredicate;
import app.support.AnalyticsEvents;

import app.extractor.ErrorDismissAction;


import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import adapter.ItemClickListener;
import adapter.ViewHolderInfo;
import adapter.AdapterItem;
import app.cells.ButtonRow;
import app.cells.HeaderRow;
import observers.ResultObserver;
import rows.InfoItem;
import passengeritems.PassengerRow;
import passengeritems.ContactRow;
import passengeritems.DepositRow;
import app.util.DialogUtils;
import actions.DismissClickAction;

public final class PassengersCallback implements ItemClickListener, ResultConsumer {
    public final Passengers activity;
    /**
     * Selects the private handler accept runs. Steps come in success/failure pairs; 15 and any
     * unlisted value go to the special-service handler.
     */
    public final int step;

    public PassengersCallback(Passengers passengers, int step) {
        this.step = step;
        this.activity = passengers;
    }

    private void onAncillaryUpdated(AncillaryActionResponse.AncillaryActionResult result) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        // Only dismisses the dialog; the result itself is not read.
        passengers.progressDialog.dismiss();
    }

    private void onAncillaryUpdateFailed(Throwable error) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        passengers.progressDialog.dismiss();
        // If the error dialog is dismissed negatively, PassengersFinishAction finishes the
        // activity.
        DialogUtils.showError(passengers, error, new PassengersFinishAction(passengers, 1));
    }

    private void onBasketCreated(BasketCreateResponse basketCreateResponse) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        // Stored first so the ancillary request, the special-service request in step 9 and the
        // later traveller update all use this key.
        passengers.basketKey = basketCreateResponse.basketKey;
        AncillaryCreateBasketRequest ancillaryCreateBasketRequest = new AncillaryCreateBasketRequest();
        ancillaryCreateBasketRequest.BasketKey = passengers.basketKey;
        App app = BaseActivity.app;
        ancillaryCreateBasketRequest.LanguageCode = app.language;
        // subscribeOn runs the request on the io scheduler wherever it sits in the chain, and
        // observeOn delivers results on the main thread, where the handlers touch views.
        Observable basketSingle = app.getRepository().createAncillaryBasket(ancillaryCreateBasketRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        PassengersCallback passengersCallback = new PassengersCallback(passengers, 9);
        PassengersCallback passengersCallback2 = new PassengersCallback(passengers, 10);
        Action handler = Functions.EMPTY_ACTION;
        // The ancillary-basket and basket-detail requests are subscribed back to back and run
        // independently, so steps 9 and 13 may complete in either order.
        basketSingle.subscribe(new ResultObserver(passengersCallback, passengersCallback2, handler));
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order, so step
        // 13 receives the basket detail and step 14 any error.
        app.getRepository().getBasket(DialogUtils.createBasketDetailRequest(passengers.basketKey, app.language)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LambdaObserver(new PassengersCallback(passengers, 13), new PassengersCallback(passengers, 14), handler, Functions.emptyConsumer()));
    }

    private void onBasketRefreshFailed(Throwable error) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        passengers.progressDialog.dismiss();
        DialogUtils.showError(passengers, error, new PassengersFinishFallback(passengers, 1));
    }

    private void onBasketCreateFailed(Throwable error) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        passengers.progressDialog.dismiss();
        DialogUtils.showError(passengers, error, new PassengersFinishAction(passengers, 0));
    }

    private void onAncillaryBasketCreated(AncillaryCreateBasketResponse ancillaryCreateBasketResponse) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        SpecialServiceListRequest specialServiceListRequest = new SpecialServiceListRequest();
        specialServiceListRequest.BasketKey = passengers.basketKey;
        App app = BaseActivity.app;
        specialServiceListRequest.LanguageCode = app.language;
        Observable servicesSingle = app.getRepository().getSpecialServiceList(specialServiceListRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        PassengersCallback passengersCallback = new PassengersCallback(passengers, 15);
        // A failure of the special-service request goes to DismissClickAction(8), not to a step of
        // this class.
        DismissClickAction dismissClickAction = new DismissClickAction(8);
        Action handler = Functions.EMPTY_ACTION;
        servicesSingle.subscribe(new ResultObserver(passengersCallback, dismissClickAction, handler));
    }

    private void onAncillaryBasketFailed(Throwable error) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        DialogUtils.showError(passengers, error, new PassengersFinishFallback(passengers, 0));
    }

    private void onSpecialServicesLoaded(SpecialServiceListResponse specialServiceListResponse) {
        Passengers passengers = this.activity;
        // Cleared first, so keys from an earlier load do not survive when the new response lacks
        // the SMS service.
        passengers.smsKeys.clear();
        Iterator<SpecialServiceListResponse.SpecialServiceFlight> flightIterator = specialServiceListResponse.Flights.iterator();
        // stops after the first flight that offers the SMS service
        flights:
        while (flightIterator.hasNext()) {
            SpecialServiceListResponse.SpecialServiceFlight flight = flightIterator.next();
            Iterator<SpecialService> serviceIterator = flight.SpecialServices.iterator();
            while (serviceIterator.hasNext()) {
                SpecialService service = serviceIterator.next();
                // The match ignores case, so "sms" also counts. The labeled break leaves both
                // loops, so smsKeys holds at most one entry. For example, if flight 1 has no SMS
                // and flight 2 has it, the map becomes {"2": key} and flight 3 is never examined.
                if (service.Code.equalsIgnoreCase("SMS")) {
                    passengers.smsKeys.put(String.valueOf(flight.FlightSequence), service.SpecialServiceKey);
                    break flights;
                }
            }
        }
    }

    private void onTravellersUpdated(AncillaryActionResponse.AncillaryActionResult result) {
        Passengers passengers = this.activity;
        // A null title means no emergency contact, so booking continues at once. Otherwise the
        // contact is saved first, and continueBooking runs from step 11.
        if (passengers.emergencyContact.title == null) {
            passengers.continueBooking();
        } else {
            // Copies the activity's ContactInformation field by field into a request that also
            // carries the basket key.
            EmergencyContact emergencyContact = new EmergencyContact();
            emergencyContact.BasketKey = passengers.basketKey;
            ContactInformation information = passengers.emergencyContact;
            emergencyContact.title = information.title;
            emergencyContact.firstName = information.firstName;
            emergencyContact.lastName = information.lastName;
            emergencyContact.email = information.email;
            emergencyContact.phone = information.phone;
            emergencyContact.phoneInformation = information.phoneInformation;
            Observable contactSingle = BaseActivity.app.getRepository().saveEmergencyContact(emergencyContact).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            PassengersCallback passengersCallback = new PassengersCallback(passengers, 11);
            PassengersCallback passengersCallback2 = new PassengersCallback(passengers, 12);
            contactSingle.subscribe(new LambdaObserver(passengersCallback, passengersCallback2, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    private void onTravellersUpdateFailed(Throwable error) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        passengers.progressDialog.dismiss();
        // Passes no dialog callback. The basket failures instead pass finish actions that close
        // the activity.
        DialogUtils.showError(passengers, error, null);
    }

    private void onEmergencyContactSaved(AncillaryActionResponse ancillaryActionResponse) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        this.activity.continueBooking();
    }

    private void onEmergencyContactFailed(Throwable error) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        passengers.progressDialog.dismiss();
        DialogUtils.showError(passengers, error, null);
    }

    @Override // consumers.ResultConsumer
    public final void accept(Object obj) {
        // Each cast must match what the subscribed request emits, or a ClassCastException is
        // thrown. The default branch handles step 15 and any unknown step.
        switch (this.step) {
            case 1:
                onAncillaryUpdated((AncillaryActionResponse.AncillaryActionResult) obj);
                break;
            case 2:
                onAncillaryUpdateFailed((Throwable) obj);
                break;
            case 3:
                onBasketRefreshed((BasketDetail) obj);
                break;
            case 4:
                onBasketRefreshFailed((Throwable) obj);
                break;
            case 5:
                onBasketCreated((BasketCreateResponse) obj);
                break;
            case 6:
                onBasketCreateFailed((Throwable) obj);
                break;
            case 7:
                onTravellersUpdated((AncillaryActionResponse.AncillaryActionResult) obj);
                break;
            case 8:
                onTravellersUpdateFailed((Throwable) obj);
                break;
            case 9:
                onAncillaryBasketCreated((AncillaryCreateBasketResponse) obj);
                break;
            case 10:
                onAncillaryBasketFailed((Throwable) obj);
                break;
            case 11:
                onEmergencyContactSaved((AncillaryActionResponse) obj);
                break;
            case 12:
                onEmergencyContactFailed((Throwable) obj);
                break;
            case 13:
                onBasketLoaded((BasketDetail) obj);
                break;
            case 14:
                onBasketLoadFailed((Throwable) obj);
                break;
            default:
                onSpecialServicesLoaded((SpecialServiceListResponse) obj);
                break;
        }
    }

    private void onBasketRefreshed(BasketDetail basketDetail) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        passengers.progressDialog.dismiss();
        passengers.basketDetail = basketDetail;
        // A deposit applies only with an end date, a positive deposit and a deposit that differs
        // from the total. For example, TotalPrice 500 with TotalDeposit 500 gives false. The
        // comparison is exact float equality.
        boolean depositEnabled = basketDetail.DepositEndDate != null && basketDetail.TotalDeposit > 0.0f && basketDetail.TotalPrice != basketDetail.TotalDeposit;
        passengers.depositEnabled = depositEnabled;
        if (!depositEnabled) {
            // Removes only the first DepositRow and clears scrolled. Breaking right after the
            // removal keeps the shifting indices from mattering.
            for (int index = 0; index < passengers.itemList.size(); index++) {
                if (passengers.itemList.get(index) instanceof DepositRow) {
                    passengers.itemList.remove(index);
                    passengers.scrolled = false;
                    break;
                }
            }
        } else if (!passengers.scrolled) {
            // With a deposit, the header is added here only while scrolled is false, whereas
            // onBasketLoaded adds it every time.
            passengers.addSummaryHeader();
        }
        passengers.updateSummaryPrice();
    }

    private void onBasketLoaded(BasketDetail basketDetail) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        passengers.progressDialog.dismiss();
        passengers.basketDetail = basketDetail;
        // Replaced with the server's list, so the index-based pairing in onItemClick uses these
        // Ids and traveller types.
        passengers.travellerList.clear();
        passengers.travellerList.addAll(passengers.basketDetail.BasketTravellerList);
        BasketDetail basketDetail2 = passengers.basketDetail;
        boolean depositEnabled = basketDetail2.DepositEndDate != null && basketDetail2.TotalDeposit > 0.0f && basketDetail2.TotalPrice != basketDetail2.TotalDeposit;
        passengers.depositEnabled = depositEnabled;
        if (!depositEnabled) {
            for (int index = 0; index < passengers.itemList.size(); index++) {
                if (passengers.itemList.get(index) instanceof DepositRow) {
                    passengers.itemList.remove(index);
                    passengers.scrolled = false;
                    break;
                }
            }
        } else {
            passengers.addSummaryHeader();
        }
        passengers.updateSummaryPrice();
        // The assignment also stores AttentionList in the shared app state before filtering. The
        // first item accepted by SearchFilterPredicate(17) becomes the attention, or null if none
        // match. AttentionList must be non-null for stream().
        passengers.attention = (Attention) (BaseActivity.app.sharedState.attentions = passengers.basketDetail.AttentionList).stream().filter(new SearchFilterPredicate(17)).findFirst().orElse(null);
        Attention attention = passengers.attention;
        // Type 0 shows a dialog and type 1 adds an inline info row; other types do nothing here.
        if (attention != null && attention.AttentionType == 0) {
            DialogUtils.showAttention(passengers, attention);
        }
        Attention attention2 = passengers.attention;
        if (attention2 != null && attention2.AttentionType == 1) {
            InfoItem infoItem = new InfoItem();
            infoItem.text = attention2.MainInfo;
            infoItem.iconResource = R.drawable.ic_info;
            // insert before the header row, or at the top if there is none
            int headerIndex = 0;
            // For items [A, B, HeaderRow, C] the loop stops at 2, so the info row goes before the
            // header. If no HeaderRow exists, headerIndex resets to 0 and the row goes first.
            while (true) {
                if (headerIndex >= passengers.itemList.size()) {
                    headerIndex = 0;
                    break;
                } else if (passengers.itemList.get(headerIndex) instanceof HeaderRow) {
                    break;
                } else {
                    headerIndex++;
                }
            }
            // Wrapped in a single-element list, the form in which itemList stores this entry.
            passengers.itemList.add(headerIndex, Collections.singletonList(infoItem));
        }
        String basketKey = passengers.basketKey;
        float total = passengers.total;
        App analyticsApp = AnalyticsEvents.app;
        // Without a search response, both the view_cart event and the Adjust event are skipped.
        if (analyticsApp.sharedState.searchResponse != null) {
            Bundle bundle = new Bundle();
            bundle.putString("currency", analyticsApp.currency.code);
            bundle.putDouble("price", total);
            FlightSearchState searchState = analyticsApp.sharedState;
            bundle.putString("flight_type", searchState.getTripTypeName());
            bundle.putString("basket_key", basketKey);
            ArrayList items = new ArrayList<>();
            // The outbound flight comes from the first route list at selectedOutboundIndex, and
            // its option at selectedMultiIndex. Both indices must be in range.
            FlightRouteKeyValue outbound = searchState.searchResponse.flights.get(0).value.get(searchState.selectedOutboundIndex);
            items.add(AnalyticsEvents.createFlightItem(0, outbound.value.get(searchState.selectedMultiIndex), outbound));
            int tripType = searchState.tripType;
            // Trip types 2 and 3 add a second item from the second route list, using
            // selectedReturnIndex and selectedFareIndex. Other types send only the outbound item.
            if (tripType == 2 || tripType == 3) {
                FlightRouteKeyValue inbound = searchState.searchResponse.flights.get(1).value.get(searchState.selectedReturnIndex);
                items.add(AnalyticsEvents.createFlightItem(1, inbound.value.get(searchState.selectedFareIndex), inbound));
            }
            bundle.putParcelableArrayList("items", items);
            analyticsApp.logEvent("view_cart", bundle);
            Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
        }
    }

    private void onBasketLoadFailed(Throwable error) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        passengers.progressDialog.dismiss();
        DialogUtils.showError(passengers, error, new ErrorDismissAction(12, passengers));
    }

    @Override // itemclick.ItemClickListener
    public final void onItemClick(View view, ViewHolderInfo viewHolderInfo, AdapterItem adapterItem, int position) {
        int defaultIndex = Passengers.DEFAULT_INDEX;
        Passengers passengers = this.activity;
        if (adapterItem instanceof PassengerRow) {
            passengers.openPassengerInfo(((PassengerRow) adapterItem).passenger);
        } else if (adapterItem instanceof ContactRow) {
            passengers.goToContactInfo();
        } else if ((adapterItem instanceof ButtonRow) && passengers.contact.phone != null) {
            passengers.hideKeyboard();
            passengers.clearInputFocus();
            passengers.progressDialog.show();
            ArrayList<BasketTraveller> basketTravellers = new ArrayList<>();
            int index = 0;
            // Passengers and travellerList are paired by position, so travellerList needs at least
            // as many entries as passengers. Id and TravellerType come from the server record,
            // while names, title and birthdate come from the form. For example, passenger 0 takes
            // travellerList[0].Id.
            for (Passenger passenger : (ArrayList<Passenger>) passengers.passengers) {
                BasketTraveller basketTraveller = new BasketTraveller();
                ArrayList travellerList = passengers.travellerList;
                basketTraveller.Id = ((BookingDetailResponse.Traveller) travellerList.get(index)).Id;
                basketTraveller.FirstName = passenger.firstName;
                basketTraveller.LastName = passenger.lastName;
                basketTraveller.Title = passenger.title;
                basketTraveller.BirthDate = passenger.birthdate;
                basketTraveller.TravellerType = ((BookingDetailResponse.Traveller) travellerList.get(index)).TravellerType;
                basketTravellers.add(basketTraveller);
                index++;
            }
            BasketTravellerUpdateRequest basketTravellerUpdateRequest = new BasketTravellerUpdateRequest();
            basketTravellerUpdateRequest.BasketKey = passengers.basketKey;
            basketTravellerUpdateRequest.BasketTravellers = basketTravellers;
            // Step 7 receives the update result and step 8 the error.
            BaseActivity.app.getRepository().updateBasketTraveller(basketTravellerUpdateRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LambdaObserver(new PassengersCallback(passengers, 7), new PassengersCallback(passengers, 8), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }
}
