/*
 * Turns results from the reservation detail flow into on-screen content for a
 * ReservationDetailActivity, choosing its behaviour by the mode fixed at construction. In mode 0
 * it reads a basket and fills the activity's outbound and inbound flight fields, its route text
 * and its total-price text. It then builds an ordered list of flight and price rows from the first
 * ticket product and the first ancillary product, and renders those rows, the travellers and a
 * hidden trailing cell into the activity's recycler view. Mode 2 renders a flight price response
 * through the activity's fare and price helpers. Every other mode treats the result as an error,
 * hiding the spinner and showing an error dialog. Each branch casts the incoming object to the
 * type it expects, so the mode must match what the caller emits.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import functions.ResultConsumer;
import util.CurrencyPrefixFormatter;
import io.reactivex.functions.Consumer;
import android.view.View;
import android.widget.TextView;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.ReservationDetailType;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.ancillary.baggage.Baggage;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageList;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealList;
import com.jalmevel.corendonairlines.model.ancillary.seat.Seat;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.flight.FlightPrice;
import com.jalmevel.corendonairlines.model.flight.FlightRoute;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.model.reservation.ReservationDetailRow;
import com.jalmevel.corendonairlines.model.voucher.Voucher;
import com.jalmevel.corendonairlines.ui.cells.AncillaryServiceCell;
import com.jalmevel.corendonairlines.ui.cells.PassengerItemCell;
import com.jalmevel.corendonairlines.ui.cells.ReservationDetailKeyValueCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import base.BaseActivity;
import app.handlers.PriceExtractor;
import app.search.FlightSearchState;
import app.util.DialogUtils;
import format.FragmentTransactions;
import actions.DismissClickAction;
import retry.ErrorRetryAction;
import callbacks.PaymentResultCallback;
import app.support.ActivityErrorAction;
import com.jaychang.srv.SimpleCell;

public final class ReservationDetailConsumer implements ResultConsumer {
    /**
     * Selects the branch of accept: 0 for a basket, 2 for a flight price response, and 1 or any
     * other value for an error. Being final, it fixes one instance to one kind of result.
     */
    public final int mode;
    /**
     * Shared target of every branch: accept writes its views and its outboundFlight and
     * inboundFlight fields, and reads its isDepositPaymentSelected flag, so the views used here
     * must exist before a result arrives.
     */
    public final ReservationDetailActivity activity;

    public ReservationDetailConsumer(ReservationDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Called with one result; obj is cast without a type check, so a value of the wrong type for
     * the mode throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        ReservationDetailActivity activity = this.activity;
        switch (mode) {
            case 0: {
                BasketDetail basketDetail = (BasketDetail) obj;
                ArrayList<ReservationDetailRow> rows = new ArrayList<>();
                // The basket's currency symbol prefixes every amount built in this branch; only
                // the header set in the voucher case uses the symbol from app.currency instead.
                String currency = basketDetail.Currency.symbol;
                TextView textView = activity.totalPrice;
                // The header total is set first from TotalPrice formatted with %.02f, so 123.4
                // shows as 123.40 after the symbol; the voucher case below may overwrite it with
                // the amount left to pay.
                StringBuilder append = CurrencyPrefixFormatter.startWith(currency);
                Object[] objArr = new Object[1];
                objArr[0] = Float.valueOf(basketDetail.TotalPrice);
                textView.setText(append.append(String.format("%.02f", objArr)).toString());
                // Ticket product (reservation type 2)
                for (BasketDetail.BasketProduct basketProduct : basketDetail.BasketProducts) {
                    // Products of other reservation types are skipped, and the break at the end of
                    // the body means only the first type-2 product is used even if the basket
                    // holds several.
                    if (basketProduct.ReservationType != 2) {
                        continue;
                    }
                    // Index 0 of the details is taken as the outbound leg, so a ticket product
                    // with an empty detail list throws here; each leg's fields are copied from its
                    // detail into a fresh AncillaryFlight stored on the activity.
                    BasketDetail.BasketProductDetail basketProductDetail = basketProduct.BasketProductDetails.get(0);
                    activity.outboundFlight = new AncillaryFlight();
                    AncillaryFlight ancillaryFlight = activity.outboundFlight;
                    ancillaryFlight.Sequence = 1;
                    ancillaryFlight.DepartureAirportCode = basketProductDetail.Departure.Code;
                    ancillaryFlight.DepartureAirportName = basketProductDetail.Departure.Name;
                    ancillaryFlight.DepartureCityCode = basketProductDetail.DepartureCity.Code;
                    ancillaryFlight.DepartureCityName = basketProductDetail.DepartureCity.Name;
                    ancillaryFlight.ArriveAirportCode = basketProductDetail.Arrival.Code;
                    ancillaryFlight.ArriveAirportName = basketProductDetail.Arrival.Name;
                    ancillaryFlight.ArriveCityCode = basketProductDetail.ArrivalCity.Code;
                    ancillaryFlight.ArriveCityName = basketProductDetail.ArrivalCity.Name;
                    ancillaryFlight.FlightNumber = basketProductDetail.FlightNumber;
                    ancillaryFlight.DepartureTime = basketProductDetail.BeginDate;
                    ancillaryFlight.ArriveTime = basketProductDetail.EndDate;
                    ancillaryFlight.AirFareCode = basketProductDetail.FareClass.Code;
                    ancillaryFlight.AirFareName = basketProductDetail.FareClass.Name;
                    ancillaryFlight.AirlineCode = basketProductDetail.Airline.Code;
                    TextView textView2 = activity.fromTo;
                    // One-way route text uses "->"; it is replaced with "<->" when a second detail
                    // exists, still built from the outbound codes on both sides.
                    textView2.setText(activity.outboundFlight.DepartureAirportCode + "->" + activity.outboundFlight.ArriveAirportCode);
                    // A second detail is read as the inbound leg with Sequence 2; details beyond
                    // index 1 are not turned into flights.
                    if (basketProduct.BasketProductDetails.size() > 1) {
                        BasketDetail.BasketProductDetail basketProductDetail2 = basketProduct.BasketProductDetails.get(1);
                        activity.inboundFlight = new AncillaryFlight();
                        AncillaryFlight ancillaryFlight2 = activity.inboundFlight;
                        ancillaryFlight2.Sequence = 2;
                        ancillaryFlight2.DepartureAirportCode = basketProductDetail2.Departure.Code;
                        ancillaryFlight2.DepartureAirportName = basketProductDetail2.Departure.Name;
                        ancillaryFlight2.DepartureCityCode = basketProductDetail2.DepartureCity.Code;
                        ancillaryFlight2.DepartureCityName = basketProductDetail2.DepartureCity.Name;
                        ancillaryFlight2.ArriveAirportCode = basketProductDetail2.Arrival.Code;
                        ancillaryFlight2.ArriveAirportName = basketProductDetail2.Arrival.Name;
                        ancillaryFlight2.ArriveCityCode = basketProductDetail2.ArrivalCity.Code;
                        ancillaryFlight2.ArriveCityName = basketProductDetail2.ArrivalCity.Name;
                        ancillaryFlight2.FlightNumber = basketProductDetail2.FlightNumber;
                        ancillaryFlight2.DepartureTime = basketProductDetail2.BeginDate;
                        ancillaryFlight2.ArriveTime = basketProductDetail2.EndDate;
                        ancillaryFlight2.AirFareCode = basketProductDetail2.FareClass.Code;
                        ancillaryFlight2.AirFareName = basketProductDetail2.FareClass.Name;
                        ancillaryFlight2.AirlineCode = basketProductDetail2.Airline.Code;
                        TextView textView3 = activity.fromTo;
                        textView3.setText(activity.outboundFlight.DepartureAirportCode + "<->" + activity.outboundFlight.ArriveAirportCode);
                        // Flight rows are inserted at index 0, inbound first and outbound after,
                        // so the list ends as [outbound, inbound] ahead of every price row
                        // appended later; for example [] becomes [inbound] and then [outbound,
                        // inbound].
                        rows.add(0, new ReservationDetailRow(ReservationDetailType.FLIGHT, activity.inboundFlight));
                    }
                    rows.add(0, new ReservationDetailRow(ReservationDetailType.FLIGHT, activity.outboundFlight));
                    // Passenger counts come from the first detail only, not summed across legs;
                    // for example 2 adults, 1 child and 1 infant give 4, used as the prefix in the
                    // fee and tax titles below.
                    int adultCount = basketProduct.BasketProductDetails.get(0).AdultCount;
                    int childCount = basketProduct.BasketProductDetails.get(0).ChildCount;
                    int infantCount = basketProduct.BasketProductDetails.get(0).InfantCount;
                    int passengerCount = adultCount + childCount + infantCount;
                    SimpleItem simpleItem2;
                    StringBuilder append2;
                    // Each passenger-type row appears only when that count is positive; its amount
                    // is the sum over all details of the code paired with it: 201 for the adult
                    // row here, 202 for child and 203 for infant.
                    if (adultCount > 0) {
                        Object[] objArr2 = new Object[1];
                        float adultPrice = ReservationDetailActivity.sumPricesByCode(201, basketProduct.BasketProductDetails);
                        simpleItem2 = new SimpleItem();
                        simpleItem2.title = adultCount + " x " + activity.getString(R.string.Adult_ticket);
                        append2 = CurrencyPrefixFormatter.startWith(currency);
                        objArr2[0] = Float.valueOf(adultPrice);
                        // The subtitle comes from FragmentTransactions.appendFormat given the
                        // %.02f pattern, the amount and the currency-prefixed builder; the same
                        // pattern repeats for most key-value rows below.
                        simpleItem2.subtitle = FragmentTransactions.appendFormat("%.02f", objArr2, append2);
                        simpleItem2.enable = true;
                        rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem2));
                    }
                    if (childCount > 0) {
                        Object[] objArr3 = new Object[1];
                        float childPrice = ReservationDetailActivity.sumPricesByCode(202, basketProduct.BasketProductDetails);
                        simpleItem2 = new SimpleItem();
                        simpleItem2.title = childCount + " x " + activity.getString(R.string.Child_ticket);
                        append2 = CurrencyPrefixFormatter.startWith(currency);
                        objArr3[0] = Float.valueOf(childPrice);
                        simpleItem2.subtitle = FragmentTransactions.appendFormat("%.02f", objArr3, append2);
                        simpleItem2.enable = true;
                        rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem2));
                    }
                    if (infantCount > 0) {
                        Object[] objArr4 = new Object[1];
                        float infantPrice = ReservationDetailActivity.sumPricesByCode(203, basketProduct.BasketProductDetails);
                        simpleItem2 = new SimpleItem();
                        simpleItem2.title = infantCount + " x " + activity.getString(R.string.Infant_ticket);
                        append2 = CurrencyPrefixFormatter.startWith(currency);
                        objArr4[0] = Float.valueOf(infantPrice);
                        simpleItem2.subtitle = FragmentTransactions.appendFormat("%.02f", objArr4, append2);
                        simpleItem2.enable = true;
                        rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem2));
                    }
                    // Codes 223 and 224 are summed into one voucher-code row, added as a selected
                    // row only when the combined total is not exactly zero; for example 5 and -5
                    // cancel and no row is added.
                    float voucherCodeAmount = ReservationDetailActivity.sumPricesByCode(223, basketProduct.BasketProductDetails);
                    float min = ReservationDetailActivity.sumPricesByCode(224, basketProduct.BasketProductDetails) + voucherCodeAmount;
                    if (min != 0.0f) {
                        SimpleItem simpleItem = new SimpleItem();
                        simpleItem.title = activity.getString(R.string.Voucher_code);
                        StringBuilder append3 = CurrencyPrefixFormatter.startWith(currency);
                        Object[] objArr5 = new Object[1];
                        objArr5[0] = Float.valueOf(min);
                        simpleItem.subtitle = FragmentTransactions.appendFormat("%.02f", objArr5, append3);
                        simpleItem.enable = true;
                        simpleItem.selected = true;
                        rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem));
                    }
                    // Sum price code 216 amounts per trimmed remark
                    ArrayList<BasketDetail.BasketProductDetail> productDetails = basketProduct.BasketProductDetails;
                    // Keys are trimmed remarks, so "Promo" and "Promo " add into one entry, and
                    // amounts 5 and 7.5 under them give one row of 12.50. Remark must be non-null
                    // on code 216 items because trim is called on it.
                    HashMap<String, Float> notes = new HashMap<>();
                    Iterator<BasketDetail.BasketProductDetail> detailIterator = productDetails.iterator();
                    while (detailIterator.hasNext()) {
                        for (BasketDetail.FlightProductPrice priceItem : detailIterator.next().Prices) {
                            if (priceItem.PriceCode == 216) {
                                String remark = priceItem.Remark.trim();
                                if (notes.containsKey(remark)) {
                                    notes.put(remark, notes.get(remark) + priceItem.Amount);
                                    continue;
                                }
                                notes.put(remark, priceItem.Amount);
                            }
                        }
                    }
                    // A HashMap has no fixed iteration order, so these rows may not follow the
                    // response order. Every grouped remark becomes a selected row titled with the
                    // remark whatever its sum, so a total of zero still appears.
                    Iterator<Map.Entry<String, Float>> noteIterator = notes.entrySet().iterator();
                    while (noteIterator.hasNext()) {
                        Object[] objArr6 = new Object[1];
                        Map.Entry<String, Float> entry = noteIterator.next();
                        ((Float) entry.getValue()).floatValue();
                        SimpleItem simpleItem = new SimpleItem();
                        simpleItem.title = entry.getKey();
                        StringBuilder append4 = CurrencyPrefixFormatter.startWith(currency);
                        objArr6[0] = entry.getValue();
                        simpleItem.subtitle = FragmentTransactions.appendFormat("%.02f", objArr6, append4);
                        simpleItem.enable = true;
                        simpleItem.selected = true;
                        rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem));
                    }
                    // Service fee and fuel surcharge rows are skipped when their summed code is
                    // exactly zero; the title carries the passenger count, but the amount is the
                    // summed total across all details, not divided by that count.
                    float serviceCharge = ReservationDetailActivity.sumPricesByCode(215, basketProduct.BasketProductDetails);
                    if (serviceCharge != 0.0f) {
                        SimpleItem simpleItem3 = new SimpleItem();
                        simpleItem3.title = passengerCount + " x " + activity.getString(R.string.Service_fee);
                        StringBuilder append5 = CurrencyPrefixFormatter.startWith(currency);
                        Object[] objArr7 = new Object[1];
                        objArr7[0] = Float.valueOf(serviceCharge);
                        simpleItem3.subtitle = FragmentTransactions.appendFormat("%.02f", objArr7, append5);
                        simpleItem3.enable = true;
                        rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem3));
                    }
                    float fuelSurcharge = ReservationDetailActivity.sumPricesByCode(226, basketProduct.BasketProductDetails);
                    if (fuelSurcharge != 0.0f) {
                        SimpleItem simpleItem4 = new SimpleItem();
                        simpleItem4.title = passengerCount + " x " + activity.getString(R.string.Fuel_surcharge);
                        StringBuilder append6 = CurrencyPrefixFormatter.startWith(currency);
                        Object[] objArr8 = new Object[1];
                        objArr8[0] = Float.valueOf(fuelSurcharge);
                        simpleItem4.subtitle = FragmentTransactions.appendFormat("%.02f", objArr8, append6);
                        simpleItem4.enable = true;
                        rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem4));
                    }
                    // Unlike the fees above, the tax row is always added; when codes 207 and 208
                    // sum to zero it shows 0.00.
                    Object[] objArr9 = new Object[1];
                    float taxBase = ReservationDetailActivity.sumPricesByCode(207, basketProduct.BasketProductDetails);
                    float taxAmount = ReservationDetailActivity.sumPricesByCode(208, basketProduct.BasketProductDetails) + taxBase;
                    SimpleItem simpleItem5 = new SimpleItem();
                    simpleItem5.title = passengerCount + " x " + activity.getString(R.string.Tax);
                    StringBuilder append7 = CurrencyPrefixFormatter.startWith(currency);
                    objArr9[0] = Float.valueOf(taxAmount);
                    simpleItem5.subtitle = FragmentTransactions.appendFormat("%.02f", objArr9, append7);
                    simpleItem5.enable = true;
                    rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem5));
                    // The ticket total is the sum over all details of the double that
                    // PriceExtractor(5) yields for each, narrowed to float; it is taken from the
                    // details rather than from the rows listed above.
                    float ticketTotal = (float) basketProduct.BasketProductDetails.stream().mapToDouble(new PriceExtractor(5)).sum();
                    SimpleItem simpleItem6 = new SimpleItem();
                    simpleItem6.title = activity.getString(R.string.Total_ticket_price);
                    simpleItem6.subtitle = DialogUtils.formatPrice(currency, ticketTotal);
                    simpleItem6.enable = true;
                    rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem6));
                    break;
                }
                // Ancillary product (reservation type 13)
                for (BasketDetail.BasketProduct basketProduct : basketDetail.BasketProducts) {
                    // As with tickets, only the first type-13 product is handled, because of the
                    // break at the end of the loop body.
                    if (basketProduct.ReservationType != 13) {
                        continue;
                    }
                    // The seven running totals start at zero once per product and accumulate
                    // across all of its details.
                    float discountPrice = 0.0f;
                    float baggagePrice = 0.0f;
                    float mealPrice = 0.0f;
                    float seatPrice = 0.0f;
                    float specialPrice = 0.0f;
                    float specialServicePrice = 0.0f;
                    float smsFee = 0.0f;
                    for (BasketDetail.BasketProductDetail detail : basketProduct.BasketProductDetails) {
                        // Each baggage, meal and seat adds its Price to its own total and its
                        // DiscountPrice to the shared discount total; all four lists of every
                        // detail's BasketAncillary are iterated, so none may be null.
                        for (BaggageList baggage2 : detail.BasketAncillary.BaggageList) {
                            Baggage baggage = baggage2.Baggage;
                            baggagePrice += baggage.Price;
                            discountPrice += baggage.DiscountPrice;
                        }
                        for (MealList meal : detail.BasketAncillary.MealList) {
                            mealPrice += meal.Meal.Price;
                            discountPrice += meal.Meal.DiscountPrice;
                        }
                        for (SeatList seatItem : detail.BasketAncillary.SeatList) {
                            Seat seat = seatItem.Seat;
                            seatPrice += seat.Price;
                            discountPrice += seat.DiscountPrice;
                        }
                        for (SpecialServiceList service : detail.BasketAncillary.SpecialServiceList) {
                            // Special services are split by code ignoring case: "SMS" or "sms"
                            // goes to the SMS fee, "TLAC" to the total shown as Ticket Safe, and
                            // any other code to the special services total; the discount is added
                            // for every one of them.
                            if (service.SpecialService.Code.equalsIgnoreCase("SMS")) {
                                smsFee += service.SpecialService.Price;
                            } else if (service.SpecialService.Code.equalsIgnoreCase("TLAC")) {
                                specialPrice += service.SpecialService.Price;
                            } else {
                                specialServicePrice += service.SpecialService.Price;
                            }
                            discountPrice += service.SpecialService.DiscountPrice;
                        }
                        // Flight rows come from this product only when outboundFlight is still
                        // null, whether from the ticket loop above or from earlier use of the
                        // activity. The check passes on the first detail's iteration, taking legs
                        // from the first detail's Flights, and inserts them at index 0 as
                        // [outbound, inbound].
                        if (activity.outboundFlight == null) {
                            activity.outboundFlight = basketProduct.BasketProductDetails.get(0).Flights.get(0);
                            TextView textView4 = activity.fromTo;
                            textView4.setText(activity.outboundFlight.DepartureAirportCode + "->" + activity.outboundFlight.ArriveAirportCode);
                            if (basketProduct.BasketProductDetails.get(0).Flights.size() > 1) {
                                activity.inboundFlight = basketProduct.BasketProductDetails.get(0).Flights.get(1);
                                TextView textView5 = activity.fromTo;
                                textView5.setText(activity.outboundFlight.DepartureAirportCode + "<->" + activity.outboundFlight.ArriveAirportCode);
                                rows.add(0, new ReservationDetailRow(ReservationDetailType.FLIGHT, activity.inboundFlight));
                            }
                            rows.add(0, new ReservationDetailRow(ReservationDetailType.FLIGHT, activity.outboundFlight));
                        }
                        // These rows sit inside the loop over product details, and the price sums
                        // are never reset between details, so only the last detail adds its set
                        // of rows showing the running totals so far. For example, two details with
                        // seat prices of 10 and 15 give one Seat row of 25.00.
                        if (detail != basketProduct.BasketProductDetails.get(basketProduct.BasketProductDetails.size() - 1)) {
                            continue;
                        }
                        // Rows follow a fixed order of seat, baggage, meal, special services,
                        // Ticket Safe, SMS fee, then discount; each of the first six appears only
                        // when its total is above zero.
                        if (seatPrice > 0.0f) {
                            SimpleItem simpleItem = new SimpleItem();
                            simpleItem.title = activity.getString(R.string.Seat);
                            StringBuilder append9 = CurrencyPrefixFormatter.startWith(currency);
                            Object[] objArr10 = new Object[1];
                            objArr10[0] = Float.valueOf(seatPrice);
                            simpleItem.subtitle = FragmentTransactions.appendFormat("%.02f", objArr10, append9);
                            simpleItem.enable = true;
                            rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem));
                        }
                        if (baggagePrice > 0.0f) {
                            SimpleItem simpleItem = new SimpleItem();
                            simpleItem.title = activity.getString(R.string.Baggage);
                            StringBuilder append10 = CurrencyPrefixFormatter.startWith(currency);
                            Object[] objArr11 = new Object[1];
                            objArr11[0] = Float.valueOf(baggagePrice);
                            simpleItem.subtitle = FragmentTransactions.appendFormat("%.02f", objArr11, append10);
                            simpleItem.enable = true;
                            rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem));
                        }
                        if (mealPrice > 0.0f) {
                            SimpleItem simpleItem = new SimpleItem();
                            simpleItem.title = activity.getString(R.string.Meal_selection);
                            StringBuilder append11 = CurrencyPrefixFormatter.startWith(currency);
                            Object[] objArr12 = new Object[1];
                            objArr12[0] = Float.valueOf(mealPrice);
                            simpleItem.subtitle = FragmentTransactions.appendFormat("%.02f", objArr12, append11);
                            simpleItem.enable = true;
                            rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem));
                        }
                        if (specialServicePrice > 0.0f) {
                            SimpleItem simpleItem = new SimpleItem();
                            simpleItem.title = activity.getString(R.string.Special_services);
                            StringBuilder append12 = CurrencyPrefixFormatter.startWith(currency);
                            Object[] objArr13 = new Object[1];
                            objArr13[0] = Float.valueOf(specialServicePrice);
                            simpleItem.subtitle = FragmentTransactions.appendFormat("%.02f", objArr13, append12);
                            simpleItem.enable = true;
                            rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem));
                        }
                        if (specialPrice > 0.0f) {
                            SimpleItem simpleItem = new SimpleItem();
                            simpleItem.title = activity.getString(R.string.Ticket_Safe);
                            StringBuilder append13 = CurrencyPrefixFormatter.startWith(currency);
                            Object[] objArr14 = new Object[1];
                            objArr14[0] = Float.valueOf(specialPrice);
                            simpleItem.subtitle = FragmentTransactions.appendFormat("%.02f", objArr14, append13);
                            simpleItem.enable = true;
                            rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem));
                        }
                        if (smsFee > 0.0f) {
                            SimpleItem simpleItem = new SimpleItem();
                            simpleItem.title = activity.getString(R.string.SMS_fee);
                            // The SMS fee and discount rows are formatted through
                            // DialogUtils.formatPrice rather than the builder used for the other
                            // ancillary rows.
                            simpleItem.subtitle = DialogUtils.formatPrice(currency, smsFee);
                            simpleItem.enable = true;
                            rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem));
                        }
                        // Only a negative discount total is shown, as a selected row; for example
                        // item discounts of -3 and -2 give -5, while a total of zero or above adds
                        // no row.
                        if (discountPrice < 0.0f) {
                            SimpleItem simpleItem7 = new SimpleItem();
                            simpleItem7.title = activity.getString(R.string.Ancillary_Discount);
                            simpleItem7.subtitle = DialogUtils.formatPrice(currency, discountPrice);
                            simpleItem7.enable = true;
                            simpleItem7.selected = true;
                            rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem7));
                        }
                    }
                    break;
                }
                // The total fare row always follows the product rows and shows the basket
                // TotalPrice as stored, not a sum of the rows above, with enable set to false.
                Object[] objArr15 = new Object[1];
                SimpleItem simpleItem8 = new SimpleItem();
                simpleItem8.title = activity.getString(R.string.Total_fare);
                StringBuilder append16 = CurrencyPrefixFormatter.startWith(currency);
                objArr15[0] = Float.valueOf(basketDetail.TotalPrice);
                simpleItem8.subtitle = FragmentTransactions.appendFormat("%.02f", objArr15, append16);
                simpleItem8.enable = false;
                rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem8));
                Voucher voucher = basketDetail.VoucherBasket;
                App app = BaseActivity.app;
                // With a voucher, the discount row shows at most the basket total: a total of 80
                // with a voucher of 100 shows -80. The amount to pay subtracts the full voucher
                // and clamps at zero, so 80 - 100 = -20 becomes 0, while 150 - 100 gives 50.
                if (voucher != null) {
                    float voucherAmount = Math.min(voucher.Amount, basketDetail.TotalPrice);
                    SimpleItem simpleItem9 = new SimpleItem();
                    simpleItem9.title = activity.getString(R.string.Voucher_discount);
                    simpleItem9.subtitle = DialogUtils.formatPrice(currency, -voucherAmount);
                    simpleItem9.enable = true;
                    simpleItem9.selected = true;
                    rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem9));
                    float amountToPay = basketDetail.TotalPrice - basketDetail.VoucherBasket.Amount;
                    if (amountToPay < 0.0f) {
                        amountToPay = 0.0f;
                    }
                    SimpleItem simpleItem10 = new SimpleItem();
                    simpleItem10.title = activity.getString(R.string.Amount_to_be_paid);
                    simpleItem10.subtitle = DialogUtils.formatPrice(currency, amountToPay);
                    simpleItem10.enable = false;
                    rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem10));
                    // The header total is replaced with the amount to pay, prefixed with the
                    // symbol from app.currency rather than the basket's currency.
                    activity.totalPrice.setText(DialogUtils.formatPrice(app.currency.symbol, amountToPay));
                }
                // With deposit payment selected, the deposit is shown as the amount to pay and
                // TotalPrice minus TotalDeposit as the remainder; a total of 200 with a deposit of
                // 50 shows 50 and 150. This check is independent of the voucher one, so a basket
                // with both gets both sets of rows.
                if (activity.isDepositPaymentSelected) {
                    SimpleItem simpleItem11 = new SimpleItem();
                    simpleItem11.title = activity.getString(R.string.Amount_to_be_paid);
                    simpleItem11.subtitle = DialogUtils.formatPrice(currency, basketDetail.TotalDeposit);
                    simpleItem11.enable = true;
                    rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem11));
                    SimpleItem simpleItem12 = new SimpleItem();
                    simpleItem12.title = activity.getString(R.string.Remaining_amount);
                    simpleItem12.subtitle = DialogUtils.formatPrice(currency, basketDetail.TotalPrice - basketDetail.TotalDeposit);
                    simpleItem12.enable = false;
                    rows.add(new ReservationDetailRow(ReservationDetailType.KEYVALUE, simpleItem12));
                }
                // prevIndicator has length 0 until the first flight cell is added and length 1
                // afterwards. That length is passed to DialogUtils.flightTitle together with
                // whether sharedState.tripType equals 3, so the first flight gets 0 and every
                // later one gets 1.
                String prevIndicator = "";
                // Rows render in list order, so flights inserted at index 0 come first, followed
                // by the price rows in the order they were appended.
                for (ReservationDetailRow row : rows) {
                    switch (row.type) {
                        case FLIGHT:
                            AncillaryServiceCell flightCell = new AncillaryServiceCell((AncillaryFlight) row.value, 2, DialogUtils.flightTitle(activity, prevIndicator.length(), app.sharedState.tripType == 3));
                            activity.recyclerView.addCell(flightCell);
                            prevIndicator = "A";
                            break;
                        case KEYVALUE:
                            SimpleItem simpleItem13 = (SimpleItem) row.value;
                            ReservationDetailKeyValueCell keyValueCell = new ReservationDetailKeyValueCell(simpleItem13);
                            activity.recyclerView.addCell(keyValueCell);
                            break;
                    }
                }
                // Traveller cells come only from the first type-13 product: each traveller of each
                // detail gets a PassengerItemCell whose click listener is built with the activity,
                // that detail and the traveller. A basket without such a product gets no traveller
                // cells at all.
                for (BasketDetail.BasketProduct basketProduct : basketDetail.BasketProducts) {
                    if (basketProduct.ReservationType != 13) {
                        continue;
                    }
                    for (BasketDetail.BasketProductDetail detail : basketProduct.BasketProductDetails) {
                        for (BookingDetailResponse.Traveller traveller : detail.Travellers) {
                            SimpleCell travellerCell = new PassengerItemCell(traveller);
                            activity.recyclerView.addCell(travellerCell);
                            travellerCell.setOnCellClickListener(new PaymentResultCallback(activity, detail, traveller, 10));
                        }
                    }
                    // Basket-level travellers follow the detail travellers, but only those with
                    // TravellerType 3, and each gets a DismissClickAction listener instead.
                    for (BookingDetailResponse.Traveller traveller : basketDetail.BasketTravellerList) {
                        if (traveller.TravellerType == 3) {
                            SimpleCell travellerCell = new PassengerItemCell(traveller);
                            activity.recyclerView.addCell(travellerCell);
                            travellerCell.setOnCellClickListener(new DismissClickAction(9));
                        }
                    }
                    break;
                }
                // A hidden key-value cell with an empty title and subtitle is always appended
                // last, after every row and traveller cell.
                SimpleItem simpleItem14 = new SimpleItem();
                simpleItem14.title = "";
                simpleItem14.subtitle = "";
                simpleItem14.hidden = true;
                ReservationDetailKeyValueCell itemCell = new ReservationDetailKeyValueCell(simpleItem14);
                activity.recyclerView.addCell(itemCell);
                // The spinner is hidden only after all cells of this branch have been added.
                activity.spinner.setVisibility(View.GONE);
                break;
            }
            case 1: {
                // For an error in mode 1, the spinner is hidden first, then the error dialog is
                // given an ErrorRetryAction built with the activity.
                Throwable throwable = (Throwable) obj;
                activity.spinner.setVisibility(View.GONE);
                DialogUtils.showError(activity, throwable, new ErrorRetryAction(15, activity));
                break;
            }
            case 2: {
                // This branch adds cells straight to the recycler view instead of building a row
                // list, and reads passenger counts from the shared search state rather than from
                // the response.
                FlightPrice.FlightPriceResponse flightPriceResponse = (FlightPrice.FlightPriceResponse) obj;
                activity.spinner.setVisibility(View.GONE);
                // The outbound leg is the key of the first entry in Flights.get(0).value, and its
                // fare code and name come from the first fare of that entry, so empty lists here
                // throw. City codes and names are set to empty strings because the route supplies
                // none.
                FlightRoute flightRoute = flightPriceResponse.Flights.get(0).value.get(0).key;
                AncillaryFlight ancillaryFlight = new AncillaryFlight();
                ancillaryFlight.Sequence = 1;
                ancillaryFlight.DepartureAirportCode = flightRoute.departureAirportCode;
                ancillaryFlight.DepartureAirportName = flightRoute.departureAirportName;
                ancillaryFlight.DepartureCityCode = "";
                ancillaryFlight.DepartureCityName = "";
                ancillaryFlight.ArriveAirportCode = flightRoute.arrivalAirportCode;
                ancillaryFlight.ArriveAirportName = flightRoute.arrivalAirportName;
                ancillaryFlight.ArriveCityCode = "";
                ancillaryFlight.ArriveCityName = "";
                ancillaryFlight.FlightNumber = flightRoute.flightNumber;
                ancillaryFlight.DepartureTime = flightRoute.departureDate;
                ancillaryFlight.ArriveTime = flightRoute.arriveDate;
                ancillaryFlight.AirFareCode = flightPriceResponse.Flights.get(0).value.get(0).value.get(0).airFareCode;
                ancillaryFlight.AirFareName = flightPriceResponse.Flights.get(0).value.get(0).value.get(0).airFareName;
                ancillaryFlight.AirlineCode = flightRoute.airlineCode;
                App app;
                // The outbound cell takes its title from DialogUtils.flightTitle with index 0,
                // while the return cell below uses the Inbound_flight string directly.
                AncillaryServiceCell flightCell = new AncillaryServiceCell(ancillaryFlight, 2, DialogUtils.flightTitle(activity, 0, (app = BaseActivity.app).sharedState.tripType == 3));
                activity.recyclerView.addCell(flightCell);
                FlightSearchState searchState = app.sharedState;
                // A second leg is read only when the shared search state holds more than one
                // flight, and then the response must contain Flights.get(1).
                if (searchState.flightList.size() > 1) {
                    FlightRoute flightRoute2 = flightPriceResponse.Flights.get(1).value.get(0).key;
                    AncillaryFlight ancillaryFlight2 = new AncillaryFlight();
                    ancillaryFlight2.Sequence = 2;
                    ancillaryFlight2.DepartureAirportCode = flightRoute2.departureAirportCode;
                    ancillaryFlight2.DepartureAirportName = flightRoute2.departureAirportName;
                    ancillaryFlight2.DepartureCityCode = "";
                    ancillaryFlight2.DepartureCityName = "";
                    ancillaryFlight2.ArriveAirportCode = flightRoute2.arrivalAirportCode;
                    ancillaryFlight2.ArriveAirportName = flightRoute2.arrivalAirportName;
                    ancillaryFlight2.ArriveCityCode = "";
                    ancillaryFlight2.ArriveCityName = "";
                    ancillaryFlight2.FlightNumber = flightRoute2.flightNumber;
                    ancillaryFlight2.DepartureTime = flightRoute2.departureDate;
                    ancillaryFlight2.ArriveTime = flightRoute2.arriveDate;
                    ancillaryFlight2.AirFareCode = flightPriceResponse.Flights.get(1).value.get(0).value.get(0).airFareCode;
                    ancillaryFlight2.AirFareName = flightPriceResponse.Flights.get(1).value.get(0).value.get(0).airFareName;
                    ancillaryFlight2.AirlineCode = flightRoute2.airlineCode;
                    AncillaryServiceCell returnCell = new AncillaryServiceCell(ancillaryFlight2, 2, activity.getString(R.string.Inbound_flight));
                    activity.recyclerView.addCell(returnCell);
                }
                String currency = flightPriceResponse.CurrencyInfo.symbol;
                PassengerCount passengerCount = searchState.passengerCount;
                int adultCount = passengerCount.adultCount;
                // allCount totals the three passenger counts for the fee and tax titles; for
                // example 2 adults, 1 child and 0 infants give the prefix "3 x".
                int allCount = passengerCount.childCount + adultCount + passengerCount.infantCount;
                // One fare item is added per passenger type with a positive count, each passed the
                // whole Flights list, that count, and 1, 2 or 3 for adults, children and infants
                // in turn.
                if (adultCount > 0) {
                    activity.addFareItem(flightPriceResponse.Flights, adultCount, 1, currency);
                }
                int childCount = searchState.passengerCount.childCount;
                if (childCount > 0) {
                    activity.addFareItem(flightPriceResponse.Flights, childCount, 2, currency);
                }
                int infantCount = searchState.passengerCount.infantCount;
                if (infantCount > 0) {
                    activity.addFareItem(flightPriceResponse.Flights, infantCount, 3, currency);
                }
                ArrayList<FlightPrice.DiscountDetail> discountDetails = flightPriceResponse.DiscountDetails;
                // When DiscountDetails is present, each discount is added with the last argument
                // true, followed by a net price of TotalBaseAmount plus TotalDiscountAmount as
                // stored; for example 300 and -30 give 270. With a null list neither kind of row
                // is added.
                if (discountDetails != null) {
                    for (FlightPrice.DiscountDetail discountDetail : discountDetails) {
                        activity.addPriceItem(discountDetail.DiscountAmount, currency, discountDetail.DiscountDetail, true);
                    }
                    activity.addPriceItem(flightPriceResponse.TotalBaseAmount + flightPriceResponse.TotalDiscountAmount, currency, activity.getString(R.string.Ticket_net_price), false);
                }
                // Service fee, fuel surcharge, tax and total fare are passed to addPriceItem with
                // no zero check, unlike the basket branch.
                activity.addPriceItem(flightPriceResponse.TotalServiceCharge, currency, allCount + " x " + activity.getString(R.string.Service_fee), false);
                activity.addPriceItem(flightPriceResponse.TotalFuelSurcharge, currency, allCount + " x " + activity.getString(R.string.Fuel_surcharge), false);
                activity.addPriceItem(flightPriceResponse.TotalTaxAmount, currency, allCount + " x " + activity.getString(R.string.Tax), false);
                activity.addPriceItem(flightPriceResponse.TotalAmount, currency, activity.getString(R.string.Total_fare), false);
                // The header shows TotalAmount formatted with %.02f after the response's currency
                // symbol.
                activity.totalPrice.setText(CurrencyPrefixFormatter.startWith(currency)
                        .append(String.format("%.02f", Float.valueOf(flightPriceResponse.TotalAmount))).toString());
                break;
            }
            default: {
                // Any mode other than 0, 1 or 2 lands here and shows the error with an
                // ActivityErrorAction instead of the ErrorRetryAction used in mode 1.
                Throwable throwable = (Throwable) obj;
                activity.spinner.setVisibility(View.GONE);
                DialogUtils.showError(activity, throwable, new ActivityErrorAction(18, activity));
                break;
            }
        }
    }
}
