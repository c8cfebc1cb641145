/*
 * Drives the flight search home screen. Airport lists come from a cached airports.json file or a
 * repository call, are grouped into sorted TreeMaps, and are sent as JSON to the airport picker
 * activity, whose choice returns as an AirportSelectedEvent on the EventBus. Picking a destination
 * loads outbound dates, and handling that response chains a return date load; calendar and
 * passenger picks also arrive as events. The loading flag blocks most taps while requests run, and
 * observers go into one CompositeDisposable that is cleared on destroy. Multi-city mode replaces
 * the return leg with a second, independent airport pair, and onSearch publishes every selection
 * to app.sharedState before sending the search request.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.model.AirportRequest;
import com.jalmevel.corendonairlines.model.FlightDatesResponse;
import com.jalmevel.corendonairlines.model.FlightSearchRequest;
import com.jalmevel.corendonairlines.model.banner.Banner;
import com.jalmevel.corendonairlines.model.banner.BannerRequest;
import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.CalendarView;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SelectAirport;
import com.useinsider.insider.Insider;

import helpers.JsonHelper;
import base.BaseActivity;
import app.handlers.ListSorter;
import app.handlers.ResultDispatcher;
import app.handlers.ValueExtractor;
import sorting.DateSorter;

import listeners.CheckedChangeListener;
import actions.DismissClickAction;
import functions.DisposableHolder;
import events.AirportSelectedEvent;
import events.CalendarSelectedDateSelectedEvent;
import app.state.PassengerCountEvent;
import observers.ResultObserver;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.util.DialogUtils;
import app.ui.clicks.BannerAdapter;
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher;
import logging.AnalyticsLogger;
import pager.PageChangeListener;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class HomeFragment extends AppBaseFragment {
    /**
     * Used as the first-element index of the date list and as the index argument of groupAirports;
     * in the cached-file path isDeparture is true, so the index there has no effect.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Collects the observers from loadAirports, fetchFlightDates and onSearch; onDestroy clears it
     * and then sets it to null, so none of those methods may run after destruction.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Groups of airports keyed by the ValueExtractor(12) key in TreeMap key order; originAirports
     * feeds pickers 1 and 3, destinationAirports picker 2 and alternateDestinationAirports picker
     * 4, and null disables the matching picker.
     */
    public TreeMap originAirports;
    public TreeMap destinationAirports;
    public TreeMap alternateDestinationAirports;
    /**
     * The origin and destination pair is the main leg; the alternate pair is the second leg,
     * checked only in multi-city mode.
     */
    public Airport originAirport;
    public Airport destinationAirport;
    public Airport alternateOriginAirport;
    public Airport alternateDestinationAirport;
    public PassengerCount passengerCount;
    public DateTime outboundDate;
    /**
     * inboundDate is the return date, or the second leg's date in multi-city mode; onSearch uses
     * its presence to choose the trip type.
     */
    public DateTime inboundDate;
    /**
     * Mirrors the spinner state set by setLoading; click handlers return early or do nothing while
     * it is true.
     */
    public boolean loading;

    public BannerAdapter bannerAdapter;
    /**
     * The adapter is given this same list reference, so items added here are the ones it shows.
     */
    public final ArrayList<Banner> banners = new ArrayList<>();

    // @formatter:off

    @BindView(R.id.from_airport) TextView fromAirport;
    @BindView(R.id.from_airport2) TextView fromAirport2;
    @BindView(R.id.to_airport) TextView toAirport;
    @BindView(R.id.to_airport2) TextView toAirport2;
    @BindView(R.id.return_date) TextView returnDate;
    @BindView(R.id.passengers) TextView passengers;
    @BindView(R.id.departure_date) TextView departureDate;
    @BindView(R.id.delete_return_date) ImageView deleteReturn;
    @BindView(R.id.flight1) TextView flight1Text;
    @BindView(R.id.flight2) TextView flight2Text;
    @BindView(R.id.multi_city) CheckBox multiCity;
    @BindView(R.id.pageControl) ScrollingPagerIndicator pageControl;
    @BindView(R.id.view_pager) ViewPager2 viewPager;
    @BindView(R.id.submit) Button submit;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.rl_locations2) RelativeLayout rlLocations2;

    // @formatter:on

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home, container, false);
        // Views must be bound before anything below touches the @BindView fields, setLoading
        // included.
        ButterKnife.bind(this, view);

        // EventBus throws when a subscriber registers twice, so the check covers a view recreated
        // on the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Starts with one adult and no children or infants; updatePassengerLabel at the end of
        // this method displays it.
        passengerCount = new PassengerCount(1, 0, 0);

        // Search stays disabled until airports are known; the cached-file branch below turns it
        // back on at once, and the network branch leaves it to the airport request path.
        setLoading(true);

        deleteReturn.setVisibility(View.GONE);

        // Set banners.
        var banner = new Banner();
        // A single placeholder banner with id 0 gives the pager one page before the content
        // request returns.
        banner.id = 0;
        banners.add(banner);

        var adapter = new BannerAdapter();
        adapter.context = getActivity();
        adapter.banners = banners;
        adapter.languageCode = app.language;
        bannerAdapter = adapter;
        viewPager.setAdapter(adapter);
        pageControl.attachToPager(viewPager, new ViewPager2Attacher());
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this));

        // The checkbox listener gets this fragment; updateMultiCity runs once now so the
        // second-leg views match the checkbox's starting state.
        multiCity.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
        updateMultiCity();

        // An empty string means no cache was read, and it selects the network branch below.
        String airports = "";
        Context context = getActivity();

        try {
            // openFileInput reads from the app's private files directory and throws
            // FileNotFoundException when the file was never written; that case only logs and
            // leaves airports empty.
            InputStream inputStream = context.openFileInput("airports.json");

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String receiveString;

                while ((receiveString = bufferedReader.readLine()) != null) {
                    // Each line gets a leading newline, so any non-empty file gives a string
                    // starting with one, which Gson skips as whitespace; a file with no lines
                    // leaves the string empty.
                    stringBuilder.append("\n").append(receiveString);
                }

                inputStream.close();
                airports = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            Log.e("TAGx", "File not found: " + e);
        } catch (IOException e) {
            Log.e("TAGx", "Can not read file: " + e);
        }

        if (airports.isEmpty()) {
            // An empty departure code with index 1 and fromReturn false goes to
            // HomeFlightsCallback along with the response.
            loadAirports("", 1, false);
        } else {
            // Parse airports.
            Type result = new TypeToken<ArrayList<Airport>>() {
            }.getType();
            ArrayList<Airport> arrayList = JsonHelper.parser.fromJson(airports, result);
            // isDeparture true fills only originAirports; destination lists load after an origin
            // is picked.
            groupAirports(arrayList, true, DEFAULT_INDEX);

            setLoading(false);
        }

        // Get languageId by language code.
        var languageId = app.language.equalsIgnoreCase("tr") ? 11
                : app.language.equalsIgnoreCase("de") ? 14
                : app.language.equalsIgnoreCase("nl") ? 13
                : app.language.equalsIgnoreCase("pl") ? 23 : 10;

        // For language "nl" this gives APP_SLIDER_NL; Locale.ENGLISH keeps the upper-casing
        // independent of the device locale, e.g. of the Turkish dotted i.
        var bannerPositionCode = "APP_SLIDER_" + app.language.toUpperCase(Locale.ENGLISH);

        // Load banners from content site.
        var bannerRequest = new BannerRequest();
        bannerRequest.agentId = 2;
        bannerRequest.languageId = languageId;
        bannerRequest.bannerPositionCode = bannerPositionCode;
        bannerRequest.code = "";

        var contentUrl = "https://content-api.carrier.example/api/content/banners";
        var single = app.getRepository().getBanners(contentUrl, bannerRequest);
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the handlers may touch views.
        single = single.observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.INSTANCE);
        var observer = new ResultObserver(new HomeSearchResultHandler(this, 4), new DismissClickAction(13), DisposableHolder.errorReporter);
        single.subscribe(observer);

        // Shows the default count set above.
        updatePassengerLabel();

        return view;
    }

    // region Lifecycle

    @Override
    public final void onResume() {
        super.onResume();

        // Clears the previous booking flow's shared results and selections on every return to this
        // screen, so later screens start from a clean search.
        app.sharedState.ancillaryBasket = null;
        app.sharedState.searchResponse = null;
        app.sharedState.flightList = null;
        app.sharedState.selectedOutboundIndex = -1;
        app.sharedState.selectedReturnIndex = -1;
        app.sharedState.departureDate = null;
        app.sharedState.returnDate = null;

        if (app.sharedState.selectedFlights != null) {
            app.sharedState.selectedFlights.clear();
        }

        // When app.initialized is true the whole form is wiped and the flag is cleared, so the
        // wipe happens once per true value and later resumes keep the user's input.
        if (app.initialized) {
            // originAirports is kept, so the departure picker works without a reload.
            destinationAirports = null;
            originAirport = null;
            destinationAirport = null;
            outboundDate = null;
            app.initialized = false;
            passengerCount.adultCount = 1;
            passengerCount.childCount = 0;
            passengerCount.infantCount = 0;
            // Shared state gets this same PassengerCount object, so later edits made through
            // events show there too.
            app.sharedState.passengerCount = passengerCount;
            updatePassengerLabel();

            app.sharedState.originAirport = null;
            app.sharedState.destinationAirport = null;

            fromAirport.setText(getString(R.string.Departure_city));
            toAirport.setText(getString(R.string.Destination_city));
            departureDate.setText(getString(R.string.Departure_date));

            // removeReturn resets the return date, label and icon; resetAirports then re-applies
            // the label and icon for the current multi-city state.
            removeReturn();
            resetAirports();

            if (app.sharedState.returnFlights != null) {
                app.sharedState.returnFlights.clear();
            }

            inboundDate = null;
            updateReturnLabel();
        }

        // Re-applies the currently stored currency code.
        app.setCurrencyCode(app.currencyCode);
    }

    @Override
    public final void onPause() {
        super.onPause();

        ((BaseActivity) getActivity()).hideKeyboard();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreateView; after this no picker, calendar or passenger
        // event reaches the fragment.
        EventBus.getDefault().unregister(this);
        subscriptions.clear();
        subscriptions = null;
    }

    // endregion

    // region Logic

    public final void loadAirports(String departureAirportCode, int index, boolean fromReturn) {
        AnalyticsLogger.log(new Object[0]);

        // Disables search and shows the spinner until the airport response arrives.
        setLoading(true);

        var airportRequest = new AirportRequest();
        airportRequest.languageCode = app.language;
        airportRequest.departureAirportCode = departureAirportCode;

        var single = app.getRepository().getAirports(airportRequest);
        single = single.observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.INSTANCE);
        // The departure code, index and fromReturn flag are handed to HomeFlightsCallback with
        // this fragment.
        var observer = new ResultObserver(new HomeFlightsCallback(this, departureAirportCode, index, fromReturn), new HomeSearchResultHandler(this, 3), DisposableHolder.errorReporter);
        single.subscribe(observer);
        // Tracked so onDestroy disposes the request if it is still pending.
        subscriptions.add(observer);
    }

    public final void onFlightDatesLoaded(boolean outboundDate, FlightDatesResponse searchResponse) {
        // Passes the response and flag straight to handleFlightDates.
        handleFlightDates(outboundDate, searchResponse);
    }

    public final void handleFlightDates(boolean outboundDate, FlightDatesResponse searchResponse) {
        // The HashSet drops duplicate dates before they are copied into shared state and sorted,
        // so three dates with one repeat become two entries.
        var set = new HashSet<>(searchResponse.flightDates);

        if (outboundDate) {
            if (app.sharedState.outboundFlights == null) {
                app.sharedState.outboundFlights = new ArrayList<>();
            }

            // The list is cleared and refilled in place, so any holder of the same reference sees
            // the new dates.
            app.sharedState.outboundFlights.clear();
            app.sharedState.outboundFlights.addAll(set);
            app.sharedState.outboundFlights.sort(new DateSorter(10));

            // Load return dates after outbound dates.
            var single = app.getRepository().getFlightDates(destinationAirport.code, originAirport.code);
            fetchFlightDates(single, false);

            // The first date of the unsorted response becomes the default outbound date; with no
            // dates, outboundDate and the label stay as resetDates left them.
            if (searchResponse.flightDates.size() > 0) {
                this.outboundDate = searchResponse.flightDates.get(DEFAULT_INDEX);
                departureDate.setText(this.outboundDate.toString("dd MMM yyyy"));
            }
        } else {
            if (app.sharedState.returnFlights == null) {
                app.sharedState.returnFlights = new ArrayList<>();
            }

            app.sharedState.returnFlights.clear();
            app.sharedState.returnFlights.addAll(set);
            app.sharedState.returnFlights.sort(new DateSorter(11));

            // Only the return branch clears loading, so in the chained case the spinner stays up
            // through both requests.
            setLoading(false);
        }
    }

    public final void fetchFlightDates(Observable single, boolean outboundDate) {
        setLoading(true);

        single = single.observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.INSTANCE);
        // The outboundDate flag is passed to ResultDispatcher along with this fragment.
        var observer = new ResultObserver(new ResultDispatcher(3, this, outboundDate), new HomeSearchResultHandler(this, 0), DisposableHolder.errorReporter);
        single.subscribe(observer);
        subscriptions.add(observer);
    }

    public final void setLoading(boolean loading) {
        // While loading, submit is disabled, unclickable and INVISIBLE (it keeps its space) and
        // the spinner shows; otherwise the spinner becomes GONE.
        this.loading = loading;

        submit.setEnabled(!loading);
        submit.setClickable(!loading);

        if (loading) {
            spinner.setVisibility(View.VISIBLE);
            submit.setVisibility(View.INVISIBLE);
        } else {
            submit.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
        }
    }

    public final void showFlights(ArrayList<Airport> airports, boolean isDeparture, int index) {
        groupAirports(airports, isDeparture, index);
    }

    public final void groupAirports(ArrayList<Airport> airports, boolean isDeparture, int index) {
        // Sort and group airports.
        Map<String, List<Airport>> groupedAirports = (Map) airports.stream().sorted(Comparator.comparing(new ValueExtractor(11))).collect(Collectors.groupingBy(new ValueExtractor(12)));

        // isDeparture fills the origin list; otherwise index 1 selects the main destination list
        // and any other index the second-leg list, so index 3 fills alternateDestinationAirports.
        if (isDeparture) {
            originAirports = null;
            originAirports = new TreeMap<>(groupedAirports);
            originAirports.forEach(new ListSorter(2));
        } else
            // Insert airports to multi map.
            if (index == 1) {
                destinationAirports = null;
                destinationAirports = new TreeMap<>(groupedAirports);
                destinationAirports.forEach(new ListSorter(3));
            } else {
                alternateDestinationAirports = null;
                alternateDestinationAirports = new TreeMap<>(groupedAirports);
                alternateDestinationAirports.forEach(new ListSorter(4));
            }
    }

    public final void updatePassengerLabel() {
        // Joins the non-zero counts with ", ", e.g. 2 adults and 1 child give "2 " plus the adult
        // string, then ", 1 " plus the child string; all zeros give an empty label.
        String passengerLabel = "";

        if (passengerCount.adultCount > 0) {
            passengerLabel = passengerCount.adultCount + " " + getString(R.string.adult);
        }

        if (passengerCount.childCount > 0) {
            if (passengerLabel.length() > 0) {
                passengerLabel += ", ";
            }

            passengerLabel += (passengerCount.childCount + " " + getString(R.string.child));
        }

        if (passengerCount.infantCount > 0) {
            if (passengerLabel.length() > 0) {
                passengerLabel += ", ";
            }

            passengerLabel += (passengerCount.infantCount + " " + getString(R.string.infant));
        }

        passengers.setText(passengerLabel);
    }

    // endregion

    // region Events

    @OnClick(R.id.menu)
    public void menuTapped() {
        MainActivity activity = (MainActivity) getActivity();
        // Gravity.END opens the drawer from the trailing edge, which is the right in left-to-right
        // layouts.
        activity.drawerLayout.openDrawer(Gravity.END);
        activity.hideKeyboard();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the handlers update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CalendarSelectedDateSelectedEvent event) {
        int index = event.way;
        DateTime date = event.date;

        // way 0 is the outbound pick: it drops any return date and restores the return label and
        // plus icon.
        if (index == 0) {
            outboundDate = date;
            departureDate.setText(outboundDate.toString("dd MMM yyyy"));
            inboundDate = null;
            updateReturnLabel();
            returnDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus, 0, 0, 0);
        } else {
            inboundDate = date;
            returnDate.setText(inboundDate.toString("dd MMM yyyy"));
            returnDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date_return, 0, 0, 0);

            // The delete button appears only for a plain return date, not for the second leg's
            // date.
            if(!multiCity.isChecked())
                deleteReturn.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AirportSelectedEvent event) {
        int index = event.index;
        Airport airport = event.airport;

        // The index matches the way given to openAirportSelector: 1 and 2 are the main origin and
        // destination, 3 and 4 the second leg's.
        switch (index) {
            // Departure city.
            case 1:
                // A new origin invalidates the destination and both destination lists;
                // destinations are reloaded for this origin, then dates and the second leg are
                // reset.
                originAirport = airport;
                destinationAirport = null;
                destinationAirports = null;
                alternateDestinationAirports = null;
                fromAirport.setText(airport.name);
                toAirport.setText(getString(R.string.Destination));
                loadAirports(originAirport.code, index, false);
                resetDates();
                resetAirports();
                break;

            // Arrival city.
            case 2:
                // Starts the outbound date load; resetDates runs right after, before the response
                // comes back, so it does not wipe the default date that the response sets.
                destinationAirport = airport;
                toAirport.setText(airport.name);
                // originAirport is set here, because the destination picker opens only after a
                // destination list exists, which needs an origin pick.
                String outboundOrigin = originAirport.code;
                String outboundDestination = destinationAirport.code;
                var single = app.getRepository().getFlightDates(outboundOrigin, outboundDestination);
                fetchFlightDates(single, true);
                resetDates();
                break;

            case 3:
                alternateOriginAirport = airport;
                alternateDestinationAirport = null;
                alternateDestinationAirports = null;
                fromAirport2.setText(airport.name);
                toAirport2.setText(getString(R.string.Destination));
                // Index 3 is sent with the request, so the result is tied to the second leg.
                loadAirports(alternateOriginAirport.code, index, false);
                break;

            case 4:
                alternateDestinationAirport = airport;
                toAirport2.setText(airport.name);
                String inboundOrigin = alternateOriginAirport.code;
                String inboundDestination = alternateDestinationAirport.code;
                // The second leg's dates load with flag false into returnFlights, which is emptied
                // first, and the previous second-leg date is dropped.
                single = app.getRepository().getFlightDates(inboundOrigin, inboundDestination);
                fetchFlightDates(single, false);
                if (app.sharedState.returnFlights != null) {
                    app.sharedState.returnFlights.clear();
                }
                inboundDate = null;
                updateReturnLabel();
                break;
        }

        multiCity.isChecked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PassengerCountEvent event) {
        // Copied into the existing object instead of replacing it, so shared state and the
        // passenger drawer, which hold the same reference, see the new counts.
        passengerCount.adultCount = event.adults;
        passengerCount.childCount = event.children;
        passengerCount.infantCount = event.infants;
        updatePassengerLabel();
    }

    // @formatter:on

    // region On click events

    @OnClick(R.id.passengers)
    public void openPassengers() {
        if (loading) return;

        ((MainActivity) getActivity()).hideKeyboard();

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        var fragment = new BottomDrawerForPassenger();
        // The drawer gets the same PassengerCount instance and is added without a view container
        // under the tag "passengers".
        fragment.passengerCount = passengerCount;
        transaction.add(fragment, "passengers");
        transaction.commit();
    }

    @OnClick(R.id.departure_date)
    public void openDepartureDate() {
        // Needs a destination and a non-empty outbound date list; while dates load or when none
        // were found the tap does nothing.
        if (destinationAirport == null) return;

        if (!loading && app.sharedState.outboundFlights != null && app.sharedState.outboundFlights.size() != 0) {
            ((MainActivity) getActivity()).hideKeyboard();
            Intent intent = new Intent(getActivity(), CalendarView.class);
            intent.putExtra("way", 0);
            intent.putExtra("multiCity", multiCity.isChecked());
            // Shown as, e.g., "AMS --> AYT".
            intent.putExtra("from_to", originAirport.code + " --> " + destinationAirport.code);
            startActivity(intent);
        }
    }

    @OnClick(R.id.return_date)
    public void openReturnDate() {
        // The return or second-leg date can only follow an outbound date; in multi-city mode the
        // second leg also needs a destination.
        if (outboundDate == null) return;

        if (!loading && app.sharedState.returnFlights != null && app.sharedState.returnFlights.size() != 0) {
            if(multiCity.isChecked() && alternateDestinationAirport == null)
            {
                return;
            }

            ((MainActivity) getActivity()).hideKeyboard();
            Intent intent = new Intent(getActivity(), CalendarView.class);
            intent.putExtra("way", 1);
            intent.putExtra("multiCity", multiCity.isChecked());
            // Joda DateTime is Serializable, so it can travel as an intent extra.
            intent.putExtra("outbound_date", outboundDate);
            if(multiCity.isChecked())
            {
                intent.putExtra("from_to", alternateOriginAirport.code  + " --> " + alternateDestinationAirport.code);

            } else {
                // A plain return reverses the main pair, e.g. "AYT --> AMS".
                intent.putExtra("from_to", destinationAirport.code  + " --> " + originAirport.code);

            }

            startActivity(intent);
        }
    }

    public final void updateMultiCity() {
        // Leaving multi-city hides the second-leg views, drops that date and, if an outbound date
        // exists, reloads return dates for the reversed main pair, because returnFlights may still
        // hold the second leg's dates.
        if (multiCity.isChecked()) {
            flight1Text.setVisibility(View.VISIBLE);
            flight2Text.setVisibility(View.VISIBLE);
            rlLocations2.setVisibility(View.VISIBLE);
        } else {
            flight1Text.setVisibility(View.GONE);
            flight2Text.setVisibility(View.GONE);
            rlLocations2.setVisibility(View.GONE);
            inboundDate = null;

            if (outboundDate != null) {
                var single = app.getRepository().getFlightDates(destinationAirport.code, originAirport.code);

                fetchFlightDates(single, false);
            }
        }

        // Each toggle clears the second-leg airports and resets the return label and icon.
        resetAirports();
    }

    @OnClick(R.id.from_airport)
    public void fromAirports() {
        // The origin list serves pickers 1 and 3 alike.
        if (!loading && originAirports != null) {
            ((MainActivity) getActivity()).hideKeyboard();

            openAirportSelector(1);
        }
    }

    @OnClick(R.id.from_airport2)
    public void fromAirports2() {
        // The second leg can only be started once an outbound date exists.
        if (!loading && originAirports != null && outboundDate != null) {
            ((MainActivity) getActivity()).hideKeyboard();

            openAirportSelector(3);
        }
    }

    @OnClick(R.id.to_airport)
    public void toAirports() {
        if (!loading && destinationAirports != null) {
            ((MainActivity) getActivity()).hideKeyboard();

            openAirportSelector(2);
        }
    }

    @OnClick(R.id.to_airport2)
    public void toAirports2() {
        // The second-leg destination picker needs the list loaded for the second-leg origin.
        if (!loading && destinationAirports != null && alternateDestinationAirports != null) {
            ((MainActivity) getActivity()).hideKeyboard();

            openAirportSelector(4);
        }
    }

    @OnClick(R.id.hotels)
    public void openHotels() {
        // Opens an external page in the app language; the analytics event records which tab was
        // used.
        DialogUtils.openUrl(getActivity(), "https://hotel.carrier.example/" + app.language.toLowerCase());

        Bundle params = new Bundle();
        params.putString("click_element", "hotel-tab");
        app.logEvent("booker_navigation_click", params);

        Insider.Instance.tagEvent("hotel_click").build();
    }

    @OnClick(R.id.cars)
    public void openCars() {
        DialogUtils.openUrl(getActivity(), "https://cars.cartrawler.com/ms-carrier/" + app.language.toLowerCase() + "/#/searchcars");
        Bundle params = new Bundle();
        params.putString("click_element", "car-tab");
        app.logEvent("booker_navigation_click", params);

        Insider.Instance.tagEvent("car_click").build();
    }

    @OnClick(R.id.transfers)
    public void openTransgers() {
        DialogUtils.openUrl(getActivity(), "https://cars.cartrawler.com/ms-carrier/" + app.language.toLowerCase() + "/transfers#/search");
        Bundle params = new Bundle();
        params.putString("click_element", "transfer-tab");
        app.logEvent("booker_navigation_click", params);

        Insider.Instance.tagEvent("transfer_click").build();
    }

    @OnClick(R.id.submit)
    public void onSearch() {
        ((MainActivity) getActivity()).hideKeyboard();
        BaseActivity activity = ((BaseActivity) getActivity());

        // Checks run in form order and stop at the first missing field, each with its own toast;
        // the second-leg checks apply only in multi-city mode, so a plain search without a return
        // date passes.
        if (originAirport == null || destinationAirport == null) {
            activity.showToast(getString(R.string.You_need_to_select_a_departure_and_arrival_airport_first));
            return;
        }

        if (outboundDate == null) {
            activity.showToast(getString(R.string.Please_select_departure_date));
            return;
        }

        if (multiCity.isChecked()) {
            if (alternateOriginAirport == null || alternateDestinationAirport == null) {
                activity.showToast(getString(R.string.You_need_to_select_a_departure_and_arrival_airport_first));
                return;
            }

            if (inboundDate == null) {
                activity.showToast(getString(R.string.Please_select_return_date));
                return;
            }
        }

        // setLoading sets the flag again and also updates the views.
        loading = true;
        setLoading(true);

        // 1: one way, 2: round trip, 3: multi city.
        if (inboundDate == null) {
            // Multi-city validation above guarantees an inboundDate, so type 1 only arises in
            // plain mode.
            app.sharedState.tripType = 1;
        } else if (multiCity.isChecked()) {
            app.sharedState.tripType = 3;
        } else {
            app.sharedState.tripType = 2;
        }

        // Selections are published to shared state before the request is sent, so later screens
        // can read them.
        app.sharedState.departureDate = outboundDate;
        app.sharedState.returnDate = inboundDate;
        app.sharedState.passengerCount = passengerCount;
        app.sharedState.originAirport = originAirport;
        app.sharedState.destinationAirport = destinationAirport;
        app.sharedState.alternateOriginAirport = alternateOriginAirport;
        app.sharedState.alternateDestinationAirport = alternateDestinationAirport;
        // -1 marks that no multi-leg or fare choice has been made yet.
        app.sharedState.selectedMultiIndex = -1;
        app.sharedState.selectedFareIndex = -1;

        final String outboundOrigin = originAirport.code;
        final String outboundDestination = destinationAirport.code;

        var request = new FlightSearchRequest();
        request.CurrencyCode = app.currency.code;
        request.TripType = app.sharedState.tripType;
        request.PassengerCounts = passengerCount;

        var outbound = new FlightLocation();
        // Dates are sent as yyyy-MM-dd with no time part; point type 0 is used at both ends of
        // every leg.
        outbound.flightDate = outboundDate.toString("yyyy-MM-dd");
        outbound.departurePointType = 0;
        outbound.departurePointCode = outboundOrigin;
        outbound.arrivalPointType = 0;
        outbound.arrivalPointCode = outboundDestination;

        request.Flights.add(outbound);

        // A second leg is added for round trips, reversing the main pair, and for multi-city,
        // using the alternate pair; both cases have a non-null inboundDate.
        if (app.sharedState.tripType == 2 || app.sharedState.tripType == 3) {
            // The local name shadows the field, hence this.inboundDate on the right.
            final String inboundDate = this.inboundDate.toString("yyyy-MM-dd");

            String inboundOrigin;
            String inboundDestination;

            if (app.sharedState.tripType == 2) {
                inboundOrigin = destinationAirport.code;
                inboundDestination = originAirport.code;
            } else {
                inboundOrigin = alternateOriginAirport.code;
                inboundDestination = alternateDestinationAirport.code;
            }

            var return_ = new FlightLocation();
            return_.flightDate = inboundDate;
            return_.departurePointType = 0;
            return_.departurePointCode = inboundOrigin;
            return_.arrivalPointType = 0;
            return_.arrivalPointCode = inboundDestination;

            request.Flights.add(return_);
        }

        var single = app.getRepository().searchFlights(request);
        single = single.observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.INSTANCE);
        var observer = new ResultObserver(new HomeSearchResultHandler(this, 1), new HomeSearchResultHandler(this, 2), DisposableHolder.errorReporter);
        single.subscribe(observer);
        // Tracked with the other requests so onDestroy disposes it if it is still pending.
        subscriptions.add(observer);
    }

    @OnClick(R.id.delete_return_date)
    public void removeReturn() {
        ((MainActivity) getActivity()).hideKeyboard();
        // Clears only the return date; the return date list stays for a later pick.
        inboundDate = null;
        returnDate.setText(getString(R.string.Return_date));
        returnDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus, 0, 0, 0);
        deleteReturn.setVisibility(View.GONE);
    }

    @OnClick(R.id.switch_way)
    public void switchAirports() {
        if (loading) return;

        if (originAirport != null && destinationAirport != null) {
            ((MainActivity) getActivity()).hideKeyboard();

            // Swapping makes the reverse route the new outbound one; dates are reset and
            // destinations reloaded for the new origin with fromReturn true.
            var departure = originAirport;
            originAirport = destinationAirport;
            destinationAirport = departure;

            fromAirport.setText(originAirport.name);
            toAirport.setText(destinationAirport.name);

            deleteReturn.setVisibility(View.GONE);

            resetDates();

            loadAirports(originAirport.code, 1, true);
        }
    }

    // endregion

    public final void updateReturnLabel() {
        // In multi-city mode the second date field is labelled as a departure date, because it
        // holds the second leg's departure.
        if(multiCity.isChecked())
        {
            returnDate.setText(R.string.Departure_date);
        } else {
            returnDate.setText(R.string.Return_date);
        }
    }

    public final void resetDates() {
        // Clears both dates and their labels and empties the cached date lists in place, so the
        // date pickers stay closed until a new date load refills them.
        departureDate.setText(R.string.Departure_date);

        updateReturnLabel();

        returnDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus, 0, 0, 0);
        outboundDate = null;
        inboundDate = null;
        deleteReturn.setVisibility(View.GONE);

        if (app.sharedState.outboundFlights != null) {
            app.sharedState.outboundFlights.clear();
        }

        if (app.sharedState.returnFlights != null) {
            app.sharedState.returnFlights.clear();
        }

        multiCity.isChecked();
    }

    public final void resetAirports() {
        // Clears the second leg only; the return icon shows a calendar in multi-city mode and a
        // plus otherwise.
        alternateOriginAirport = null;
        alternateDestinationAirport = null;
        alternateDestinationAirports = null;
        fromAirport2.setText(getString(R.string.Departure));
        toAirport2.setText(getString(R.string.Destination));

        updateReturnLabel();

        if(multiCity.isChecked()) {
            returnDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date, 0, 0, 0);
        } else {
            returnDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus, 0, 0, 0);
        }

        deleteReturn.setVisibility(View.GONE);
    }

    public final void openAirportSelector(int way) {
        Intent intent = new Intent(getActivity(), SelectAirport.class);
        intent.putExtra("way", way);

        String airports = null;

        // way 1 and 3 share the origin list, 2 uses the main destinations and any other way the
        // second-leg destinations; the whole TreeMap crosses to the picker as one JSON string.
        if (way == 1 || way == 3) {
            airports = JsonHelper.parser.toJson(originAirports);
        } else if (way == 2) {
            airports = JsonHelper.parser.toJson(destinationAirports);
        } else {
            airports = JsonHelper.parser.toJson(alternateDestinationAirports);
        }

        intent.putExtra("airports", airports);

        startActivity(intent);
    }

    // @formatter:on

    // endregion
}
