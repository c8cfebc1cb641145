/*
 * Shows a calendar of monthly and daily flight prices for the current search, for the outbound leg
 * and, when there is one, the return leg. onCreate fills the route header from the shared search
 * state and calls loadMonthlyPrices for the first month. The response handler and selectMonth fill
 * the price lists and add cells to a single ItemAdapter. setViewType switches every calendar cell
 * between the month form (CalendarMonthItem) and the graphic form (CalendarGraphicItem). The two
 * forms share the day lists, the selected indexes and the count of blank leading days, so these
 * must be shifted together whenever blanks are added or removed.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import mainthread.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import background.WorkerSchedulers;
import base.BaseActivity;
import app.base.BaseActivity2;
import calendaritems.SectionHeaderItem;
import calendaritems.SpacerItem;
import functions.DisposableHolder;
import calendaritems.ViewTypeItem;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import app.util.DialogUtils;
import app.handlers.PriceExtractor;
import adapter.ItemAdapter;
import adapter.RowAdapter;
import listeners.SeatCellListener;
import logging.AnalyticsLogger;
import observers.ResultObserver;
import app.search.FlightSearchState;
import app.search.SearchFilterPredicate;

import org.joda.time.format.DateTimeFormat;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.calendar.DayPrice;
import com.jalmevel.corendonairlines.model.calendar.MonthPrice;
import com.jalmevel.corendonairlines.model.calendar.MonthlyPriceRequest;
import com.jalmevel.corendonairlines.model.calendar.MonthlyPriceResponse;
import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.cells.calendar.CalendarGraphicItem;
import com.jalmevel.corendonairlines.ui.cells.calendar.CalendarMonthItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Optional;

/**
 * A screen that keeps its state in public fields so that response handlers outside the class can
 * fill them. In every calendar item, columnCount 0 means the outbound leg and 1 means the return
 * leg.
 */
public class MonthlyPricesActivity extends BaseActivity2 {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Month summaries for each leg; the selected*Index fields index into these lists, and
     * cellHeight reads cheapestPrice from the selected entry.
     */
    public final ArrayList<MonthPrice> outboundPrices = new ArrayList<>();
    public final ArrayList<MonthPrice> returnPrices = new ArrayList<>();
    /**
     * Day prices for each leg. In view type 1 they may start with blank DayPrice(0) entries, one
     * per leading blank, that pad the first week.
     */
    public final ArrayList<DayPrice> outboundDays = new ArrayList<>();
    public final ArrayList<DayPrice> returnDays = new ArrayList<>();
    public final ItemAdapter cells = new ItemAdapter();
    public RowAdapter adapter;
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    /**
     * 1 or 2; SectionHeaderItem.daysHidden is true only for 2. onCreate overwrites it from the
     * "view_type" intent extra.
     */
    public int viewType = 1;
    public int selectedOutboundIndex = DEFAULT_POSITION;
    public int selectedReturnIndex = DEFAULT_POSITION;
    public boolean loaded;
    /**
     * Number of blank days currently prepended to the matching day list. selectMonth resets it to
     * 0 before a reload.
     */
    public int outboundLeadingBlanks;
    public int returnLeadingBlanks;
    /**
     * Index of the selected day in the matching day list, or -1 for none. The >= 0 checks keep -1
     * from being shifted by the blank count.
     */
    public int outboundHeaderIndex = -1;
    public int returnHeaderIndex = -1;
    public CalendarGraphicItem outboundHeader;
    public CalendarGraphicItem returnHeader;
    public CalendarMonthItem outboundFooter;
    public CalendarMonthItem returnFooter;

    /**
     * Static so that callbacks holding only the activity can report a failed load. It logs the
     * error, hides the inline spinner, dismisses the progress dialog if one was created, and then
     * shows an error dialog.
     */
    public static void showLoadError(MonthlyPricesActivity activity, Throwable error) {
        AnalyticsLogger.logError(error);
        activity.spinner.setVisibility(View.GONE);
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        DialogUtils.showError(activity, error, null);
    }

