/*
 * Handles taps on the booking detail buttons. The action code given at construction picks the
 * branch, and every branch reads booking state from the activity held by the cell. Actions 0 and
 * 2, and any other code except 1, first send a user who is not logged in to the login screen.
 * After that, each opens its management screen if the booking can be managed, or otherwise falls
 * back to the reservation retrieval screen with pnr and surname. Action 1 opens the services
 * screen with no login check.
 */
package app.bookingdetail.cells;

import android.content.Intent;
import android.view.View;

import app.handlers.ListSupplier;
import app.handlers.ValueExtractor;
import utils.DialogUtils;
import org.joda.time.DateTime;

import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingModifyActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.NameChangeActivity;
import com.jalmevel.corendonairlines.ui.activities.dashboard.RetrieveReservationActivity;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import com.jalmevel.corendonairlines.ui.activities.user.LoginActivity;
import com.useinsider.insider.Insider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.stream.Collectors;

public final class ButtonsClickListener implements View.OnClickListener {

    public final ButtonsCell cell;
    /**
     * Fixed per button: 0 opens BookingModifyActivity, 1 opens ServicesActivity, 2 opens
     * NameChangeActivity, and any other value opens FlightChangeActivity.
     */
    public final int action;

    public ButtonsClickListener(ButtonsCell cell, int action) {
        this.action = action;
        this.cell = cell;
    }

    @Override
    public final void onClick(View v) {
        // A null activity on the cell makes every branch below throw a NullPointerException,
        // because each one dereferences it.
        BookingDetailActivity activity = cell.activity;
        switch (action) {
            // Besides pnr and surname, this branch forwards the stored modify response and the
            // flight list.
            case 0:
                if (!util.DialogUtils.isLoggedIn()) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else if (activity.canManageBooking) {
                    Intent intent = new Intent(activity, BookingModifyActivity.class);
                    intent.putExtra("pnr", activity.pnr);
                    intent.putExtra("surname", activity.surname);
                    intent.putExtra("modify", activity.bookingModifyResponse);
                    intent.putExtra("flights", activity.getFlights());
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, RetrieveReservationActivity.class);
                    intent.putExtra("pnr", activity.pnr);
                    intent.putExtra("surname", activity.surname);
                    // The extra marks that the retrieval screen was launched from booking detail.
                    intent.putExtra("fromBookingDetail", true);
                    activity.startActivity(intent);
                }
                break;
            case 1: {
                // Birth date of the first traveller of type 1
                Iterator<BookingDetailResponse.Traveller> iterator = activity.bookingDetail.bookingTravellers.iterator();
                DateTime birthDate = null;
                while (iterator.hasNext()) {
                    BookingDetailResponse.Traveller traveller = iterator.next();
                    if (traveller.TravellerType == 1) {
                        birthDate = traveller.BirthDate;
                        break;
                    }
                }
                // If no traveller has type 1, or the first one has a null birth date, the tap does
                // nothing: no screen opens and no event is tagged.
                if (birthDate != null) {
                    Intent intent = new Intent(activity, ServicesActivity.class);
                    intent.putExtra("pnr", activity.pnr);
                    intent.putExtra("surname", activity.surname);
                    // Joda formats the date as year-month-day, so a birth date of 5 March 1990 is
                    // sent as the string 1990-03-05.
                    intent.putExtra("birth_date", birthDate.toString("yyyy-MM-dd"));
                    intent.putExtra("ssrOnly", true);
                    activity.startActivity(intent);
                    // The analytics event is tagged only after the screen has been started.
                    Insider.Instance.tagEvent("additional_services_click").build();
                }
                break;
            }
            case 2:
                if (!util.DialogUtils.isLoggedIn()) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else if (activity.canManageBooking) {
                    Intent intent = new Intent(activity, NameChangeActivity.class);
                    intent.putExtra("pnr", activity.pnr);
                    intent.putExtra("surname", activity.surname);
                    activity.startActivity(intent);
                    Insider.Instance.tagEvent("name_change_click").build();
                } else {
                    Intent intent = new Intent(activity, RetrieveReservationActivity.class);
                    intent.putExtra("pnr", activity.pnr);
                    intent.putExtra("surname", activity.surname);
                    intent.putExtra("fromBookingDetail", true);
                    activity.startActivity(intent);
                }
                break;
            default:
                if (!util.DialogUtils.isLoggedIn()) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else if (activity.canManageBooking) {
                    // If the booking can be managed but canModifyBooking is false, the tap does
                    // nothing at all.
                    if (activity.canModifyBooking) {
                        // Sorts the booking lines by the key that ValueExtractor(0) extracts,
                        // collects them into the list that ListSupplier(0) creates, and casts the
                        // result to ArrayList so it can go into the intent as an extra.
                        ArrayList list = (ArrayList) activity.bookingModifyResponse.BookingLines.stream()
                                .sorted(Comparator.comparing(new ValueExtractor(0)))
                                .collect(Collectors.toCollection(new ListSupplier(0)));
                        // If there are no booking lines, no screen opens and no event is tagged.
                        if (list.size() > 0) {
                            Intent intent = new Intent(activity, FlightChangeActivity.class);
                            intent.putExtra("pnr", activity.pnr);
                            intent.putExtra("surname", activity.surname);
                            intent.putExtra("openTicket", activity.hasOpenTicket);
                            intent.putExtra("flights", activity.getFlights());
                            intent.putExtra("bookingLines", list);
                            activity.startActivity(intent);
                            Insider.Instance.tagEvent("change_flight_click").build();
                        }
                    }
                } else {
                    Intent intent = new Intent(activity, RetrieveReservationActivity.class);
                    intent.putExtra("pnr", activity.pnr);
                    intent.putExtra("surname", activity.surname);
                    intent.putExtra("fromBookingDetail", true);
                    activity.startActivity(intent);
                }
        }
    }
}
