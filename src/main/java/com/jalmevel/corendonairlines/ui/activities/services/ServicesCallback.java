/*
 * Handles the services screen's cell taps and asynchronous results in one class, switching on a
 * fixed mode chosen when each instance is built. A tap either opens a single service or continues
 * the booking, which can go to contact entry, reload the basket, or stop at a premium free-meal
 * reminder. As an RxJava consumer it receives basket details, basket creation, action results,
 * finance data, special-service lists and errors, and writes them into the activity and the app's
 * shared search state. A basket-detail result in mode 8 starts a special-service list request.
 * That response comes back to a new instance in mode 15, which fills the activity's SMS and TLAC
 * key maps.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import app.support.AnalyticsEvents;
import base.BaseActivity;
import app.actions.DismissClickAction;
import io.reactivex.functions.Consumer;
import dialogbuilder.BottomDialogBuilder;
import utils.DimensionUtils;
import app.support.ActivityErrorAction;
import com.jaychang.srv.SimpleCell;
import app.handlers.ActionClickListener;
import app.search.FlightSearchState;
import alert.BottomDialog;
import io.reactivex.Observable;
import app.util.DialogUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.ServiceType;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryBasketDetail;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketResponse;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.ancillary.SpecialServiceListRequest;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceListResponse;
import com.jalmevel.corendonairlines.model.booking.FinanceResponse;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.activities.passengers.ContactInfoActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AncillaryFilterPredicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Shared callback for the services screen; {@code mode} selects which result or error is handled.
 */
public final class ServicesCallback implements SimpleCell.OnCellClickListener, Consumer {

  /**
   * Final and set only in the constructor, so a given instance always takes the same branch in
   * both onCellClicked and accept.
   */
  public final int mode;
  /**
   * Screen whose fields, dialogs and views every branch reads and updates; besides this and mode
   * the callback keeps no state of its own.
   */
  public final ServicesActivity activity;