    public final void setViewType(int viewType) {
        ArrayList<MonthPrice> prices;
        // Does nothing when the type is unchanged or while the first load is still showing the
        // spinner.
        if (this.viewType != viewType && spinner.getVisibility() != View.VISIBLE) {
            this.viewType = viewType;

            // Prepends the leading blanks again and moves the selected indexes past them. For
            // example, 3 blanks turn a selected day at 10 into 13.
            if (viewType == 1) {
                for (int position = 0; position < outboundLeadingBlanks; position++) {
                    DayPrice dayPrice = new DayPrice(0);
                    outboundDays.add(0, dayPrice);
                }
                for (int i = 0; i < returnLeadingBlanks; i++) {
                    DayPrice dayPrice = new DayPrice(0);
                    returnDays.add(0, dayPrice);
                }
                if (outboundHeaderIndex >= 0) {
                    outboundHeaderIndex += outboundLeadingBlanks;
                }
                if (returnHeaderIndex >= 0) {
                    returnHeaderIndex += returnLeadingBlanks;
                }
            } else {
                // Going to type 2 removes entries matching AncillaryFilterPredicate from each day
                // list.
                outboundDays.removeIf(new AncillaryFilterPredicate(0));
                returnDays.removeIf(new AncillaryFilterPredicate(1));
            }

            // Walks backwards so that removing and inserting at i never moves a cell that has not
            // been visited yet.
            for (int i = cells.getItemCount() - 1; i >= 0; i--) {
                if (cells.getItem(i) instanceof ViewTypeItem) {
                    ((ViewTypeItem) cells.getItem(i)).viewType = this.viewType;
                    continue;
                }
                if (cells.getItem(i) instanceof SectionHeaderItem) {
                    ((SectionHeaderItem) cells.getItem(i)).daysHidden = (this.viewType == 2);
                    continue;
                }
                // Replaces each month item with the graphic header for the same leg. The selected
                // index loses its blank offset here only when the header already exists, because
                // addOutboundHeader and addReturnHeader subtract it themselves.
                if (cells.getItem(i) instanceof CalendarMonthItem) {
                    CalendarMonthItem monthItem = (CalendarMonthItem) cells.getItem(i);
                    int index = monthItem.columnCount;
                    prices = outboundPrices;

                    // Remove month item
                    cells.remove(i);
                    if (index == 0) {
                        if (outboundHeader == null) {
                            addOutboundHeader();
                        } else if (outboundHeaderIndex >= 0) {
                            outboundHeaderIndex -= outboundLeadingBlanks;
                        }

                        outboundHeader.selectedIndex = outboundHeaderIndex;
                        // Throws if the price list is empty or the selected index is out of range,
                        // so the prices must be loaded before the view type changes.
                        outboundHeader.cellHeight = prices.get(selectedOutboundIndex).cheapestPrice;

                        cells.addAt(i, Collections.singletonList(outboundHeader));
                    } else {
                        prices = returnPrices;
                        if (returnHeader == null) {
                            addReturnHeader();
                        } else if (returnHeaderIndex >= 0) {
                            returnHeaderIndex -= returnLeadingBlanks;
                        }

                        returnHeader.selectedIndex = returnHeaderIndex;
                        returnHeader.cellHeight = prices.get(selectedReturnIndex).cheapestPrice;

                        cells.addAt(i, Collections.singletonList(returnHeader));
                    }
                    continue;
                }
                if (!(cells.getItem(i) instanceof CalendarGraphicItem)) {
                    continue;
                }
                // Replaces each graphic item with the month footer for the same leg. The footer
                // reuses the header's selected index unchanged.
                CalendarGraphicItem graphicItem = (CalendarGraphicItem) cells.getItem(i);
                int index = graphicItem.columnCount;
                prices = outboundPrices;

                // Remove graphic item
                cells.remove(i);
                if (index == 0) {
                    if (outboundFooter == null) {
                        addOutboundFooter();
                    }
                    outboundFooter.selectedIndex = outboundHeaderIndex;
                    outboundFooter.cellHeight = prices.get(selectedOutboundIndex).cheapestPrice;

                    cells.addAt(i, Collections.singletonList(outboundFooter));
                } else {
                    prices = returnPrices;
                    if (returnFooter == null) {
                        addReturnFooter();
                    }
                    returnFooter.selectedIndex = returnHeaderIndex;
                    returnFooter.cellHeight = prices.get(selectedReturnIndex).cheapestPrice;

                    cells.addAt(i, Collections.singletonList(returnFooter));
                }
            }
            // One full refresh after every swap, so the RecyclerView never sees a half-updated
            // list.
            adapter.notifyAdapterDataSetChanged();
        }
    }

