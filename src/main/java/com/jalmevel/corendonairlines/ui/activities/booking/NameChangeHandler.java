/*
 * Handles taps and the initial data load on the passenger name-change screen. Row taps toggle the
 * passenger rows, show fee and eligibility notes, open the editor for a passenger, open the rules
 * page in the user's language, or start payment with the name-change data kept on the activity.
 * Result code 1 receives the NameChangeResponse, stores it on the activity, and builds the header,
 * booking reference, flight rows, divider, rules link and pay button; any other code treats the
 * result as an error. The payment extras read both nameChangeResponse and availabilityResponse, so
 * the pay button depends on both having been set first.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import functions.ResultConsumer;
import android.content.Intent;
import android.view.View;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.NameChangeFlag;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.namechange.NameChangePassenger;
import com.jalmevel.corendonairlines.model.namechange.NameChangeResponse;
import com.jalmevel.corendonairlines.model.namechange.NewPassenger;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;

import adapter.AdapterItem;
import adapter.ViewHolderInfo;

import utils.DialogUtils;
import com.jalmevel.corendonairlines.App;

import rows.DividerItem;
import rows.FlightItem;
import app.cells.ButtonRow;
import app.cells.HeaderRow;
import rows.PassengerActionItem;
import rows.PassengerItem;
import rows.PnrInfoItem;
import app.cells.RulesLinkItem;

import io.reactivex.functions.Consumer;
import adapter.ItemClickListener;

/**
 * Item-click and result callbacks for NameChangeActivity; requestCode selects which result callback runs.
 */
public final class NameChangeHandler implements ItemClickListener, ResultConsumer {

    public final int requestCode;
    public final NameChangeActivity activity;

    public NameChangeHandler(NameChangeActivity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, ViewHolderInfo viewHolderInfo, AdapterItem item, int position) {
        NameChangeActivity activity = this.activity;
        // This is the default rules page, kept unless the language has its own page below.
        String str = "https://www.airline.example/rules-and-regulations/tickets-and-reservation#anchor2";
        if (item instanceof DividerItem) {
            DividerItem dividerItem = (DividerItem) item;
            dividerItem.expanded = !dividerItem.expanded;
            activity.resultsAdapter.notifyItemChanged(position);
            // Whether rows are added or removed depends on rowsBuilt, not on the divider's new
            // expanded flag; the divider itself is redrawn first.
            if (activity.rowsBuilt) {
                activity.removePassengerRows();
            } else {
                activity.addPassengerRows();
            }
        } else if (item instanceof HeaderRow) {
            DialogUtils.showInfoDialog(activity, activity.getString(R.string.Name_change_prices), activity.getString(R.string.Name_change_prices_description));
        } else if (item instanceof PassengerItem) {
            NameChangePassenger nameChangePassenger = ((PassengerItem) item).passenger;
            // The flags are checked before CanChangeName, so a passenger with an infant parent or
            // with only ancillary purchases gets an explanation even if CanChangeName is true; a
            // passenger who cannot change their name and has neither flag gets no response.
            if (nameChangePassenger.NameChangeFlagType == NameChangeFlag.HasInfantParent) {
                DialogUtils.showInfoDialog(activity, null, activity.getString(R.string.Infant_description_for_name_change));
            } else if (nameChangePassenger.NameChangeFlagType == NameChangeFlag.OnlyAncillary) {
                DialogUtils.showInfoDialog(activity, null, activity.getString(R.string.Passengers_who_add_additional_services_to_their_reservation_after_the_booking_process_cannot_use_the_Name_Change_feature));
            } else if (nameChangePassenger.CanChangeName) {
                // The editor receives the passenger together with the entry in
                // newPassengersByIndex keyed by its TravellerIndex.
                activity.openNameChangePassenger(nameChangePassenger, (NewPassenger) activity.newPassengersByIndex.get(nameChangePassenger.TravellerIndex));
            }
        } else if (item instanceof PassengerActionItem) {
            PassengerActionItem passengerActionItem = (PassengerActionItem) item;
            // Action rows look up the stored entry by the new passenger's TravellerIndex, not by
            // the original passenger's.
            activity.openNameChangePassenger(passengerActionItem.passenger, (NewPassenger) activity.newPassengersByIndex.get(passengerActionItem.newPassenger.TravellerIndex));
        } else if (item instanceof RulesLinkItem) {
            // The language code is lowercased so that "DE" and "de" choose the same page;
            // languages other than de, nl, pl and tr keep the default page.
            String str2 = App.getInstance().language.toLowerCase();
            switch (str2) {
                case "de":
                    str = "https://www.airline.example/de/regeln-bestimmungen/ticket-und-reservierungsbestimmungen#anchor2";
                    break;
                case "nl":
                    str = "https://www.airline.example/nl/regels-voorschriften/tickets-reservatie#anchor2";
                    break;
                case "pl":
                    str = "https://www.airline.example/pl/zasady-i-przepisy-prawne/bilety-i-rezerwacja#anchor2";
                    break;
                case "tr":
                    str = "https://www.airline.example/tr/kurallar-ve-yonetmelikler/rezervasyon-ve-bilet-kurallari#anchor2";
                    break;
                default:
                    break;
            }
            util.DialogUtils.openUrl(activity, str);
        } else if (item instanceof ButtonRow && ((ButtonRow) item).enabled) {
            Intent intent = new Intent(activity, PaymentActivity.class);
            intent.putExtra("pnr", activity.pnr);
            intent.putExtra("surname", activity.surname);
            intent.putExtra("nameChange", true);
            intent.putExtra("sessionID", activity.nameChangeResponse.SessionID);
            intent.putExtra("nameChangeData", activity.nameChangeResponse);
            intent.putExtra("nameChangedPassengers", activity.availabilityResponse);
            intent.putExtra("grand_total", activity.availabilityResponse.TotalAmount);
            intent.putExtra("fromTo", activity.nameChangeResponse.fromTo());
            activity.startActivity(intent);
        }
    }

