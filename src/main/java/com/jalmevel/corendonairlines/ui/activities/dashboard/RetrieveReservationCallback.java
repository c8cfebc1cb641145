/*
 * Handles both requests of RetrieveReservationActivity, with kind choosing the callback. Kind 0
 * turns a booking detail into a header, a PNR row, flight rows and a final RetrieveItem. Kind 1
 * reports the load error with an ErrorRetryAction on the activity. Kind 2 reads the
 * add-to-reservations result and shows either a success bottom dialog or an error alert. Any other
 * kind, created as 3, shows the add request's error.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import functions.ResultConsumer;
import alert.AlertDialogParams;

import dialogbuilder.BottomDialogBuilder;

import io.reactivex.functions.Consumer;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;



import utils.DimensionUtils;

import retrieve.RetrieveItem;



import app.handlers.DialogClickListener;

import adapter.AdapterItem;
import adapter.ItemAdapter;



import retry.ErrorRetryAction;

import rows.FlightItem;
import app.cells.HeaderRow;
import rows.PnrInfoItem;

import utils.DialogUtils;

public final class RetrieveReservationCallback implements ResultConsumer {
   public final RetrieveReservationActivity activity;
   // Selects which callback this instance performs
   public final int kind;

   public RetrieveReservationCallback(RetrieveReservationActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void accept(Object result) {
      int kind = this.kind;
      RetrieveReservationActivity activity = this.activity;
      switch(kind) {
      case 0: {
         BookingDetailResponse response = (BookingDetailResponse)result;
         int requestCode = RetrieveReservationActivity.REQUEST_CODE;
         HeaderRow header = new HeaderRow();
         header.title = activity.getString(R.string.retrieve_reservations);
         header.subtitle = activity.getString(R.string.please_enter_the_reservation_number_and_surname_of);
         header.enabled = true;
         ItemAdapter itemAdapter = activity.adapter;
         Object[] headerItems = new Object[]{header};
         // Rows are appended in a fixed order: header, PNR row, flight rows, then the retrieve row
         // holding the activity.
         itemAdapter.add(headerItems);
         PnrInfoItem pnrItem = new PnrInfoItem();
         pnrItem.pnr = response.pnr;
         Object[] pnrItems = new Object[]{pnrItem};
         itemAdapter.add(pnrItems);
         // Only flight products (reservation type 2) are listed
         for (BookingDetailResponse.BookingProduct product : response.bookingProducts) {
            if (product.reservationType == 2) {
               // A flight product with several details adds several rows, and one with no details
               // adds none.
               for (BookingDetailResponse.BookingProductDetail detail : product.bookingProductDetails) {
                  FlightItem flightItem = new FlightItem();
                  flightItem.flight = detail;
                  Object[] flightItems = new Object[]{flightItem};
                  itemAdapter.add(flightItems);
               }
            }
         }

         RetrieveItem retrieveItem = new RetrieveItem();
         retrieveItem.activity = activity;
         Object[] retrieveItems = new Object[]{retrieveItem};
         itemAdapter.add(retrieveItems);
         // 8 is View.GONE, so the spinner hides only after every row is added.
         activity.spinner.setVisibility(8);
         break;
      }
      case 1: {
         Throwable error = (Throwable)result;
         activity.spinner.setVisibility(8);
         // Unlike the add-request error in the default branch, this error dialog is given an
         // action built on the activity.
         DialogUtils.showError(activity, error, new ErrorRetryAction(13, activity));
         break;
      }
      case 2: {
         AncillaryActionResponse.AncillaryActionResult actionResult = (AncillaryActionResponse.AncillaryActionResult)result;
         int requestCode = RetrieveReservationActivity.REQUEST_CODE;
         // The progress dialog opened by retrieveReservation is dismissed before either outcome is
         // shown.
         activity.progressDialog.dismiss();
         // IsOk false means the request succeeded but the add was refused, which gets a generic
         // error alert.
         if (actionResult.IsOk) {
            String buttonText = activity.getString(R.string.go_to_my_reservations);
            BottomDialogBuilder dialog = new BottomDialogBuilder(activity);
            dialog.setDialogTheme(3);
            dialog.setCancelable(false);
            dialog.setDimAmount(DimensionUtils.dpToPx(activity, 12));
            String title = activity.getString(R.string.your_reservation_is_retrieved);
            ((AlertDialogParams)dialog.params).title = title;
            String message = activity.getString(R.string.your_ticket_has_been_added_to_your_reservations_yo);
            ((AlertDialogParams)dialog.params).message = message;
            // The single button uses white and cornflowerBlue, and its tap goes to a
            // DialogClickListener on the activity.
            dialog.addButton(buttonText, activity.getResources().getColor(R.color.white),
               activity.getResources().getColor(R.color.cornflowerBlue), new DialogClickListener(2, activity));
            dialog.createDialog();
         } else {
            DialogUtils.showAlert(activity, activity.getString(R.string.Error),
               activity.getString(R.string.Something_went_wrong_Please_try_again_));
         }
         break;
      }
      // The add request's error arrives here as kind 3; the progress dialog is dismissed and the
      // error is shown with no action.
      default: {
         Throwable error = (Throwable)result;
         int requestCode = RetrieveReservationActivity.REQUEST_CODE;
         activity.progressDialog.dismiss();
         DialogUtils.showError(activity, error, null);
      }
      }

   }
}