  public ServicesCallback(ServicesActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onCellClicked(Object item) {
    // Modes 0 and 4 only open the tapped item; every other mode treats the tap as the request to
    // move on from the services list.
    switch (mode) {
      case 0:
      case 4: {
        SimpleItem simple = (SimpleItem) item;
        int position = ServicesActivity.DEFAULT_CODE;
        // The cell item is cast to SimpleItem, so cells wired to this listener must carry that
        // type.
        activity.openService(simple);
      }
      break;
      default: {
        SimpleItem simple = (SimpleItem) item;
        boolean ssrOnly = activity.ssrOnly;
        App app = BaseActivity.app;
        // Additional-services flow outside check-in: a null contact first name sends the user to
        // contact entry first, otherwise the basket details are fetched with progress showing.
        if (ssrOnly && !activity.fromCheckIn) {
          if (activity.contactInformation.firstName == null) {
            Intent intent = new Intent(activity, ContactInfoActivity.class);
            intent.putExtra("contact", activity.contactInformation);
            intent.putExtra("smsKeys", activity.cache);
            intent.putExtra("basket_key", activity.basketKey);
            // smsAdded is true when any special service already in the shared basket matches
            // AncillaryFilterPredicate(8); cache, which the mode-15 branch fills with SMS keys,
            // goes along as smsKeys.
            intent.putExtra("smsAdded", app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList.stream().anyMatch(new AncillaryFilterPredicate(8)));
            activity.startActivity(intent);
            if (activity.fromCheckIn) {
              Bundle bundle = AnalyticsEvents.basketBundle(activity.pnr, activity.basketKey, activity.totalPrice);
              AnalyticsEvents.app.logEvent("checkin_passenger_info", bundle);
            } else if (ssrOnly) {
              Bundle bundle = AnalyticsEvents.basketBundle(activity.pnr, activity.basketKey, activity.totalPrice);
              AnalyticsEvents.app.logEvent("additional_services_passenger_info", bundle);
            }
          } else {
            activity.prepareProgressDialog();
            activity.progressDialog.show();
            activity.fetchBasketDetails(false);
          }
        } else {
          boolean builtIn = activity.flag;
          // No premium meal check is made when flag or ssrOnly is set or the basket cannot sell
          // meals; the basket is simply reloaded behind the progress dialog.
          if (builtIn || ssrOnly || !app.sharedState.ancillaryBasket.AvailableForMealSale) {
            activity.prepareProgressDialog();
            activity.progressDialog.show();
            activity.reloadBasket();
          } else {
            // Search response flights index 0 is read with the outbound route index and
            // selectedMultiIndex; these shared-state indices must be in range or the get calls
            // throw.
            ArrayList<FlightRouteKeyValue> flights = app.sharedState.searchResponse.flights.get(0).value;
            FlightSearchState state = app.sharedState;
            int selectedOutboundIndex = state.selectedOutboundIndex;
            FlightRouteKeyValue value = flights.get(selectedOutboundIndex);

            int selectedMultiIndex = app.sharedState.selectedMultiIndex;
            FlightInfo outboundFlight = value.value.get(selectedMultiIndex);
            boolean ownPremium = outboundFlight.airFareCode.equalsIgnoreCase("PREMIUM");

            // Premium fares include one free meal per passenger on each premium leg
            int num = ownPremium ? app.sharedState.passengerCount.total() : 0;
            // With a second leg, picked by selectedReturnIndex and selectedFareIndex, a premium
            // fare there adds another full passenger count and makes ownPremium true even if the
            // first leg was not premium.
            if (app.sharedState.searchResponse.flights.size() > 1) {
              FlightSearchState state3 = app.sharedState;
              ArrayList<FlightRouteKeyValue> value3 = state3.searchResponse.flights.get(1).value;
              int selectedReturnIndex = state3.selectedReturnIndex;
              FlightInfo returnFlight = value3.get(selectedReturnIndex).value.get(app.sharedState.selectedFareIndex);
              if (returnFlight.airFareCode.equalsIgnoreCase("PREMIUM")) {
                num += app.sharedState.passengerCount.total();
              }
              ownPremium = ownPremium || returnFlight.airFareCode.equalsIgnoreCase("PREMIUM");
            }

            long count = app.sharedState.ancillaryBasket.BasketAncillary.MealList.stream().filter(new AncillaryFilterPredicate(9)).count();
            // The reminder appears only when some leg is premium and the basket holds fewer meals
            // matching AncillaryFilterPredicate(9) than free meals owed. Example: two passengers
            // on two premium legs give num 4; with 3 matching meals, 4 <= 3 fails and the dialog
            // is built, while with 4 the basket is reloaded.
            if (!ownPremium || num <= count) {
              activity.prepareProgressDialog();
              activity.progressDialog.show();
              activity.reloadBasket();
            } else {
              // Builds the reminder from default_popup: the button with id cancel becomes the
              // single Select button and the one with id submit is hidden.
              LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
              View view = inflater.inflate(R.layout.default_popup, null);
              Button btnYes = view.findViewById(R.id.cancel);
              Button btnNo = view.findViewById(R.id.submit);
              TextView tvTitle = view.findViewById(R.id.title);
              TextView tvContent = view.findViewById(R.id.subtitle);

              btnNo.setVisibility(View.GONE);
              btnYes.setText(activity.getString(R.string.Select));
              tvTitle.setText(activity.getString(R.string.Dont_forget_to_select_your_free_meal_snack));
              tvContent.setText(activity.getString(R.string.As_a_Premium_passenger_you_have_free_meal_snacks_on_your_flight_Select_among_the_options_to_enjoy_some_tasty_treats_in_the_air));

              BottomDialogBuilder delegate = new BottomDialogBuilder(activity);
              delegate.setDialogTheme(3);
              delegate.setCustomView(view);
              delegate.setDimAmount(DimensionUtils.dpToPx(activity, 12));
              // Not cancelable, so back presses and outside taps leave it open; the Select
              // button's ActionClickListener is given the dialog.
              delegate.setCancelable(false);
              BottomDialog dialog = delegate.createDialog();

              btnYes.setOnClickListener(new ActionClickListener(activity, 5, dialog));
            }
          }
        }
      }
      break;
    }
  }

  @Override
  public final void accept(Object stub) {
    // Each mode casts the emitted item to its expected type, Throwable for error modes and a
    // response model otherwise; any mode without its own case falls to the special-service list
    // branch.
    switch (mode) {
      // Errors in modes 1, 7 and 9 dismiss progress and show the error with an
      // ActivityErrorAction(19) callback; mode 9 also hides the spinner.
      case 1: {
        Throwable error = (Throwable) stub;
        int position = ServicesActivity.DEFAULT_CODE;
        activity.progressDialog.dismiss();

        ActivityErrorAction cb = new ActivityErrorAction(19, activity);
        DialogUtils.showError(activity, error, cb);
      }
      break;
      case 2:
      case 8: {
        AncillaryBasketDetail basketDetail = (AncillaryBasketDetail) stub;
        int index = ServicesActivity.DEFAULT_CODE;
        App app = BaseActivity.app;
        // Mode 2 only stores the new basket and dismisses progress; mode 8 also rebuilds the list
        // and starts the follow-up requests.
        if (mode == 2) {
          activity.progressDialog.dismiss();
          app.sharedState.ancillaryBasket = basketDetail;
        } else {
          // The basket goes into shared state before populateServices and updateItemStates run,
          // and the rest of this branch reads it back from there.
          app.sharedState.ancillaryBasket = basketDetail;
          activity.populateServices();
          activity.updateItemStates();
          // During check-in, a basket that can sell seats opens the seat list right away.
          if (activity.fromCheckIn && basketDetail.AvailableForSeatSale) {
            Intent intent = new Intent(activity, SBMListActivity.class);
            intent.putExtra("service_type", ServiceType.Seat);
            intent.putExtra("ssrOnly", activity.ssrOnly);
            intent.putExtra("pnr", activity.pnr);
            activity.startActivity(intent);
          }
          if (activity.ssrOnly) {
            FlightSearchState state = app.sharedState;
            ArrayList<AncillaryFlight> flights = state.ancillaryBasket.Flights;
            AncillaryFlight flight = flights.get(0);
            // Built from the first flight's airports: one flight gives a title like AAA->BBB, more
            // than one gives AAA<->BBB.
            String text = state.ancillaryBasket.Flights.size() == 1 ? "->" : "<->";
            activity.summaryTitle.setText(flight.DepartureAirportCode + text + flight.ArriveAirportCode);
          }
          SpecialServiceListRequest listRequest = new SpecialServiceListRequest();
          listRequest.BasketKey = app.sharedState.ancillaryBasket.BasketKey;
          listRequest.LanguageCode = app.language;
          // The request runs on the IO scheduler and is observed on the main thread, so the
          // mode-15 callback can change views; errors go to DismissClickAction(10).
          Observable stream = app.getRepository().getSpecialServiceList(listRequest)
              .observeOn(MainThreadScheduler.scheduler())
              .subscribeOn(IoScheduler.instance);

          ServicesCallback callback = new ServicesCallback(activity, 15);
          DismissClickAction action = new DismissClickAction(10);
          stream.subscribe(callback, action);

          activity.summarySubtitle.setText(DialogUtils.formatPrice(app.currency.symbol, activity.totalPrice));
          // Called right after the list request is subscribed; progress and spinner are then
          // cleared without waiting for either result.
          activity.fetchBasketDetails(true);
          activity.progressDialog.dismiss();
          activity.spinner.setVisibility(View.GONE);
        }
      }
      break;
      // Modes 3 and 14 only dismiss progress; the error is not shown to the user.
      case 3: {
        Throwable error = (Throwable) stub;
        int position = ServicesActivity.DEFAULT_CODE;
        activity.progressDialog.dismiss();
      }
      break;
      case 6: {
        AncillaryCreateBasketResponse response = (AncillaryCreateBasketResponse) stub;
        int rate = ServicesActivity.DEFAULT_CODE;
        // The key is stored on the activity first so it is already in place when createBasket
        // runs.
        activity.basketKey = response.BasketKey;
        activity.createBasket();
        // This event carries only PNR and basket key, built by hand instead of through
        // basketBundle with the total.
        if (activity.ssrOnly && !activity.fromCheckIn) {
          String pnr = activity.pnr;
          String basketKey = activity.basketKey;
          App app = AnalyticsEvents.app;

          Bundle data = new Bundle();
          data.putString("flight_pnr", pnr);
          data.putString("basket_key", basketKey);
          app.logEvent("additional_services_services", data);
        }
      }
      break;
      case 7: {
        Throwable error = (Throwable) stub;
        int position = ServicesActivity.DEFAULT_CODE;
        activity.progressDialog.dismiss();

        ActivityErrorAction action = new ActivityErrorAction(19, activity);
        DialogUtils.showError(activity, error, action);
      }
      break;
      case 9: {
        Throwable error = (Throwable) stub;
        int position = ServicesActivity.DEFAULT_CODE;
        activity.progressDialog.dismiss();
        activity.spinner.setVisibility(View.GONE);

        ActivityErrorAction handler = new ActivityErrorAction(19, activity);
        DialogUtils.showError(activity, error, handler);
      }
      break;
      case 10: {
        AncillaryActionResponse.AncillaryActionResult response = (AncillaryActionResponse.AncillaryActionResult) stub;
        int magnitude = ServicesActivity.DEFAULT_CODE;
        // On success basket details are fetched again with progress still showing; on failure
        // progress is dismissed and the server's Message is shown.
        if (response.IsOk) {
          activity.fetchBasketDetails(false);
        } else {
          activity.progressDialog.dismiss();
          DialogUtils.showMessage(activity, activity.getString(R.string.Error), response.Message);
        }
      }
      break;
      // Modes 11 and 12 show a fixed generic message and ignore the error's content.
      case 11: {
        Throwable error = (Throwable) stub;
        int position = ServicesActivity.DEFAULT_CODE;
        activity.progressDialog.dismiss();
        DialogUtils.showMessage(activity, activity.getString(R.string.Error), activity.getString(R.string.Something_went_wrong_Please_try_again_));
      }
      break;
      case 12: {
        Throwable error = (Throwable) stub;
        int position = ServicesActivity.DEFAULT_CODE;
        activity.progressDialog.dismiss();
        DialogUtils.showMessage(activity, activity.getString(R.string.Error), activity.getString(R.string.Something_went_wrong_Please_try_again_));
      }
      break;
      case 13: {
        // Opens payment with the finance result plus basket, contact, total and flow flags; fromTo
        // copies the summary title, which mode 8 sets only when ssrOnly.
        FinanceResponse finance = (FinanceResponse) stub;
        int priority = ServicesActivity.DEFAULT_CODE;
        activity.progressDialog.dismiss();

        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("basket_key", activity.basketKey);
        intent.putExtra("contact", activity.contactInformation);
        intent.putExtra("finance", finance);
        intent.putExtra("grand_total", activity.totalPrice);
        intent.putExtra("surname", activity.surname);
        intent.putExtra("ssrOnly", activity.ssrOnly);
        intent.putExtra("fromCheckIn", activity.fromCheckIn);
        intent.putExtra("fromTo", activity.summaryTitle.getText().toString());
        activity.startActivity(intent);
        // The check-in event takes precedence; the additional-services event is logged only when
        // fromCheckIn is false and ssrOnly is set.
        if (activity.fromCheckIn) {
          Bundle bundle = AnalyticsEvents.basketBundle(activity.pnr, activity.basketKey, activity.totalPrice);
          AnalyticsEvents.app.logEvent("checkin_payment_info", bundle);
        } else if (activity.ssrOnly) {
          Bundle bundle = AnalyticsEvents.basketBundle(activity.pnr, activity.basketKey, activity.totalPrice);
          AnalyticsEvents.app.logEvent("additional_services_payment_info", bundle);
        }
        activity.progressDialog.dismiss();
      }
      break;
      case 14: {
        Throwable error = (Throwable) stub;
        int position = ServicesActivity.DEFAULT_CODE;
        activity.progressDialog.dismiss();
      }
      break;
      default: {
        SpecialServiceListResponse listResponse = (SpecialServiceListResponse) stub;
        // Both key maps are cleared first, so keys from an earlier list never survive a refresh,
        // even when no matching service is found.
        HashMap<Integer, String> map = activity.ticketSafeKeys;
        map.clear();

        HashMap<Integer, String> sms = activity.cache;
        sms.clear();

        // In the ssrOnly flow only the SMS key is collected, and the method returns without
        // rebuilding the list.
        if (activity.ssrOnly) {
          // Only the first SMS service found is stored
          loop:
          for (SpecialServiceListResponse.SpecialServiceFlight flight : listResponse.Flights) {
            Iterator<SpecialService> iterator = flight.SpecialServices.iterator();
            while (true) {
              if (!iterator.hasNext()) {
                // Once a flight's services run out without an SMS match, the labeled continue
                // moves on to the next flight.
                continue loop;
              }
              SpecialService service = iterator.next();
              if (service.Code.equalsIgnoreCase("SMS")) {
                sms.put(flight.FlightSequence, service.SpecialServiceKey);
                return;
              }
            }
          }
          return;
        }

        // Each flight's TLAC service key is stored under its FlightSequence; a second TLAC on the
        // same flight overwrites the first.
        for (SpecialServiceListResponse.SpecialServiceFlight flight : listResponse.Flights) {
          for (SpecialService service : flight.SpecialServices) {
            if (service.Code.equalsIgnoreCase("TLAC")) {
              map.put(flight.FlightSequence, service.SpecialServiceKey);
            }
          }
        }

        // The list is rebuilt only when at least one TLAC key was found; otherwise the map stays
        // empty and the views are left as they were.
        if (!map.isEmpty()) {
          activity.populateServices();
          activity.updateItemStates();
        }
      }
    }
  }
}
