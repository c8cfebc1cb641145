/*
 * Fills the booking result screen from the outcome of a booking-detail request, writing straight
 * into BookingResultActivity's public fields and views. The kind given at construction picks the
 * branch in accept. Kind 0 takes a BookingDetailResponse and renders the PNR, attention notices,
 * deposit text, ticket cards, passenger rows and action areas. Any other kind takes a Throwable
 * and only marks the PNR as not found. Both branches end by hiding the spinner (8 is View.GONE)
 * and clearing the activity's busy flag. The attention notices come from the App's shared state
 * rather than from the response.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import functions.ResultConsumer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.basket.Attention;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;

import base.BaseActivity;
import app.search.SearchFilterPredicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import io.reactivex.functions.Consumer;
import org.joda.time.format.PeriodFormatterBuilder;
import helpers.TravellerProductPredicate;
import app.util.DialogUtils;
import org.joda.time.format.PeriodFormatter;

import org.joda.time.Period;

public final class BookingResultConsumer implements ResultConsumer
{
    /**
     * Chooses the branch in accept: 0 expects a BookingDetailResponse, any other value is treated
     * as the error path.
     */
    public final int kind;
    public final BookingResultActivity activity;

    public BookingResultConsumer(final BookingResultActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                final Throwable error = (Throwable)o;
                final BookingResultActivity activity = this.activity;
                // Keeps the PNR the activity already had and appends the localized not-found text
                // after a dash, as "<pnr> - <Not_found text>".
                activity.pnrNo.setText(activity.bookingPnr + " - " + activity.getString(R.string.Not_found));
                activity.spinner.setVisibility(8);
                activity.busy = false;
                return;
            }
            case 0: {
                final BookingDetailResponse bookingDetailResponse = (BookingDetailResponse)o;
                final BookingResultActivity activity = this.activity;
                // For SSR-only results the PNR shown comes from the first parent mapping; a null
                // or empty mapping list leaves the current PNR and label unchanged.
                if (activity.ssrOnly) {
                    final ArrayList<BookingDetailResponse.BookingParentMap> parentMaps = bookingDetailResponse.BookingParentMap;
                    if (parentMaps != null && parentMaps.size() > 0) {
                        // The chained assignment also overwrites activity.bookingPnr, so any later
                        // reader of that field sees the parent PNR.
                        final String pnr = activity.bookingPnr = bookingDetailResponse.BookingParentMap.get(0).pnr();
                        activity.pnrNo.setText(pnr);
                    }
                }
                final App app = BaseActivity.app;
                // Attentions are read from app-wide shared state, not from this response; when
                // that collection is null the whole notice step is skipped.
                final Collection attentions = app.sharedState.attentions;
                if (attentions != null) {
                    // Only the first attention accepted by the filter is used; any further matches
                    // are ignored.
                    final Attention attention = (Attention)attentions.stream().filter(new SearchFilterPredicate(18)).findFirst().orElse(null);
                    if (attention != null) {
                        // AttentionType 0 is shown as a dialog; every other type goes into the
                        // inline info layout, with MainInfo rendered as HTML into its title.
                        if (attention.AttentionType == 0) {
                            DialogUtils.showAttentionDialog(activity, attention);
                        }
                        else {
                            activity.infoLayout.setVisibility(0);
                            ((TextView)activity.infoLayout.findViewById(R.id.title)).setText(Html.fromHtml(attention.MainInfo, 63));
                        }
                    }
                }
                // Deposit payments get an extra info block and a subtitle filled with the
                // formatted deposit amount and due date.
                if (activity.depositSelected) {
                    activity.depositInfo.setVisibility(0);
                    ((TextView)activity.depositInfo.findViewById(R.id.title)).setText(activity.getString(R.string.Deposit_information));
                    // DepositDate has to be in yyyy-MM-dd'T'HH:mm:ss form for Joda to parse it;
                    // only the date part is printed, as dd.MM.yyyy, with the time dropped.
                    activity.successSubtitle.setText(String.format(activity.getString(R.string.Deposit_payment_success_subtitle), new Object[] { utils.DialogUtils.formatPrice(bookingDetailResponse.currency.symbol, bookingDetailResponse.DepositAmount), org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").parseDateTime(bookingDetailResponse.DepositDate).toString("dd.MM.yyyy") }));
                }
                // Tickets, passengers and buttons are built only for full bookings; SSR-only
                // results go straight to hiding the spinner.
                if (!activity.ssrOnly) {
                    final LayoutInflater inflater = LayoutInflater.from(activity);
                    // Only the first booking product's details become ticket cards, so this get(0)
                    // requires at least one product in the response.
                    final Iterator<BookingDetailResponse.BookingProductDetail> iterator = bookingDetailResponse.bookingProducts.get(0).bookingProductDetails.iterator();
                    while (iterator.hasNext()) {
                        final BookingDetailResponse.BookingProductDetail bookingProductDetail = iterator.next();
                        // Details without a begin date produce no ticket card at all.
                        if (bookingProductDetail.beginDate != null) {
                            // printZeroNever drops zero fields and the separator only prints
                            // between two printed fields. So 2 hours 0 minutes prints "2hr", 0
                            // hours 35 minutes prints "35min", and 1 hour 35 minutes prints "1hr
                            // 35min".
                            final PeriodFormatterBuilder periodFormatBuilder = new PeriodFormatterBuilder();
                            periodFormatBuilder.printZeroNever();
                            periodFormatBuilder.appendHours();
                            periodFormatBuilder.appendSuffix("hr");
                            periodFormatBuilder.appendSeparator(" ", " ");
                            periodFormatBuilder.appendMinutes();
                            periodFormatBuilder.appendSuffix("min");
                            final PeriodFormatter periodFormatter = periodFormatBuilder.toFormatter();
                            final View ticketView = inflater.inflate(R.layout.booking_ticket, null);
                            ((TextView)ticketView.findViewById(R.id.route_way)).setText(bookingProductDetail.flightNumber);
                            ((TextView)ticketView.findViewById(R.id.date)).setText(bookingProductDetail.beginDate.toString("dd MMM yyyy"));
                            ((TextView)ticketView.findViewById(R.id.flight_departure_city)).setText(bookingProductDetail.departure.name);
                            ((TextView)ticketView.findViewById(R.id.flight_departure_airport)).setText(bookingProductDetail.departure.code);
                            ((TextView)ticketView.findViewById(R.id.flight_departure_hour)).setText(bookingProductDetail.beginDate.toString("HH:mm"));
                            ((TextView)ticketView.findViewById(R.id.flight_arrival_city)).setText(bookingProductDetail.arrival.name);
                            ((TextView)ticketView.findViewById(R.id.flight_arrival_airport)).setText(bookingProductDetail.arrival.code);
                            ((TextView)ticketView.findViewById(R.id.flight_arrival_hour)).setText(bookingProductDetail.endDate.toString("HH:mm"));
                            final TextView durationView = (TextView)ticketView.findViewById(R.id.flight_duration);
                            // The duration is turned into a Joda Period and normalized to standard
                            // fields before printing, and the formatter shows only hours and
                            // minutes.
                            durationView.setText(periodFormatter.print(new Period(bookingProductDetail.duration).normalizedStandard()));
                            final TextView fareTypeView = (TextView)ticketView.findViewById(R.id.fare_type);
                            fareTypeView.setText(bookingProductDetail.fareClass.code);
                            final String code = bookingProductDetail.fareClass.code;
                            // The fare class code picks the badge background. FLEX and FLEXPLUS
                            // share one style, and any code not listed falls back to the economy
                            // style.
                            switch (code) {
                                default: {
                                    fareTypeView.setBackgroundResource(R.drawable.shape_eco_background);
                                    break;
                                }
                                case "FLEXPLUS":
                                case "FLEX": {
                                    fareTypeView.setBackgroundResource(R.drawable.shape_flex_background);
                                    break;
                                }
                                case "ECOPLUS": {
                                    fareTypeView.setBackgroundResource(R.drawable.shape_ecoplus_background);
                                    break;
                                }
                                case "PRO": {
                                    fareTypeView.setBackgroundResource(R.drawable.shape_pro_background);
                                    break;
                                }
                                case "PREMIUM": {
                                    fareTypeView.setBackgroundResource(R.drawable.shape_premium_background);
                                    break;
                                }
                            }
                            activity.llTickets.addView(ticketView);
                        }
                    }
                    // The passenger header is used as a static label here: its arrow is hidden and
                    // its card is tinted charcoal grey.
                    activity.passengerHeader.setVisibility(0);
                    activity.llPassengers.setVisibility(0);
                    final CardView cardView = (CardView)activity.passengerHeader.findViewById(R.id.card);
                    ((ImageView)activity.passengerHeader.findViewById(R.id.arrow)).setVisibility(8);
                    cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.charcoalGrey10));
                    // A traveller gets a row only when some booking product passes
                    // TravellerProductPredicate built for that traveller.
                    for (final BookingDetailResponse.Traveller traveller : bookingDetailResponse.bookingTravellers) {
                        if (bookingDetailResponse.bookingProducts.stream().anyMatch(new TravellerProductPredicate(traveller, 0))) {
                            // Scans every traveller for one whose ParentBookingTravellerID equals
                            // this traveller's Id; the first match becomes the subtitle.
                            final Iterator<BookingDetailResponse.Traveller> travellerIterator = bookingDetailResponse.bookingTravellers.iterator();
                            // Name of the infant travelling with this passenger, if any
                            String infantName;
                            while (true) {
                                // The reset at the top of each pass means that running off the end
                                // leaves an empty name, and an empty name hides the subtitle
                                // below.
                                infantName = "";
                                if (!travellerIterator.hasNext()) {
                                    break;
                                }
                                final BookingDetailResponse.Traveller child = travellerIterator.next();
                                if (child.ParentBookingTravellerID == traveller.Id) {
                                    // The word "Infant" in the child's full name is replaced by
                                    // "+", so the subtitle reads as a "+" in its place followed by
                                    // the rest of the name.
                                    infantName = child.fullName().replace("Infant", "+");
                                    break;
                                }
                            }
                            final View passengerView = inflater.inflate(R.layout.cell_passenger2, null);
                            ((TextView)passengerView.findViewById(R.id.title)).setText(traveller.fullName());
                            final TextView subtitleView = (TextView)passengerView.findViewById(R.id.subtitle);
                            if (infantName.isEmpty()) {
                                subtitleView.setVisibility(8);
                            }
                            else {
                                subtitleView.setText(infantName);
                            }
                            ((ImageView)passengerView.findViewById(R.id.arrow)).setVisibility(8);
                            activity.llPassengers.addView(passengerView);
                        }
                    }
                    // Follow-up buttons appear only for a plain new booking: not opened from
                    // check-in, not cancelled, not a flight change, not a deposit and not a name
                    // change.
                    if (!activity.fromCheckIn && !activity.cancelled && !activity.modifyFlight && !activity.depositSelected && !activity.nameChanged) {
                        activity.llButtons.setVisibility(0);
                    }
                    // The manage area needs a signed-in user but, unlike the buttons, is still
                    // shown for deposits, flight changes and name changes.
                    if (!activity.fromCheckIn && !activity.cancelled && app.user != null) {
                        activity.llManage.setVisibility(0);
                    }
                }
                // Same ending as the error branch, reached for both full and SSR-only results.
                activity.spinner.setVisibility(8);
                activity.busy = false;
                return;
            }
        }
    }
}
