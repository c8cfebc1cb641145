/*
 * Applies one monthly price response to a MonthlyPricesActivity for a single leg. It fills the day
 * and month lists and works out which day and month are selected. It then either requests the
 * return leg or builds or refreshes the calendar cells. An outbound call with loadReturn true
 * requests leg 1 with loadReturn false, whose response then builds the cells. The first build sets
 * activity.loaded, which changes how later responses find the selected day and stops flight cells
 * and spacers being added again.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import functions.ResultConsumer;
import io.reactivex.functions.Consumer;
import android.app.Dialog;

import base.BaseActivity;
import calendaritems.SpacerItem;
import app.handlers.PriceExtractor;
import adapter.ItemAdapter;
import app.search.FlightSearchState;
import app.search.SearchFilterPredicate;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.calendar.DayPrice;
import com.jalmevel.corendonairlines.model.calendar.MonthPrice;
import com.jalmevel.corendonairlines.model.calendar.MonthlyPriceResponse;
import com.jalmevel.corendonairlines.ui.cells.calendar.CalendarGraphicItem;
import com.jalmevel.corendonairlines.ui.cells.calendar.CalendarMonthItem;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class MonthlyPricesResponseHandler implements ResultConsumer {
    public final MonthlyPricesActivity activity;

    /**
     * 0 fills the outbound lists; any other value fills the return lists.
     */
    public final int leg;

    /**
     * When true, the response is followed by a return-leg request instead of a cell update.
     */
    public final boolean loadReturn;

    public MonthlyPricesResponseHandler(MonthlyPricesActivity monthlyPricesActivity, int leg, boolean loadReturn) {
        this.activity = monthlyPricesActivity;
        this.leg = leg;
        this.loadReturn = loadReturn;
    }

    @Override
    public final void accept(Object obj) {
        MonthlyPriceResponse response = (MonthlyPriceResponse) obj;

        ArrayList returnPrices = activity.returnPrices;
        App app = BaseActivity.app;
        ArrayList returnDays = activity.returnDays;
        ArrayList outboundPrices = activity.outboundPrices;
        ArrayList outboundDays = activity.outboundDays;

        if (leg == 0) {
            // The day list is replaced rather than appended, so repeated responses do not stack up
            // days.
            outboundDays.clear();
            outboundDays.addAll(response.dates);

            // The padding count is the first date's dayNumber minus 1. For example, dayNumber 4
            // inserts three DayPrice(0) entries at the front, so the first real day sits at index
            // 3. With no dates, the previous count is kept.
            if (response.dates.stream().findFirst().isPresent()) {
                activity.outboundLeadingBlanks = response.dates.get(0).dayNumber - 1;

                for (int i = 0; i < activity.outboundLeadingBlanks; i++) {
                    DayPrice dayPrice = new DayPrice(0);
                    activity.outboundDays.add(0, dayPrice);
                }
            }

            // After the first build, the selected day comes from the SearchFilterPredicate match
            // instead of the stored departure date.
            if (activity.loaded) {
                activity.outboundHeaderIndex =
                        (Integer) outboundDays.stream().filter(new SearchFilterPredicate(27))
                                .map(new IndexOfFunction(4, outboundDays)).findFirst().orElse(-1);

                // For view type 2 the index excludes the padding: a match at 5 with 3 blanks gives
                // 2. A -1 (no match) is left unchanged.
                if (activity.outboundHeaderIndex >= 0 && activity.viewType == 2) {
                    activity.outboundHeaderIndex =
                            activity.outboundHeaderIndex - activity.outboundLeadingBlanks;
                }
            } else {
                DateTime departureDate = app.sharedState.departureDate;
                // First load: position of the departure date within the padded day list, or -1.
                activity.outboundHeaderIndex =
                        (Integer) outboundDays.stream().filter(new DatePredicate(departureDate, 0))
                                .map(new IndexOfFunction(0, outboundDays)).findFirst()
                                .orElse(-1);
                // Months are appended, and only on this first-load path.
                outboundPrices.addAll(response.months);
                activity.selectedOutboundIndex =
                        (Integer) outboundPrices.stream().filter(new DatePredicate(departureDate, 1))
                                .map(new IndexOfFunction(1, outboundPrices)).findFirst().orElse(
                                -1);
                // Falls back to DEFAULT_POSITION when the departure month is missing. The index is
                // later used to read cheapestPrice from outboundPrices.
                if (activity.selectedOutboundIndex < 0) {
                    activity.selectedOutboundIndex = MonthlyPricesActivity.DEFAULT_POSITION;
                }
            }
        } else {
            returnDays.clear();
            returnDays.addAll(response.dates);
            activity.setLeadingDays(response);

            if (activity.loaded) {
                activity.returnHeaderIndex =
                        (Integer) returnDays.stream().filter(new SearchFilterPredicate(28))
                                .map(new IndexOfFunction(5, returnDays)).findFirst().orElse(-1);

                // Same padding adjustment as the outbound leg, using returnLeadingBlanks.
                if (activity.returnHeaderIndex >= 0 && activity.viewType == 2) {
                    activity.returnHeaderIndex =
                            activity.returnHeaderIndex - activity.returnLeadingBlanks;
                }
            } else {
                DateTime returnDate = app.sharedState.returnDate;
                activity.returnHeaderIndex =
                        (Integer) returnDays.stream().filter(new DatePredicate(returnDate, 2))
                                .map(new IndexOfFunction(2, returnDays)).findFirst().orElse(-1);
                returnPrices.addAll(response.months);
                activity.selectedReturnIndex =
                        (Integer) returnPrices.stream().filter(new DatePredicate(returnDate, 3))
                                .map(new IndexOfFunction(3, returnPrices)).findFirst().orElse(-1);
                if (activity.selectedReturnIndex < 0) {
                    activity.selectedReturnIndex = MonthlyPricesActivity.DEFAULT_POSITION;
                }
            }

            if (activity.viewType == 2) {
                activity.setLeadingDays(response);
            }
        }

        if (loadReturn) {
            String returnDepartureDate;
            String fromCode;
            String toCode;
            FlightSearchState searchState = app.sharedState;
            // One-way trips (tripType 1) send the literal text NULL. Otherwise the date is the
            // departureDate of the first entry's key in the second flights entry, formatted
            // yyyy-MM-dd. This throws if there are fewer than two entries.
            if (searchState.tripType == 1) {
                returnDepartureDate = "NULL";
            } else {
                returnDepartureDate =
                        searchState.searchResponse.flights.get(1).value.get(0).key
                                .departureDate.toString("yyyy-MM-dd");
            }

            FlightSearchState routeState = app.sharedState;
            // tripType 2 swaps origin and destination. Other types use the alternate airports in
            // their stored order.
            if (routeState.tripType == 2) {
                fromCode = routeState.destinationAirport.code;
                toCode = routeState.originAirport.code;
            } else {
                fromCode = routeState.alternateOriginAirport.code;
                toCode = routeState.alternateDestinationAirport.code;
            }

            // loadReturn is false here, so the return response builds the cells instead of
            // chaining again.
            activity.loadMonthlyPrices(fromCode, toCode, returnDepartureDate, 1, false);
        } else {
            activity.spinner.setVisibility(8);
            int way = activity.viewType;
            ItemAdapter cells = activity.cells;

            // viewType 1 uses CalendarMonthItem footers; any other viewType uses
            // CalendarGraphicItem headers that also carry a scale.
            if (way == 1) {
                CalendarMonthItem outboundFooter = activity.outboundFooter;

                // With no footer yet, cells are added in this order: outbound flight cell,
                // outbound footer, spacer, then the same for the return leg unless the trip is
                // one-way, then a trailing SpacerItem. Flight cells and spacers are added only
                // before the first load.
                if (outboundFooter == null) {

                    if (!activity.loaded) {
                        activity.addOutboundFlightCell();
                    }

                    activity.addOutboundFooter();
                    cells.add(activity.outboundFooter);
                    if (!activity.loaded) {
                        activity.addSpacer();
                    }

                    if (app.sharedState.tripType != 1) {

                        if (!activity.loaded) {
                            activity.addReturnFlightCell();
                        }

                        activity.addReturnFooter();
                        cells.add(activity.returnFooter);

                        if (!activity.loaded) {
                            activity.addSpacer();
                        }
                    }

                    if (!activity.loaded) {
                        cells.add(new SpacerItem());
                    }
                } else {
                    // When the footer exists, it is updated in place and the adapter is refreshed;
                    // no cells are added.
                    outboundFooter.selectedIndex = activity.outboundHeaderIndex;
                    // get throws if selectedOutboundIndex is -1 or outside outboundPrices. The
                    // first-load fallback keeps it non-negative.
                    outboundFooter.cellHeight =
                            ((MonthPrice) outboundPrices.get(activity.selectedOutboundIndex))
                                    .cheapestPrice;
                    outboundFooter.items = outboundDays;
                    CalendarMonthItem returnFooter = activity.returnFooter;
                    if (returnFooter != null) {
                        returnFooter.selectedIndex = activity.returnHeaderIndex;
                        returnFooter.cellHeight =
                                ((MonthPrice) returnPrices.get(activity.selectedReturnIndex))
                                        .cheapestPrice;
                        returnFooter.items = returnDays;
                    }

                    activity.adapter.refresh();
                }
                // Later responses take the SearchFilterPredicate path and skip flight cells and
                // spacers.
                activity.loaded = true;
            } else {
                CalendarGraphicItem outboundHeader = activity.outboundHeader;
                if (outboundHeader == null) {

                    if (!activity.loaded) {
                        activity.addOutboundFlightCell();
                    }

                    activity.addOutboundHeader();
                    cells.add(activity.outboundHeader);
                    if (!activity.loaded) {
                        activity.addSpacer();
                    }

                    if (app.sharedState.tripType != 1) {

                        if (!activity.loaded) {
                            activity.addReturnFlightCell();
                        }

                        activity.addReturnHeader();
                        cells.add(activity.returnHeader);

                        if (!activity.loaded) {
                            activity.addSpacer();
                        }
                    }

                    if (!activity.loaded) {
                        cells.add(new SpacerItem());
                    }
                } else {

                    // The scale is the largest PriceExtractor value over the day list, or 0.0 for
                    // an empty list.
                    double outboundValue =
                            outboundDays.stream().mapToDouble(new PriceExtractor(1)).max()
                                    .orElse(0.0D);
                    outboundHeader.selectedIndex = activity.outboundHeaderIndex;
                    outboundHeader.cellHeight =
                            ((MonthPrice) outboundPrices.get(activity.selectedOutboundIndex))
                                    .cheapestPrice;
                    outboundHeader.items = outboundDays;
                    outboundHeader.scale = outboundValue;

                    // The return header is updated only when one exists.
                    if (activity.returnHeader != null) {
                        double returnValue =
                                returnDays.stream().mapToDouble(new PriceExtractor(2)).max()
                                        .orElse(0.0D);
                        CalendarGraphicItem returnHeader = activity.returnHeader;
                        returnHeader.selectedIndex = activity.returnHeaderIndex;
                        returnHeader.cellHeight =
                                ((MonthPrice) returnPrices.get(activity.selectedReturnIndex))
                                        .cheapestPrice;
                        returnHeader.items = returnDays;
                        returnHeader.scale = returnValue;
                    }

                    activity.adapter.refresh();
                }
                activity.loaded = true;
            }
        }

        // The progress dialog, if any, is dismissed at the end of every response, whichever branch
        // ran.
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