    @Override
    public void accept(Object result) {
        NameChangeActivity activity = this.activity;
        switch (requestCode) {
            case 1:
                NameChangeResponse nameChangeResponse = (NameChangeResponse) result;
                activity.spinner.setVisibility(View.GONE);
                activity.nameChangeResponse = nameChangeResponse;
                // When there are no booking products, no rows are added and only the spinner is
                // hidden.
                if (activity.nameChangeResponse.BookingProducts.size() > 0) {
                    HeaderRow headerRow = new HeaderRow();
                    headerRow.title = activity.getString(R.string.Change_passenger_name);
                    headerRow.subtitle = activity.getString(R.string.First_select_the_flight_and_then_the_passenger_whose_name_you_want_to_change_You_can_see_name_change_service_fees_here);
                    headerRow.enabled = true;
                    activity.itemAdapter.add(headerRow);
                    PnrInfoItem pnrInfoItem = new PnrInfoItem();
                    pnrInfoItem.pnr = activity.pnr;
                    activity.itemAdapter.add(pnrInfoItem);
                    // firstPassengerRow starts at 3 and grows by one for each flight row, so two
                    // flight details give 5.
                    activity.firstPassengerRow = 3;
                    for (BookingDetailResponse.BookingProduct bookingProduct : activity.nameChangeResponse.BookingProducts) {
                        // Only products with reservationType 2 add flight rows, one for each
                        // product detail.
                        if (bookingProduct.reservationType == 2) {
                            for (BookingDetailResponse.BookingProductDetail bookingProductDetail : bookingProduct.bookingProductDetails) {
                                FlightItem flightItem = new FlightItem();
                                flightItem.flight = bookingProductDetail;
                                activity.itemAdapter.add(flightItem);
                                activity.firstPassengerRow++;
                            }
                        }
                    }
                    activity.itemAdapter.add(new DividerItem());
                    RulesLinkItem rulesLinkItem = new RulesLinkItem();
                    rulesLinkItem.text = activity.getString(R.string.For_more_information_about_change_refund_rules_of_your_ticket_type_please_visit_Rules_Regulations);
                    activity.itemAdapter.add(rulesLinkItem);
                    // The pay button's enabled flag is not set here, so taps follow whatever value
                    // it already holds.
                    ButtonRow buttonRow = new ButtonRow();
                    buttonRow.title = activity.getString(R.string.Continue_to);
                    buttonRow.subtitle = activity.getString(R.string.Pay);
                    activity.itemAdapter.add(buttonRow);
                    return;
                }
                return;
            // Any other code treats result as a Throwable and calls showError rather than
            // showErrorDialog.
            default:
                activity.spinner.setVisibility(View.GONE);
                DialogUtils.showError(activity, (Throwable) result, null);
                return;
        }
    }
}