    /**
     * Uses the first returned date's dayNumber to decide how many blanks pad the return list. For
     * example, dayNumber 4 gives 3 blanks, so the first real day sits at position 3. An empty date
     * list leaves both the count and the list as they are.
     */
    public final void setLeadingDays(MonthlyPriceResponse response) {
        Optional result = response.dates.stream().findFirst();
        if (result.isPresent()) {
            returnLeadingBlanks = response.dates.get(0).dayNumber - 1;
            for (int i = 0; i < returnLeadingBlanks; i++) {
                DayPrice dayPrice = new DayPrice(0);
                returnDays.add(0, dayPrice);
            }
        }
    }

    /**
     * Builds the return-leg graphic item. The selected index loses the blank offset, entries
     * matching SearchFilterPredicate are removed, and the scale becomes the largest value
     * PriceExtractor yields over returnDays, or 0 when the list is empty.
     */
    public final void addReturnHeader() {
        if (returnHeaderIndex >= 0) {
            returnHeaderIndex -= returnLeadingBlanks;
        }
        outboundDays.removeIf(new SearchFilterPredicate(29));
        double scale = returnDays.stream().mapToDouble(new PriceExtractor(4)).max().orElse(0D);

        returnHeader = new CalendarGraphicItem();
        returnHeader.columnCount = 1;
        returnHeader.selectedIndex = returnHeaderIndex;
        // Assigns the list object itself, so later additions or removals on returnDays show up in
        // this item.
        returnHeader.items = returnDays;
        // Set currency symbol
        returnHeader.title = BaseActivity.app.currency.symbol;
        returnHeader.cellHeight = returnPrices.get(selectedReturnIndex).cheapestPrice;
        returnHeader.scale = scale;
    }

    /**
     * Outbound counterpart of addReturnHeader. It adjusts outboundHeaderIndex and takes its scale
     * from outboundDays.
     */
    public final void addOutboundHeader() {
        if (outboundHeaderIndex >= 0) {
            outboundHeaderIndex -= outboundLeadingBlanks;
        }
        outboundDays.removeIf(new SearchFilterPredicate(26));
        double scale = outboundDays.stream().mapToDouble(new PriceExtractor(3)).max().orElse(0D);

        outboundHeader = new CalendarGraphicItem();
        outboundHeader.columnCount = 0;
        outboundHeader.selectedIndex = outboundHeaderIndex;
        outboundHeader.items = outboundDays;
        // Set currency symbol
        outboundHeader.title = BaseActivity.app.currency.symbol;
        outboundHeader.cellHeight = outboundPrices.get(selectedOutboundIndex).cheapestPrice;
        outboundHeader.scale = scale;
    }

    /**
     * Builds the return-leg month item. Unlike the header, it does not adjust the selected index
     * or the day list.
     */
    public final void addReturnFooter() {
        returnFooter = new CalendarMonthItem();
        returnFooter.columnCount = 1;
        returnFooter.selectedIndex = returnHeaderIndex;
        returnFooter.items = returnDays;
        // Set currency symbol
        returnFooter.title = BaseActivity.app.currency.symbol;
        returnFooter.cellHeight = returnPrices.get(selectedReturnIndex).cheapestPrice;
    }

