/*
 * Draws a header with the route text and the selected month between the previous and next months,
 * each with its cheapest price. bind reads the SectionHeaderItem's monthPrices at selectedIndex
 * and its neighbours, then attaches SectionHeaderClickListener instances to the back and next
 * controls. selectNextDay and selectPreviousDay move selectedIndex by one and ask
 * MonthlyPricesActivity to select that month for the item's way. selectedIndex on the item is
 * state that bind and both step methods read, and the step methods change it.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import adapter.BaseViewHolder;
import com.jalmevel.corendonairlines.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.model.calendar.MonthPrice;
import com.jalmevel.corendonairlines.ui.activities.searchflight.MonthlyPricesActivity;

import java.util.List;

import logging.AnalyticsLogger;

import priceutils.PriceFormatter;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import adapter.AdapterItem;

import calendaritems.SectionHeaderClickListener;
import calendaritems.SectionHeaderItem;

public class CalendarSectionHeaderCell$ViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX;
    @BindView(R.id.back_arrow)
    ImageView backArrow;
    @BindView(R.id.calendar_current_date)
    TextView currentDate;
    @BindView(R.id.calendar_current_price)
    TextView currentPrice;
    @BindView(R.id.days)
    LinearLayout days;
    @BindView(R.id.from_to)
    TextView fromTo;
    @BindView(R.id.next_arrow)
    ImageView nextArrow;
    @BindView(R.id.calendar_next_date)
    TextView nextDate;
    @BindView(R.id.calendar_next_price)
    TextView nextPrice;
    @BindView(R.id.calendar_previous_date)
    TextView previousDate;
    @BindView(R.id.calendar_previous_price)
    TextView previousPrice;
    @BindView(R.id.rl_back_date)
    RelativeLayout rlBack;
    @BindView(R.id.rl_current_date)
    RelativeLayout rlCurrent;
    @BindView(R.id.rl_next_date)
    RelativeLayout rlNext;
    @BindView(R.id.route_way)
    TextView routeWay;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Zero-pads the month by prefixing "0" and keeping the last two characters, so month 3 gives
     * "03" and month 11 gives "011" and then "11". The first day of that month is parsed with the
     * dd.MM.yyyy pattern and printed as a short month name plus year, in the default locale.
     */
    public static String formatMonth(MonthPrice monthPrice) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM.yyyy");
        String month = "0" + monthPrice.month;
        return formatter.parseDateTime("01." + month.substring(month.length() - 2) + "." + monthPrice.year).toString("MMM yyyy");
    }

    @Override
    public final void bind(AdapterItem adapterItem, List payloads) {
        SectionHeaderItem item = (SectionHeaderItem) adapterItem;
        this.routeWay.setText(item.routeWay);
        this.fromTo.setText(item.route.key.departureAirportName + " (" + item.route.key.departureAirportCode + ") -> " + item.route.key.arrivalAirportName + " (" + item.route.key.arrivalAirportCode + ")");
        // Views are reused, so all six month and price texts are blanked first. A side with no
        // neighbour month then stays empty instead of showing the previous item's values.
        this.currentDate.setText("");
        this.currentPrice.setText("");
        this.nextDate.setText("");
        this.previousDate.setText("");
        this.previousPrice.setText("");
        this.nextPrice.setText("");
        // A negative selectedIndex leaves every month slot blank.
        if (item.selectedIndex < 0) {
            AnalyticsLogger.log();
        } else {
            MonthPrice monthPrice = (MonthPrice) item.monthPrices.get(item.selectedIndex);
            this.currentDate.setText(formatMonth(monthPrice));
            // A cheapest price of exactly 0 is shown as "-" rather than a formatted amount; both
            // neighbours follow the same rule.
            if (monthPrice.cheapestPrice == 0.0f) {
                this.currentPrice.setText("-");
            } else {
                this.currentPrice.setText(PriceFormatter.formatPrice(item.currency, monthPrice.cheapestPrice));
            }
            // Filled only when a month exists before the selected one; at index 0 the previous
            // slot stays blank.
            if (item.selectedIndex > 0) {
                MonthPrice monthPrice2 = (MonthPrice) item.monthPrices.get(item.selectedIndex - 1);
                this.previousDate.setText(formatMonth(monthPrice2));
                if (monthPrice2.cheapestPrice == 0.0f) {
                    this.previousPrice.setText("-");
                } else {
                    this.previousPrice.setText(PriceFormatter.formatPrice(item.currency, monthPrice2.cheapestPrice));
                }
            }
            // Example: with 12 months and selectedIndex 11, 12 < 12 fails and the next slot stays
            // blank.
            if (item.selectedIndex + 1 < item.monthPrices.size()) {
                MonthPrice monthPrice3 = (MonthPrice) item.monthPrices.get(item.selectedIndex + 1);
                this.nextDate.setText(formatMonth(monthPrice3));
                if (monthPrice3.cheapestPrice == 0.0f) {
                    this.nextPrice.setText("-");
                } else {
                    this.nextPrice.setText(PriceFormatter.formatPrice(item.currency, monthPrice3.cheapestPrice));
                }
            }
        }
        // Each control gets its own code from 0 to 3 in the same listener type. New listeners are
        // made on every bind, so they refer to the current item.
        this.rlBack.setOnClickListener(new SectionHeaderClickListener(this, item, 0));
        this.backArrow.setOnClickListener(new SectionHeaderClickListener(this, item, 1));
        this.rlNext.setOnClickListener(new SectionHeaderClickListener(this, item, 2));
        this.nextArrow.setOnClickListener(new SectionHeaderClickListener(this, item, 3));
        // daysHidden sets the default visibility. A Boolean first payload, if present, then
        // overrides it, with true hiding the days row.
        if (item.daysHidden) {
            this.days.setVisibility(View.GONE);
        } else {
            this.days.setVisibility(View.VISIBLE);
        }
        if (payloads.size() > 0) {
            if (((Boolean) payloads.get(0)).booleanValue()) {
                this.days.setVisibility(View.GONE);
            } else {
                this.days.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void unbind(AdapterItem adapterItem) {
        SectionHeaderItem sectionHeaderItem = (SectionHeaderItem) adapterItem;
    }

    /**
     * Does nothing when there is no selection (-1) or when the last month is already selected;
     * otherwise it advances by one and passes the new index to selectMonth. The context cast comes
     * before the bounds check, so the view's context must be a MonthlyPricesActivity even at the
     * last month.
     */
    public final void selectNextDay(SectionHeaderItem item) {
        if (item.selectedIndex == -1) {
            return;
        }
        MonthlyPricesActivity monthlyPricesActivity = (MonthlyPricesActivity) this.routeWay.getContext();
        if (item.selectedIndex >= item.monthPrices.size() - 1) {
            return;
        }
        item.selectedIndex++;
        monthlyPricesActivity.selectMonth(item.way, item.selectedIndex);
    }

    /**
     * The reverse of selectNextDay: no change at -1 or at index 0; otherwise it steps back one
     * month and calls selectMonth with the item's way.
     */
    public final void selectPreviousDay(SectionHeaderItem item) {
        if (item.selectedIndex == -1) {
            return;
        }
        MonthlyPricesActivity monthlyPricesActivity = (MonthlyPricesActivity) this.routeWay.getContext();
        if (item.selectedIndex == 0) {
            return;
        }
        item.selectedIndex--;
        monthlyPricesActivity.selectMonth(item.way, item.selectedIndex);
    }

    public CalendarSectionHeaderCell$ViewHolder(View view) {
        super(view);
    }
}
