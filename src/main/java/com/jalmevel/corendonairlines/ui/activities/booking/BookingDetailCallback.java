/*
 * Handles the results of the booking screen's background requests: each instance carries a
 * callback type that picks one branch of accept, and the activity subscribes pairs of instances as
 * the success and error handlers of an Observable. A booking detail response (type 0) is checked
 * for travellers, products and visibility rules, sets the activity's check-in, manage and modify
 * flags, and then builds the items directly, asks for the balance (types 4 and 5), or creates a
 * basket. A check-in lookup (type 2) chains a booking modify detail request (types 8 and 9). All
 * state is written into fields of the shared activity.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;

import android.content.Intent;

import base.BaseActivity;


import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.BookingBalance;
import com.jalmevel.corendonairlines.model.booking.BookingBalanceRequest;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingLine;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingModifyRequest;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingModifyResponse;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.LocalWebViewActivity;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFlightsActivity;
import com.useinsider.insider.Insider;

import util.DimensionUtils;

import utils.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public final class BookingDetailCallback implements Consumer {
  /**
   * The activity is shared by every callback created from it, and callbackType picks which branch
   * of accept handles the emitted value.
   */
  public BookingDetailCallback(BookingDetailActivity activity, int callbackType) {
    super();
    this.callbackType = callbackType;
    this.activity = activity;
  }

  @Override
  public final void accept(Object object) {
    switch(this.callbackType) {
      case 0: {
        // The response is stored on the activity before any checks, so later branches and methods
        // read it from there.
        activity.bookingDetail = (BookingDetailResponse) object;
        if(activity.bookingDetail.bookingTravellers.isEmpty()) {
          activity.showBookingNotFoundError();
        }
        else if(activity.bookingDetail.bookingProducts.isEmpty()) {
          activity.showBookingNotFoundError();
        }
        else {
          String email = DimensionUtils.readPreference(activity, "email", "");
          // Being logged in needs both the session check and a non-empty stored email.
          boolean loggedIn = util.DialogUtils.isLoggedIn() && !email.isEmpty();
          String creator = activity.bookingDetail.Creator;
          // Lower-casing and removing spaces lets the agent name match "webcorendonairlines"
          // whatever its case or spacing.
          String agentName = activity.bookingDetail.AgentInfo.Name.toLowerCase().replace(" ", "");
          String salesChannel = activity.bookingDetail.CreatorSalesChannel;
          if(salesChannel == null) {
            salesChannel = "";
          }

          // A null creator becomes an empty string, so the contains and equalsIgnoreCase checks
          // below never see null.
          String creatorLogin = (creator == null ? "" : creator).toLowerCase();
          // The stored users are joined by "$$"; the dollar signs are escaped because split takes
          // a regular expression.
          List<String> users = Arrays.asList(DimensionUtils.readPreference(activity, "users", "").split("\\$\\$"));
          App app = BaseActivity.app;
          // Website bookings stay hidden unless their creator is one of the stored users
          if(loggedIn) {
            // Only a booking created by the logged-in user's own login enables check-in; every
            // other branch leaves checkInAvailable untouched.
            if(creatorLogin.equalsIgnoreCase(app.user.Login)) {
              activity.checkInAvailable = true;
              activity.canManageBooking = true;
            }
            else {
              if(agentName.equalsIgnoreCase("webcorendonairlines") && !users.contains(creatorLogin)) {
                activity.showBookingNotFoundError();
                return;
              }
              activity.canManageBooking = users.contains(creatorLogin);
            }
          }
          else {
            if(agentName.equalsIgnoreCase("webcorendonairlines") && (salesChannel.equalsIgnoreCase("B2C") || salesChannel.equalsIgnoreCase("MI")) && !users.contains(creatorLogin)) {
              activity.showBookingNotFoundError();
              return;
            }
            activity.canManageBooking = users.contains(creatorLogin);
          }

          // A flight product that has already begun can no longer be modified
          activity.canModifyBooking = true;
          for(BookingDetailResponse.BookingProduct product : activity.bookingDetail.bookingProducts) {
            if(product.reservationType == 2) {
              for(BookingDetailResponse.BookingProductDetail detail : product.bookingProductDetails) {
                // The break leaves only the inner loop, but once canModifyBooking is false nothing
                // in the loop sets it back to true.
                if(detail.beginDate.isBefore(new DateTime())) {
                  activity.canModifyBooking = false;
                  break;
                }
              }
            }
          }

          // When the quota status is 4, the items are built at once and neither the balance
          // request nor the basket creation runs.
          if(activity.bookingDetail.bookingQuotaStatus == 4) {
            activity.buildItems();
          }
          else if(activity.checkBalance) {
            BookingBalanceRequest request = new BookingBalanceRequest();
            request.Pnr = activity.pnr;
            request.CurrencyCode = activity.bookingDetail.currency.code;
            // The request runs on the IO scheduler and its result is delivered on the Android main
            // thread, so the callbacks may touch views.
            Observable single = app.getRepository().getBookingBalances(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            BookingDetailCallback onSuccess = new BookingDetailCallback(activity, 4);
            BookingDetailCallback onError = new BookingDetailCallback(activity, 5);
            // Callback type 4 receives the balance list and type 5 receives the error; completion
            // and subscription events are ignored.
            LambdaObserver observer = new LambdaObserver(onSuccess, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            single.subscribe(observer);
            // The observer is added to the activity's subscriptions alongside its other requests.
            activity.subscriptions.add(observer);
          }
          else {
            activity.createBasketWithPnr();
          }
        }
        return;
      }
      case 1: {
        // Any failure loading the booking ends in the same not-found error, and the value passed
        // in is ignored.
        activity.showBookingNotFoundError();
        return;
      }
      case 2: {
        CheckInWithPnrResponse response = (CheckInWithPnrResponse) object;
        activity.checkInFlights.addAll(response.Flights);
        // Visibility 0 shows the spinner while the follow-up modify detail request runs.
        activity.spinner.setVisibility(0);
        BookingModifyRequest request = new BookingModifyRequest();
        request.Pnr = activity.pnr;
        // Results of this request go to callback type 8, and its errors go to type 9.
        request.ModifyType = 0;
        request.ForFlight = 1;
        Observable single = BaseActivity.app.getRepository().getBookingModifyDetail(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        BookingDetailCallback onSuccess = new BookingDetailCallback(activity, 8);
        BookingDetailCallback onError = new BookingDetailCallback(activity, 9);
        LambdaObserver observer = new LambdaObserver(onSuccess, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        single.subscribe(observer);
        activity.subscriptions.add(observer);
        return;
      }
      case 3: {
        // Visibility 8 hides the spinner, and nothing else happens on this path.
        activity.spinner.setVisibility(8);
        return;
      }
      case 4: {
        List list = (List) object;
        if(list != null) {
          if(!list.isEmpty()) {
            // Only the first balance in the list is kept.
            activity.balance = (BookingBalance) list.get(0);
            activity.buildItems();
            return;
          }
        }

        // A null or empty balance list falls back to creating a basket, the same path taken when
        // no balance check is requested.
        activity.createBasketWithPnr();
        return;
      }
      case 5: {
        activity.spinner.setVisibility(8);
        DialogUtils.showAlert(activity, activity.getString(R.string.Error), activity.getString(R.string.Something_went_wrong_Please_try_again_));
        return;
      }
      case 6: {
        CheckInWithPnrResponse response = (CheckInWithPnrResponse) object;
        activity.progressDialog.dismiss();
        Intent intent = new Intent(activity, CheckInFlightsActivity.class);
        intent.putExtra("pnr", activity.pnr);
        intent.putExtra("surname", activity.surname);
        intent.putExtra("checkInHeader", response);
        activity.startActivity(intent);
        Insider.Instance.tagEvent("checkin_click").build();
        return;
      }
      case 7: {
        activity.progressDialog.dismiss();
        DialogUtils.showAlert(activity, activity.getString(R.string.Error), activity.getString(R.string.sorry_we_couldnt_find_your_reservation));
        return;
      }
      case 8: {
        // The assignment stores the modify response on the activity and takes its booking lines in
        // one step.
        ArrayList<BookingLine> lines = (activity.bookingModifyResponse = (BookingModifyResponse) object).BookingLines;
        if(lines != null) {
          for(BookingLine line : lines) {
            // One line whose flight number reads "Open Ticket", in any case, is enough to mark the
            // booking as having an open ticket.
            if(line.FlightNumber.equalsIgnoreCase("Open Ticket")) {
              activity.hasOpenTicket = true;
              break;
            }
          }
        }

        // Items are built even when the booking has no lines.
        activity.buildItems();
        return;
      }
      case 9: {
        activity.spinner.setVisibility(8);
        DialogUtils.showAlert(activity, activity.getString(R.string.Error), activity.getString(R.string.Something_went_wrong_Please_try_again_));
        return;
      }
      case 10: {
        String html = (String) object;
        Intent intent = new Intent(activity, LocalWebViewActivity.class);
        intent.putExtra("htmlForm", html);
        activity.startActivity(intent);
        // The progress dialog is dismissed after the web view activity has been started.
        activity.progressDialog.dismiss();
        return;
      }
      default: {
        // Every callback type without its own case, including 11 and above, treats its value as a
        // Throwable.
        Throwable error = (Throwable) object;
        activity.progressDialog.dismiss();
        DialogUtils.showError(activity, error, null);
        return;
      }
    }
  }

  /**
   * Fixed at construction and selects the branch of accept that runs.
   */
  public final int callbackType;
  /**
   * Receives every result; its fields are read and written directly.
   */
  public final BookingDetailActivity activity;
}