    /**
     * Outbound counterpart of addReturnFooter.
     */
    public final void addOutboundFooter() {
        outboundFooter = new CalendarMonthItem();
        outboundFooter.columnCount = 0;
        outboundFooter.selectedIndex = outboundHeaderIndex;
        outboundFooter.items = outboundDays;
        // Set currency symbol
        outboundFooter.title = BaseActivity.app.currency.symbol;
        outboundFooter.cellHeight = outboundPrices.get(selectedOutboundIndex).cheapestPrice;
    }

    @OnClick(R.id.back)
    public void backTapped() {
        finish();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up recyclerView,
     * spinner and the back view in it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_prices);
        ButterKnife.bind(this);

        // Show a close icon on the back button
        ((ImageView) findViewById(R.id.back)).setImageResource(R.drawable.ic_close_white_24dp);

        viewType = getIntent().getIntExtra("view_type", 1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter wraps cells, so every later change to cells reaches the list only after a
        // notify call.
        adapter = RowAdapter.with(cells);
        recyclerView.setAdapter(adapter);

        // Init header
        TextView routeView = findViewById(R.id.route);
        routeView.setText("-->");

        TextView fromCityView = findViewById(R.id.from_city);
        TextView toCityView = findViewById(R.id.to_city);
        TextView fromDateView = findViewById(R.id.from_date);
        TextView toDateView = findViewById(R.id.to_date);

        // Flight dates arrive as ISO-style date-time strings and are shown as day plus short month
        // name.
        DateTimeFormatter outboundDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
        App app = BaseActivity.app;
        FlightSearchState state = app.sharedState;
        // Starts with airport codes from the first flight's key, then swaps in city names when
        // that flight has at least one route.
        FlightLocation location = state.searchResponse.flights.get(0).key;
        fromCityView.setText(location.departurePointCode);
        toCityView.setText(location.arrivalPointCode);
        fromDateView.setText(outboundDate.parseDateTime(location.flightDate).toString("dd MMM"));
        toDateView.setText(fromDateView.getText());

        FlightRouteKeyValue routeKeyValue = null;
        if (state.searchResponse.flights.get(0).value.size() > 0) {
            routeKeyValue = state.searchResponse.flights.get(0).value.get(0);
            fromCityView.setText(routeKeyValue.key.departureCityName);
            toCityView.setText(routeKeyValue.key.arrivalCityName);
        }

        // Trip type 2 shows a two-way arrow and the second flight's date. Trip type 3 shows each
        // leg as "origin-->destination" and relies on the first flight having a route.
        if (state.tripType == 2) {
            DateTime returnDate = outboundDate.parseDateTime(state.searchResponse.flights.get(1).key.flightDate);
            routeView.setText("<-->");
            toDateView.setText(returnDate.toString("dd MMM"));
        } else if (state.tripType == 3) {
            routeView.setText("");

            fromCityView.setText(routeKeyValue.key.departureAirportCode + "-->" + routeKeyValue.key.arrivalAirportCode);

            location = state
                    .searchResponse
                    .flights
                    .get(1)
                    .key;
            toCityView.setText(location.departurePointCode + "-->" + location.arrivalPointCode);
            toDateView.setText(outboundDate.parseDateTime(location.flightDate).toString("dd MMM"));
        }

        // The view-type switch is always the first cell.
        ViewTypeItem viewTypeItem = new ViewTypeItem();
        viewTypeItem.viewType = viewType;
        cells.add(viewTypeItem);

        // The first load asks for the outbound leg (direction 0) in the month of the first route's
        // departure date. The flag is true for every trip type except 1.
        loadMonthlyPrices(
                state.originAirport.code,
                state.destinationAirport.code,
                state.searchResponse.flights.get(0).value.get(0).key.departureDate.toString("yyyy-MM-dd"),
                DEFAULT_POSITION,
                state.tripType != 1
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels every subscription still held so that no callback touches the destroyed
        // activity. The container is then set to null.
        disposables.dispose();
        disposables = null;
    }

    public final void addSpacer() {
        SpacerItem spacer = new SpacerItem();
        cells.add(spacer);
    }

    /**
     * Adds the return-leg section header. It reads the second flight's first route, so the search
     * must hold two flights, each with at least one route.
     */
    public final void addReturnFlightCell() {
        SectionHeaderItem header = new SectionHeaderItem();
        header.way = 1;
        App app = BaseActivity.app;
        header.routeWay = DialogUtils.getFlightLabel(this, 1, app.sharedState.tripType == 3);
        header.route = app.sharedState.searchResponse.flights.get(1).value.get(0);
        header.selectedIndex = selectedReturnIndex;
        header.monthPrices = returnPrices;
        header.currency = app.currency.symbol;
        header.daysHidden = viewType == 2;

        cells.add(header);
    }

    /**
     * Outbound counterpart of addReturnFlightCell, using the first flight.
     */
    public final void addOutboundFlightCell() {
        SectionHeaderItem header = new SectionHeaderItem();
        header.way = 0;
        App app = BaseActivity.app;
        header.routeWay = DialogUtils.getFlightLabel(this, 0, app.sharedState.tripType == 3);
        header.route = app.sharedState.searchResponse.flights.get(0).value.get(0);
        header.selectedIndex = selectedOutboundIndex;
        header.monthPrices = outboundPrices;
        header.currency = app.currency.symbol;
        header.daysHidden = viewType == 2;

        cells.add(header);
    }

    /**
     * direction 0 reloads the outbound leg, and any other value reloads the return leg. The
     * progress dialog stays up until the response or error path dismisses it.
     */
    public final void selectMonth(int direction, int index) {
        prepareProgressDialog();
        progressDialog.show();

        MonthPrice monthPrice = null;
        FlightSearchState state = BaseActivity.app.sharedState;
        String originAirportCode = null;
        String destinationAirportCode = null;

        switch (direction) {
            case 0:
                // Clears the leading blanks and the selected day before the reload, because both
                // belong to the month being replaced.
                outboundLeadingBlanks = 0;
                outboundHeaderIndex = -1;

                selectedOutboundIndex = index;
                monthPrice = outboundPrices.get(index);
                originAirportCode = state.originAirport.code;
                destinationAirportCode = state.destinationAirport.code;
                break;
            default:
                returnLeadingBlanks = 0;
                returnHeaderIndex = -1;

                selectedReturnIndex = index;
                monthPrice = returnPrices.get(index);
                // A return trip (type 2) flies the outbound airports in reverse. Any other type
                // uses the alternate airport pair.
                if (state.tripType == 2) {
                    originAirportCode = state.destinationAirport.code;
                    destinationAirportCode = state.originAirport.code;
                } else {
                    originAirportCode = state.alternateOriginAirport.code;
                    destinationAirportCode = state.alternateDestinationAirport.code;
                }
                break;
        }

        // Reload data
        String month = "0" + monthPrice.month;
        month = month.substring(month.length() - 2);
        loadMonthlyPrices(
                originAirportCode,
                destinationAirportCode,
                monthPrice.year + "-" + month + "-01",
                direction,
                false
        );
    }

    /**
     * The request carries the app currency and trip type. The call runs on the io scheduler and
     * delivers on the main thread. Results go to MonthlyPricesResponseHandler with the direction
     * and flag, and errors go to a SeatCellListener bound to this activity.
     */
    public final void loadMonthlyPrices(String originAirportCode, String destinationAirportCode, String flightDate, int flightDirection, boolean flightSelected) {
        MonthlyPriceRequest request = new MonthlyPriceRequest();
        App app = BaseActivity.app;
        request.currencyCode = app.currency.code;
        request.originAirportCode = originAirportCode;
        request.destinationAirportCode = destinationAirportCode;
        request.flightDate = flightDate;
        request.tripType = app.sharedState.tripType;

        app.getRepository().getMonthlyPrices("https://content-api.airline.example/api/flights/monthlyview/listmonth", request)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(WorkerSchedulers.io)
                .subscribe(new ResultObserver(new MonthlyPricesResponseHandler(this, flightDirection, flightSelected), new SeatCellListener(24, this), DisposableHolder.emptyAction));
    }
}
