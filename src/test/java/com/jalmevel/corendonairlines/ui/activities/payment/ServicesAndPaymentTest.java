/*
 * Runs the ancillary service and payment screens under Robolectric against a local
 * ApiStandInServer, with the app logged in through its repository before each test. Baskets are
 * built directly through ApiService (flight search, basket creation, traveller names), then
 * screens are started from intents shaped like the ones the app's own screens send, usually passed
 * through delivered so extras act as they do after the system's parcel round trip. Every screen
 * opened through start is kept in started so teardown can close them newest first, and the shared
 * state on App that screens write is put back. Totals are always read back from the server with
 * blocking calls and compared within 0.02. Asynchronous answers are awaited with waitFor, which
 * pumps the main looper, and lists are given views with settle before rows are tapped.
 */
package com.jalmevel.corendonairlines.ui.activities.payment;

import static app.util.DialogUtils.formatPrice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.ServiceType;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryBasketDetail;
import com.jalmevel.corendonairlines.model.ancillary.meal.Meal;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceGroupAndItems;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.ui.activities.services.MealsListActivity;
import com.jalmevel.corendonairlines.ui.activities.services.SBMListActivity;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import com.jalmevel.corendonairlines.ui.activities.services.SpecialServiceListActivity;
import com.jalmevel.corendonairlines.ui.cells.MealCell;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.dashboard.ReservationsActivity;
import com.jalmevel.corendonairlines.enums.ReservationDateFlag;
import app.bookingdetail.cells.PayRemainingCell;
import app.cells.ReservationItem;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalmevel.corendonairlines.ui.cells.SBMTravellerTicketSafeCell;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.jalmevel.corendonairlines.enums.SeatObjectType;
import com.jalmevel.corendonairlines.enums.SeatStatus;
import com.jalmevel.corendonairlines.model.FlightSearchRequest;
import com.jalmevel.corendonairlines.model.TokenResponse;
import com.jalmevel.corendonairlines.model.user.User;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketRequest;
import com.jalmevel.corendonairlines.model.ancillary.ServiceListRequest;
import com.jalmevel.corendonairlines.model.ancillary.seat.Seat;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatListResponse;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatObject;
import com.jalmevel.corendonairlines.model.ancillary.seat.SelectedSeat;
import com.jalmevel.corendonairlines.model.basket.BasketCreateRequest;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.basket.BasketDetailRequest;
import com.jalmevel.corendonairlines.model.basket.BasketTraveller;
import com.jalmevel.corendonairlines.model.basket.BasketTravellerUpdateRequest;
import com.jalmevel.corendonairlines.model.booking.BookingCreateRequest;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.model.payment.CreditCard;
import com.jalmevel.corendonairlines.model.payment.PaymentRequest;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;
import com.jalmevel.corendonairlines.ui.activities.services.BaggagesListActivity;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.activities.PnrSurnameSearchActivity;
import com.jalmevel.corendonairlines.ui.activities.passengers.ContactInfoActivity;
import com.jalmevel.corendonairlines.views.CustomEditText;
import com.jalmevel.corendonairlines.ui.activities.services.SeatsActivity;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.ApiConfig;
import api.ApiService;
import api.BottomSheetShowListener;
import app.ui.baggage.BaggageItem;
import stubs.server.ApiStandInServer;
import utils.DialogUtils;

/**
 * Ancillary services and payment screens against the stand-in API server, each opened the way
 * the app opens it (services screen, then the service list, then the service screen; payment
 * from the services screen's continue button): a bag added on the
 * baggage screen raises the basket total by its price and removing it takes it back, and on an
 * existing booking (found from the side menu by PNR and surname) the services basket is the bag
 * alone, paid after the contact form through the bank page, and the booking then holds it; a seat taken
 * by another booking cannot be chosen on the seat map while a free one can; a meal is chosen on
 * each flight of a round trip; a special service is added and cancelled; a coupon applied on
 * the payment screen lowers the total and removing it restores it; an empty card field is refused;
 * a card payment opens the bank page, whose unpaid answer reports the failure, and once paid the result screen shows the
 * PNR, which retrieval by PNR and surname finds; an unpaid booking's remaining amount is paid from My reservations
 * through the bank page to the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesAndPaymentTest {

    /**
     * The same credentials are used for the token request and for the User placed on App.
     */
    private static final String EMAIL = "jane.doe@example.com";
    private static final String PASSWORD = "Secret123";

    private ApiStandInServer server;
    private App app;
    private ApiService api;
    /**
     * Controllers of every screen opened through start, in opening order, so stop() can tear them
     * down newest first.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = ApiStandInServer.startOnFreePort();
        ApiConfig.setBaseUrl(server.baseUrl());
        BottomSheetShowListener.instance = null;
        app = (App) RuntimeEnvironment.getApplication();
        // blockingFirst waits for the token, so the app is logged in before any screen is built.
        TokenResponse token = app.getRepository().getToken("password", EMAIL, PASSWORD, "MI").blockingFirst();
        User user = new User();
        user.Login = EMAIL;
        user.Password = PASSWORD;
        // Both the user and the token go onto App, where the screens read them.
        app.user = user;
        app.setTokenResponse(token);
        // The same repository the screens use, here called directly with blocking requests to set
        // up data and read totals back.
        api = app.getRepository();
    }

    @After
    public void stop() {
        // Screens close as the app leaves them, so none stays subscribed to the event bus.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException | AssertionError alreadyGone) {
                // finished and destroyed by the app already
            }
        }
        // The home screen leaves no flight picked in the search state, which outlives the test.
        app.sharedState.selectedOutboundIndex = 0;
        app.sharedState.selectedReturnIndex = 0;
        ApiConfig.setBaseUrl(null);
        BottomSheetShowListener.instance = null;
        // The server is stopped last, after the screens that might still call it are gone.
        server.stop();
    }

    @Test
    public void bagAddedRaisesTotalAndRemovingTakesItBack() throws Exception {
        // A one-way trip for one adult 20 days ahead; each test uses its own offset, and the seat
        // test relies on two baskets sharing a date to share a seat map.
        BasketDetail basket = basket(LocalDate.now().plusDays(20), 1, false);
        float before = total(basket.BasketKey);

        // Baggage on flight index 0 for the first traveller, reached through the services screen
        // and the service list like a user would.
        BaggagesListActivity screen = openService(openServices(basket), ServiceType.Baggage, 0, BaggagesListActivity.class);
        waitFor(() -> screen.calendarAdapter.getAdapterItemCount() > 0);
        BaggageItem piece = null;
        for (Object row : screen.calendarAdapter.getAdapterItems()) {
            // The first row offering exactly one piece is taken; the loop stops there.
            if (row instanceof BaggageItem && ((BaggageItem) row).baggage.Piece == 1) {
                piece = (BaggageItem) row;
                break;
            }
        }
        assertNotNull("a check-in piece is offered", piece);
        // plus also asserts that the row's quantity became 1.
        plus(screen, piece);
        screen.findViewById(R.id.submit).performClick();
        // The screen finishes itself once the server has saved the bag, so finishing marks
        // completion.
        waitFor(screen::isFinishing);
        // The bag's price is added exactly once: with a total of 100.00 and a 25.00 bag, 125.00 is
        // expected, give or take 0.02.
        assertEquals(before + piece.baggage.Price, total(basket.BasketKey), 0.02);

        // Reopening the baggage screen shows the saved bag in selectedBaggage, which is what
        // remove() takes off.
        BaggagesListActivity again = openService(openServices(basket), ServiceType.Baggage, 0, BaggagesListActivity.class);
        assertFalse(again.selectedBaggage.isEmpty());
        again.remove();
        waitFor(again::isFinishing);
        assertEquals(before, total(basket.BasketKey), 0.02);
    }

    @Test
    public void bagBoughtOnAnExistingBookingIsPaidAlone() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(27), 1, false);
        // The booking is made straight through the API and then marked paid on the server, so it
        // counts as an existing, settled booking.
        String pnr = book(basket.BasketKey);
        server.state().markPaid(pnr);

        // The side menu's "Additional services", then the booking's PNR and surname.
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Opening the menu needs a settle so the drawer's list has laid-out rows for tapRow to
        // search.
        main.findViewById(R.id.menu).performClick();
        settle(main.getWindow().getDecorView());
        tapRow(main.findViewById(R.id.nav_view).findViewById(R.id.recyclerView), "Additional services");
        // The search screen gets the intent through delivered, as if the system had passed it.
        PnrSurnameSearchActivity search = start(PnrSurnameSearchActivity.class, delivered(waitForStart(main, PnrSurnameSearchActivity.class)));
        ((CustomEditText) search.findViewById(R.id.pnr)).setText(pnr);
        ((CustomEditText) search.findViewById(R.id.surname)).setText("Doe");
        // Cleared so the wait below sees the ancillary basket the services screen loads for this
        // PNR, not one left by earlier work.
        app.sharedState.ancillaryBasket = null;
        search.findViewById(R.id.submit).performClick();
        ServicesActivity services = start(ServicesActivity.class, delivered(waitForStart(search, ServicesActivity.class)));
        waitFor(() -> app.sharedState.ancillaryBasket != null && services.items.size() >= 4
                && !services.progressDialog.isShowing());
        // The new services basket starts at zero: the existing booking's fare is not charged
        // again.
        assertEquals(0, total(services.basketKey), 0.001);

        BaggagesListActivity screen = openService(services, ServiceType.Baggage, 0, BaggagesListActivity.class);
        waitFor(() -> screen.calendarAdapter.getAdapterItemCount() > 0);
        BaggageItem piece = null;
        for (Object row : screen.calendarAdapter.getAdapterItems()) {
            if (row instanceof BaggageItem && ((BaggageItem) row).baggage.Piece == 1) {
                piece = (BaggageItem) row;
                break;
            }
        }
        assertNotNull(piece);
        plus(screen, piece);
        screen.findViewById(R.id.submit).performClick();
        waitFor(screen::isFinishing);
        // The total is the bag's price alone.
        assertEquals(piece.baggage.Price, total(services.basketKey), 0.02);

        // Continue asks for the contact first; once it is saved, Continue goes on to payment.
        SimpleRecyclerView rows = services.findViewById(R.id.recyclerView);
        // The last row is the continue button; its first tap opens the contact form.
        tap(rows.getCell(rows.getItemCount() - 1));
        ContactInfoActivity form = start(ContactInfoActivity.class, delivered(waitForStart(services, ContactInfoActivity.class)));
        ((CustomEditText) form.findViewById(R.id.name)).setText("Jane");
        ((CustomEditText) form.findViewById(R.id.surname)).setText("Doe");
        ((CustomEditText) form.findViewById(R.id.email)).setText(EMAIL);
        ((EditText) form.findViewById(R.id.phone)).setText("9876543210");
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        // With the contact saved, the same continue row now opens payment.
        tap(rows.getCell(rows.getItemCount() - 1));
        PaymentActivity payment = start(PaymentActivity.class, delivered(waitForStart(services, PaymentActivity.class)));
        // The progress dialog may never have been created, so null also counts as finished
        // loading.
        waitFor(() -> payment.progressDialog == null || !payment.progressDialog.isShowing());
        fillCard(payment);
        // payTapped is called directly instead of tapping a view.
        payment.payTapped();
        Intent bank = waitForStart(payment, PaymentWebViewActivity.class);

        // The bank takes the card; its page then sends the app to the result.
        server.state().markPaid(pnr);
        PaymentWebViewActivity page = start(PaymentWebViewActivity.class, delivered(bank));
        // Calling onPageFinished with the address the bank posts back to does what the WebView
        // would do on reaching that page.
        new PaymentWebViewClient(page).onPageFinished(new WebView(page), server.baseUrl() + bankAnswer(pnr));
        BookingResultActivity result = start(BookingResultActivity.class, delivered(shadowOf(page).getNextStartedActivity()));
        assertEquals(result.getString(R.string.Pnr_successfully_completed), result.successTitle.getText().toString());
        // The booking's basket holds exactly one baggage extra: the bag bought here.
        assertEquals(1, server.state().bookings.get(pnr).basket.extras.stream().filter(extra -> extra.kind.equals("Baggage")).count());
    }

    @Test
    public void seatTakenByAnotherBookingCannotBeChosen() throws Exception {
        LocalDate date = LocalDate.now().plusDays(21);
        // Another party takes the first free seat of the same flight.
        BasketDetail other = basket(date, 1, false);
        // The seat comes from the server's seat map, so it is free when taken.
        Seat taken = firstFreeSeat(other.BasketKey);
        addSeat(other.BasketKey, taken);
        // Booking the other basket leaves the seat held when the second basket loads the same
        // flight's map.
        book(other.BasketKey);

        BasketDetail mine = basket(date, 1, false);
        float before = total(mine.BasketKey);
        SeatsActivity seats = openService(openServices(mine), ServiceType.Seat, 0, SeatsActivity.class);
        waitFor(() -> !seats.seatObjects.isEmpty());
        // The options button shows the seat categories with their prices.
        seats.findViewById(R.id.options).performClick();
        // One idle pass lets the fragment transaction commit before the tag lookup.
        idle();
        DialogFragment options = (DialogFragment) seats.getSupportFragmentManager().findFragmentByTag("priceCategories");
        assertNotNull(options);
        // The dialog's own window must be laid out, else its category list has no view holders.
        settle(options.getDialog().getWindow().getDecorView());
        androidx.recyclerview.widget.RecyclerView categories = options.getView().findViewById(R.id.recycler_view);
        assertTrue(categories.getAdapter().getItemCount() >= 3);
        // A holder for the last category shows the whole list fits and draws.
        assertNotNull(categories.findViewHolderForAdapterPosition(categories.getAdapter().getItemCount() - 1));
        options.dismiss();
        idle();

        tapSeat(seats, positionOf(seats, taken.SeatKey));
        // A taken seat opens no selection sheet.
        assertNull(seats.getSupportFragmentManager().findFragmentByTag("seatSelection"));

        int free = -1;
        for (int i = 0; i < seats.seatObjects.size(); i++) {
            SeatObject cell = seats.seatObjects.get(i);
            // The first available seat in column A or F, in map order.
            if (cell.type == SeatObjectType.SEAT && ((Seat) cell.data).Status == SeatStatus.AVAILABLE
                    && ((Seat) cell.data).ColumnTitle.matches("[AF]")) {
                free = i;
                break;
            }
        }
        // If no such seat exists, free stays -1 and tapSeat fails on its null view holder.
        tapSeat(seats, free);
        DialogFragment sheet = (DialogFragment) seats.getSupportFragmentManager().findFragmentByTag("seatSelection");
        assertNotNull(sheet);
        // The sheet's add button books the free seat for its price.
        sheet.getView().findViewById(R.id.submit).performClick();
        // The seat is read before waiting so its price is known for the check below.
        Seat chosen = (Seat) seats.seatObjects.get(free).data;
        // The add request answers on a background thread, so the test waits for the total to move
        // first.
        waitFor(() -> total(mine.BasketKey) > before);
        assertEquals(before + chosen.SeatPrice, total(mine.BasketKey), 0.02);
    }

    @Test
    public void doubleSeatBooksTheNextSeatAsWell() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(31), 1, false);
        float before = total(basket.BasketKey);
        SeatsActivity seats = openService(openServices(basket), ServiceType.Seat, 0, SeatsActivity.class);
        waitFor(() -> !seats.seatObjects.isEmpty());
        // The double-seat row must be offered before its checkbox is ticked.
        assertEquals(View.VISIBLE, seats.findViewById(R.id.ll_double).getVisibility());
        ((CompoundButton) seats.findViewById(R.id.check_double)).setChecked(true);
        // Idle so the checkbox's listener runs before a seat is picked.
        idle();

        int window = -1;
        for (int i = 0; i < seats.seatObjects.size() && window < 0; i++) {
            SeatObject cell = seats.seatObjects.get(i);
            // Seat 20A; the loop condition stops at the first match.
            if (cell.type == SeatObjectType.SEAT && ((Seat) cell.data).RowNumber == 20 && ((Seat) cell.data).ColumnTitle.equals("A")) {
                window = i;
            }
        }
        Seat first = (Seat) seats.seatObjects.get(window).data;
        // The static click handler is called directly with the map position instead of tapping the
        // view.
        SeatsActivity.onSeatClicked(seats, window);
        idle();
        DialogFragment sheet = (DialogFragment) seats.getSupportFragmentManager().findFragmentByTag("seatSelection");
        assertNotNull(sheet);
        sheet.getView().findViewById(R.id.submit).performClick();
        // The double seat is recorded as one special service on the ancillary basket, which shows
        // the add is done.
        waitFor(() -> ancillaryBasket(basket.BasketKey).BasketAncillary.SpecialServiceList.size() == 1);
        // Both prices are charged: the chosen seat's and the screen's doubleSeatPrice.
        assertEquals(before + first.SeatPrice + seats.doubleSeatPrice, total(basket.BasketKey), 0.02);
        // The seat next to it is no longer free for anyone else.
        assertEquals(first.SeatKey.replace("_20A", "_20B"), ancillaryBasket(basket.BasketKey).BasketAncillary.SpecialServiceList.get(0).ExtraSeatKey);
        // A fresh basket on the same date sees 20B as no longer available.
        assertNotEquals(SeatStatus.AVAILABLE, seatStatus(basket(LocalDate.now().plusDays(31), 1, false).BasketKey, "20B"));
    }

    @Test
    public void ownSeatIsDeletedAfterApproval() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(29), 1, false);
        float before = total(basket.BasketKey);
        // The seat is added through the API before the screen opens, so the map shows it as the
        // traveller's own.
        Seat seat = firstFreeSeat(basket.BasketKey);
        addSeat(basket.BasketKey, seat);
        assertTrue(total(basket.BasketKey) > before);

        SeatsActivity seats = openService(openServices(basket), ServiceType.Seat, 0, SeatsActivity.class);
        waitFor(() -> !seats.seatObjects.isEmpty());
        // currentSeats holds the one seat added above.
        assertEquals(1, seats.currentSeats.size());
        // Clicking one's own seat asks for deletion approval instead of opening the selection
        // sheet.
        SeatsActivity.onSeatClicked(seats, positionOf(seats, seat.SeatKey));
        idle();
        DialogFragment approval = (DialogFragment) seats.getSupportFragmentManager().findFragmentByTag("seatDelete");
        assertNotNull(approval);
        approval.getView().findViewById(R.id.submit).performClick();
        // Approving the deletion brings the total back to where it was before the seat.
        waitFor(() -> Math.abs(total(basket.BasketKey) - before) < 0.02);
    }

    @Test
    public void mealChosenOnEachFlightOfARoundTrip() throws Exception {
        // A round trip: the return leg is a week after the outbound one.
        BasketDetail basket = basket(LocalDate.now().plusDays(25), 1, true);
        float before = total(basket.BasketKey);
        float prices = 0;
        for (int flight = 0; flight < 2; flight++) {
            // Each flight gets a freshly opened services screen and service list, with flight
            // index 0 and then 1.
            MealsListActivity screen = openService(openServices(basket), ServiceType.Meal, flight, MealsListActivity.class);
            waitFor(() -> !screen.mealGroups.isEmpty());
            SimpleRecyclerView list = screen.findViewById(R.id.recyclerView);
            MealCell meal = null;
            // The first meal cell in the list, whatever its group.
            for (SimpleCell cell : list.getAllCells()) {
                if (cell instanceof MealCell) {
                    meal = (MealCell) cell;
                    break;
                }
            }
            assertNotNull("a meal is offered on flight " + flight, meal);
            tap(meal);
            // The tap toggles the meal's selected flag, which submit then saves.
            assertTrue(((Meal) meal.getItem()).selected);
            // Prices are summed across both flights for the total check.
            prices += ((Meal) meal.getItem()).Price;
            screen.findViewById(R.id.submit).performClick();
            waitFor(screen::isFinishing);
        }
        AncillaryBasketDetail detail = ancillaryBasket(basket.BasketKey);
        // One meal per flight, in flight order: sequence 0, then 1.
        assertEquals(2, detail.BasketAncillary.MealList.size());
        assertEquals(0, detail.BasketAncillary.MealList.get(0).FlightSequence);
        assertEquals(1, detail.BasketAncillary.MealList.get(1).FlightSequence);
        assertEquals(before + prices, total(basket.BasketKey), 0.02);
    }

    @Test
    public void specialServiceAddedAndCancelled() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(26), 1, false);
        float before = total(basket.BasketKey);

        SpecialServiceListActivity screen = openService(openServices(basket), ServiceType.SpecialService, 0, SpecialServiceListActivity.class);
        // The screen is loaded once its pending services list is filled.
        waitFor(() -> !screen.pendingServices.isEmpty());
        // The golf bag's row inside its group's list: its more link opens the info sheet, a tap
        // on the row selects it.
        SimpleRecyclerView groups = screen.findViewById(R.id.recyclerView);
        settle(screen.getWindow().getDecorView());
        View golfRow = null;
        SpecialService golf = null;
        // Each group row holds its own nested list; the outer loop stops after the group where
        // GOLF is found.
        for (int g = 0; g < groups.getItemCount() && golf == null; g++) {
            if (groups.getCell(g).getItem() instanceof SpecialServiceGroupAndItems) {
                SimpleRecyclerView items = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.recyclerView);
                for (int i = 0; i < items.getItemCount(); i++) {
                    if (((SpecialService) items.getCell(i).getItem()).Code.equals("GOLF")) {
                        golf = (SpecialService) items.getCell(i).getItem();
                        golfRow = items.findViewHolderForAdapterPosition(i).itemView;
                    }
                }
            }
        }
        assertNotNull("sports equipment is offered", golf);
        // The row's more link opens the information sheet without selecting the service.
        golfRow.findViewById(R.id.more).performClick();
        idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("ancillaryInfo"));
        // Only a tap on the row itself selects it.
        golfRow.performClick();
        assertTrue(golf.selected);
        screen.findViewById(R.id.submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals(before + golf.Price, total(basket.BasketKey), 0.02);

        SpecialServiceListActivity again = openService(openServices(basket), ServiceType.SpecialService, 0, SpecialServiceListActivity.class);
        // Reopening the list shows the saved service in currentServices.
        assertEquals(1, again.currentServices.size());
        // The remove button cancels the saved service and finishes the screen.
        again.findViewById(R.id.remove).performClick();
        waitFor(again::isFinishing);
        assertEquals(before, total(basket.BasketKey), 0.02);
    }

    @Test
    public void ticketSafeTickedForATravellerIsAdded() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(30), 1, false);
        float before = total(basket.BasketKey);
        ServicesActivity services = openServices(basket);
        // More than four rows means the ticket safe row is among them.
        waitFor(() -> services.items.size() > 4);
        SimpleRecyclerView rows = services.findViewById(R.id.recyclerView);
        for (SimpleCell cell : rows.getAllCells()) {
            // Every ticket safe row is tapped; the last start is the one read below.
            if (cell.getItem() instanceof SimpleItem && ServiceType.get(((SimpleItem) cell.getItem()).id) == ServiceType.TicketSafe) {
                tap(cell);
            }
        }
        Intent list = shadowOf(services).getNextStartedActivity();
        // The service list is told which service it lists through the "service_type" extra.
        assertEquals(ServiceType.TicketSafe, list.getSerializableExtra("service_type"));
        SBMListActivity sbm = start(SBMListActivity.class, delivered(list));
        SimpleRecyclerView travellers = sbm.findViewById(R.id.recyclerView);
        int row = -1;
        for (int i = 0; i < travellers.getItemCount(); i++) {
            // The last traveller row of that cell type is kept.
            if (travellers.getCell(i) instanceof SBMTravellerTicketSafeCell) {
                row = i;
            }
        }
        assertTrue("a traveller row is offered", row >= 0);
        travellers.findViewHolderForAdapterPosition(row).itemView.performClick();
        sbm.findViewById(R.id.done).performClick();
        waitFor(sbm::isFinishing);
        // The expected rise is a fixed 9.0 for the single traveller.
        assertEquals(before + 9.0f, total(basket.BasketKey), 0.02);
    }

    @Test
    public void couponLowersTotalAndRemovingRestoresIt() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(22), 1, false);
        float before = total(basket.BasketKey);
        PaymentActivity payment = openPayment(basket);

        // "Use a code", the code typed and applied: the screen shows the discounted total.
        payment.findViewById(R.id.use_code).performClick();
        payment.couponApply.couponCodeInput.inputField.setText("SUMMER10");
        payment.findViewById(R.id.apply_coupon).performClick();
        // The coupon takes a tenth off: a total of 200.00 should become 180.00; the dialog must
        // also be closed before the label is read.
        waitFor(() -> Math.abs(total(basket.BasketKey) - before * 0.9f) < 0.02 && !payment.progressDialog.isShowing());
        // The label shows the server's new total formatted with the app currency symbol.
        assertEquals(DialogUtils.formatPrice(app.currency.symbol, total(basket.BasketKey)), payment.totalPrice.getText().toString());

        // The coupon's delete button removes it, and the total goes back to its first value.
        payment.couponView.findViewById(R.id.delete).performClick();
        waitFor(() -> Math.abs(total(basket.BasketKey) - before) < 0.02 && !payment.progressDialog.isShowing());
        assertEquals(DialogUtils.formatPrice(app.currency.symbol, before), payment.totalPrice.getText().toString());
    }

    @Test
    public void voucherPickedFromTheListIsTakenOffTheTotal() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(28), 1, false);
        float before = total(basket.BasketKey);
        PaymentActivity payment = openPayment(basket);
        // Payment loads the saved vouchers in the background; the list must be filled before the
        // sheet opens.
        waitFor(() -> !payment.vouchers.isEmpty());

        // Picking the voucher method shows voucherAdd, whose code field opens the voucher sheet.
        payment.rbVoucher.performClick();
        payment.voucherAdd.findViewById(R.id.voucher_code).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("vouchers");
        ListView list = sheet.getView().findViewById(R.id.listView);
        int usable = -1;
        for (int i = 0; i < list.getCount(); i++) {
            // The last voucher usable in this currency is chosen, since the loop keeps overwriting
            // the index.
            if (((VoucherSelection) list.getItemAtPosition(i)).CurrencyEnabled) {
                usable = i;
            }
        }
        assertTrue("a usable voucher is listed", usable >= 0);
        // performItemClick fires the list's item listener, which stores the pick on
        // payment.voucherSelection.
        list.performItemClick(list.getChildAt(usable), usable, usable);
        idle();
        VoucherSelection picked = payment.voucherSelection;
        assertNotNull(picked);
        payment.voucherAdd.findViewById(R.id.apply).performClick();
        waitFor(() -> total(basket.BasketKey) < before);
        // The voucher cannot push the total below zero: with 80.00 due, a 100.00 voucher leaves
        // 0.00 and a 30.00 one leaves 50.00.
        assertEquals(before - Math.min(picked.VoucherAmount, before), total(basket.BasketKey), 0.02);
    }

    @Test
    public void depositPaymentPaysTheDepositThroughItsMethod() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(45), 1, false);
        // The test depends on the server offering a deposit for a flight this far ahead.
        assertTrue("a flight 45 days ahead takes a deposit", basket.TotalDeposit > 0);
        // As the passengers screen opens the payment when the deposit is chosen.
        Intent intent = new Intent(app, PaymentActivity.class);
        intent.putExtra("depositPaymentSelected", true);
        intent.putExtra("basketDetail", basket);
        intent.putExtra("basket_key", basket.BasketKey);
        intent.putExtra("grand_total", basket.TotalPrice);
        intent.putExtra("surname", "Doe");
        intent.putExtra("fromTo", "IST->AMS");
        intent.putExtra("contact", contact());
        PaymentActivity payment = start(PaymentActivity.class, delivered(intent));
        waitFor(() -> payment.llMethods.getChildCount() > 0 && !payment.progressDialog.isShowing());
        // With the deposit chosen, the screen shows the deposit amount rather than the full price.
        assertEquals(DialogUtils.formatPrice(app.currency.symbol, basket.TotalDeposit), payment.totalPrice.getText().toString());

        // The first payment method's selector; the terms are ticked by hand since fillCard is not
        // used.
        payment.llMethods.getChildAt(0).findViewById(R.id.pm_id).performClick();
        payment.checkAgree.setChecked(true);
        payment.payTapped();
        Intent bank = waitForStart(payment, PaymentWebViewActivity.class);
        // The deposit choice must reach the bank page's intent.
        assertTrue(bank.getBooleanExtra("depositPaymentSelected", false));
    }

    @Test
    public void emptyOrShortCardNumberIsRefused() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(23), 1, false);
        PaymentActivity payment = openPayment(basket);
        fillCard(payment);
        // Everything else is filled, so only the empty number can stop the payment.
        payment.cardNumber.setText("");
        payment.payTapped();
        idle();
        // A refused card never reaches the server, so no booking is created.
        assertTrue(server.state().bookings.isEmpty());
        // Fewer than the six digits of a card's BIN.
        payment.cardNumber.setText("4111");
        payment.payTapped();
        idle();
        assertTrue(server.state().bookings.isEmpty());
        // No progress dialog is left spinning after either refusal.
        assertTrue(payment.progressDialog == null || !payment.progressDialog.isShowing());
    }

    @Test
    public void unpaidPageReportsFailureAndPaidOneShowsThePnr() throws Exception {
        BasketDetail basket = basket(LocalDate.now().plusDays(24), 1, false);
        PaymentActivity payment = openPayment(basket);
        fillCard(payment);
        payment.payTapped();
        Intent bank = waitForStart(payment, PaymentWebViewActivity.class);
        // The PNR comes back only on the bank's return address; the form names the booking.
        Matcher form = Pattern.compile("/standin/bank/(\\w+)").matcher(bank.getStringExtra("htmlForm"));
        assertTrue(form.find());
        String pnr = form.group(1);
        // The booking already exists on the server, still unpaid.
        assertFalse(server.state().bookings.get(pnr).paid);

        PaymentWebViewActivity page = start(PaymentWebViewActivity.class, bank);
        // An unpaid answer closes the bank page and starts nothing.
        new PaymentWebViewClient(page).onPageFinished(new WebView(page), server.baseUrl() + bankAnswer(pnr));
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());

        server.state().markPaid(pnr);
        // A second page built from the same bank intent, this time after the server marks the
        // booking paid.
        PaymentWebViewActivity paid = start(PaymentWebViewActivity.class, bank);
        new PaymentWebViewClient(paid).onPageFinished(new WebView(paid), server.baseUrl() + bankAnswer(pnr));
        Intent result = shadowOf(paid).getNextStartedActivity();
        assertEquals(BookingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(pnr, result.getStringExtra("pnr"));

        BookingResultActivity screen = start(BookingResultActivity.class, result);
        // The result screen hides its spinner once the booking details have loaded.
        waitFor(() -> screen.spinner.getVisibility() == android.view.View.GONE);
        assertEquals(pnr, screen.pnrNo.getText().toString());
        // Looking the booking up by PNR and surname returns the same PNR.
        assertEquals(pnr, api.getBookingDetail(pnr, "Doe").blockingFirst().pnr);
    }

    @Test
    public void anUnpaidBookingsRemainingAmountIsPaidFromMyReservations() throws Exception {
        // A booking whose card payment never got past the bank page stays unpaid.
        String pnr = book(basket(LocalDate.now().plusDays(26), 1, false).BasketKey);
        Intent mine = new Intent(app, ReservationsActivity.class).putExtra("flag", ReservationDateFlag.UPCOMING);
        ReservationsActivity reservations = start(ReservationsActivity.class, mine);
        // Three rows once loaded; row 2 is the booking, and the settle below gives it a view.
        waitFor(() -> reservations.adapter.getAdapterItemCount() == 3);
        settle(reservations.getWindow().getDecorView());
        ReservationItem booked = (ReservationItem) reservations.adapter.getAdapterItem(2);
        View row = ((RecyclerView) reservations.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(2).itemView;
        // The checkIn view is the one labelled with the pay-remaining text for unpaid bookings.
        TextView payRemaining = row.findViewById(R.id.checkIn);
        assertEquals(reservations.getString(R.string.Pay_remaining_amount), payRemaining.getText().toString());
        payRemaining.performClick();

        // The booking shows how long is left to pay (a day from booking) and its pay button.
        BookingDetailActivity detail = start(BookingDetailActivity.class, delivered(shadowOf(reservations).getNextStartedActivity()));
        // The booking detail is ready once the balance is loaded and a PayRemainingCell is among
        // its rows.
        waitFor(() -> detail.balance != null && detail.itemAdapter.getAdapterItems().stream().anyMatch(PayRemainingCell.class::isInstance));
        settle(detail.getWindow().getDecorView());
        // The adapter position of the first PayRemainingCell, whose laid-out view holds the
        // countdown and pay button.
        View left = ((RecyclerView) detail.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(
                detail.itemAdapter.getAdapterItems().indexOf(detail.itemAdapter.getAdapterItems().stream().filter(PayRemainingCell.class::isInstance).findFirst().get())).itemView;
        // Zero days and 23 hours remain.
        assertEquals("0", ((TextView) left.findViewById(R.id.day)).getText().toString());
        assertEquals("23", ((TextView) left.findViewById(R.id.hour)).getText().toString());
        left.findViewById(R.id.pay).performClick();

        // The payment of the balance goes to the bank page for that amount, then to the result.
        PaymentActivity payment = start(PaymentActivity.class, delivered(waitForStart(detail, PaymentActivity.class)));
        waitFor(() -> !payment.progressDialog.isShowing());
        // The payment screen shows the reservation's balance amount, formatted with "EUR".
        assertEquals(formatPrice("EUR", booked.reservation.BalanceAmount), payment.totalPrice.getText().toString());
        fillCard(payment);
        payment.payTapped();
        Intent bank = waitForStart(payment, PaymentWebViewActivity.class);
        // The bank form states the amount due, read back as a float with a tolerance of 0.001.
        Matcher due = Pattern.compile("Amount due: ([\\d.]+)").matcher(bank.getStringExtra("htmlForm"));
        assertTrue(due.find());
        assertEquals(booked.reservation.BalanceAmount, Float.parseFloat(due.group(1)), 0.001);
        // Marked paid before the page answers, so the result screen is started.
        server.state().markPaid(pnr);
        PaymentWebViewActivity page = start(PaymentWebViewActivity.class, delivered(bank));
        new PaymentWebViewClient(page).onPageFinished(new WebView(page), server.baseUrl() + bankAnswer(pnr));
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(BookingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(pnr, result.getStringExtra("pnr"));
    }

    // --- helpers

    /**
     * A named basket for the party on the first fare of IST-AMS on the date (and AMS-IST a week
     * later for a round trip), with the search state the results screen leaves behind.
     */
    private BasketDetail basket(LocalDate date, int adults, boolean roundTrip) {
        // The outbound leg from IST to AMS; trip type 2 adds the return leg, 1 keeps it one way.
        FlightSearchRequest search = new FlightSearchRequest();
        search.Flights.add(leg(date, "IST", "AMS"));
        if (roundTrip) {
            search.Flights.add(leg(date.plusDays(7), "AMS", "IST"));
        }
        search.PassengerCounts = new PassengerCount(adults, 0, 0);
        search.CurrencyCode = "EUR";
        search.TripType = roundTrip ? 2 : 1;
        // The search runs first, and its response, trip type and passenger count go into
        // sharedState, which the screens read later.
        FlightSearchResponse found = api.searchFlights(search).blockingFirst();
        app.sharedState.searchResponse = found;
        app.sharedState.tripType = search.TripType;
        app.sharedState.passengerCount = search.PassengerCounts;
        BasketCreateRequest create = new BasketCreateRequest();
        create.currencyCode = "EUR";
        create.passengerCounts = new PassengerCount(adults, 0, 0);
        create.flightKeys = new ArrayList<>();
        // For each flight, the first option's first fare key is taken.
        for (int i = 0; i < found.flights.size(); i++) {
            create.flightKeys.add(found.flights.get(i).value.get(0).value.get(0).flightKey);
        }
        String key = api.createFlightBasket(create).blockingFirst().basketKey;
        // The fresh basket supplies the traveller ids the name update must use, so it needs at
        // least as many travellers as adults.
        BasketDetail detail = api.getBasket(detailRequest(key)).blockingFirst();
        BasketTravellerUpdateRequest names = new BasketTravellerUpdateRequest();
        names.BasketKey = key;
        names.BasketTravellers = new ArrayList<>();
        for (int i = 0; i < adults; i++) {
            BasketTraveller t = new BasketTraveller();
            t.Id = detail.BasketTravellerList.get(i).Id;
            t.Title = "Mr";
            // Travellers are named TravellerA, TravellerB and so on, all with the same last name.
            t.FirstName = "Traveller" + (char) ('A' + i);
            t.LastName = "Doe";
            t.TravellerType = 1;
            names.BasketTravellers.add(t);
        }
        api.updateBasketTraveller(names).blockingFirst();
        // Fetched again so the returned detail carries the names and current totals.
        return api.getBasket(detailRequest(key)).blockingFirst();
    }

    private static FlightLocation leg(LocalDate date, String from, String to) {
        FlightLocation leg = new FlightLocation();
        // LocalDate.toString gives the ISO yyyy-MM-dd form.
        leg.flightDate = date.toString();
        leg.departurePointCode = from;
        leg.arrivalPointCode = to;
        return leg;
    }

    private static ContactInformation contact() {
        ContactInformation contact = new ContactInformation();
        contact.title = "Mr";
        contact.firstName = "Jane";
        contact.lastName = "Doe";
        contact.email = EMAIL;
        return contact;
    }

    /** The services screen as the passengers screen starts it (Passengers.continueBooking). */
    private ServicesActivity openServices(BasketDetail basket) throws InterruptedException {
        // These extras are what the services screen reads from its intent.
        Intent intent = new Intent(app, ServicesActivity.class);
        intent.putExtra("basket_key", basket.BasketKey);
        intent.putExtra("contact", contact());
        intent.putExtra("surname", "Doe");
        intent.putExtra("total", basket.TotalPrice);
        intent.putExtra("fromTo", "IST->AMS");
        // Cleared so the wait below only passes once this screen has loaded its own ancillary
        // basket.
        app.sharedState.ancillaryBasket = null;
        ServicesActivity services = start(ServicesActivity.class, intent);
        // Loaded means an ancillary basket, at least four rows and no progress dialog showing.
        waitFor(() -> app.sharedState.ancillaryBasket != null && services.items.size() >= 4
                && !services.progressDialog.isShowing());
        return services;
    }

    /**
     * Taps the service's row on the services screen, then the first traveller's add button on
     * the flight's row of the list that opens, and starts the screen that list opens.
     */
    private <T extends Activity> T openService(ServicesActivity services, ServiceType type, int flight, Class<T> screen) {
        // Only the first row of the given service type is tapped; if none matches, nothing starts
        // and the null intent fails at getComponent.
        SimpleRecyclerView rows = services.findViewById(R.id.recyclerView);
        for (SimpleCell cell : rows.getAllCells()) {
            if (cell.getItem() instanceof SimpleItem && ServiceType.get(((SimpleItem) cell.getItem()).id) == type) {
                tap(cell);
                break;
            }
        }
        Intent list = shadowOf(services).getNextStartedActivity();
        assertEquals(SBMListActivity.class.getName(), list.getComponent().getClassName());
        SBMListActivity sbm = start(SBMListActivity.class, list);
        // Flight and traveller sequences come from the ancillary basket the services screen
        // loaded, with the first traveller always used.
        sbm.openServiceScreen(app.sharedState.ancillaryBasket.Flights.get(flight).Sequence,
                app.sharedState.ancillaryBasket.Travellers.get(0).Sequence);
        Intent next = shadowOf(sbm).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, delivered(next));
    }

    /**
     * The intent as the system hands it to the started screen: written to a parcel and read back,
     * so each Serializable extra arrives as its own copy (the special-service list passes one list
     * under two keys).
     */
    public static Intent delivered(Intent sent) {
        // A pooled Parcel; it is always recycled in the finally block, even if reading fails.
        Parcel parcel = Parcel.obtain();
        try {
            sent.writeToParcel(parcel, 0);
            // Writing moved the position to the end, so it is reset to 0 before reading back.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static void tap(SimpleCell cell) {
        // Calls the cell's click listener with its own item, skipping the view; raw types need the
        // unchecked suppression.
        cell.getOnCellClickListener().onCellClicked(cell.getItem());
    }

    /** Taps the row of a laid-out list that shows the text. */
    private static void tapRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Only children currently laid out are searched, so the list must be settled first; a
        // missing row fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private String book(String basketKey) {
        // An empty credit card is enough for the server to create the booking; it stays unpaid
        // until markPaid.
        return api.createBooking(bookingRequest(basketKey)).blockingFirst().pnr;
    }

    private static BookingCreateRequest bookingRequest(String basketKey) {
        BookingCreateRequest booking = new BookingCreateRequest();
        booking.basketKey = basketKey;
        booking.contactInformation = new ContactInformation();
        booking.contactInformation.email = EMAIL;
        booking.payment = new PaymentRequest();
        booking.payment.creditCard = new CreditCard();
        return booking;
    }

    private static BasketDetailRequest detailRequest(String key) {
        BasketDetailRequest request = new BasketDetailRequest();
        request.basketKey = key;
        return request;
    }

    private float total(String basketKey) {
        // Each call asks the server again, so it always reflects the latest basket.
        return api.getBasket(detailRequest(basketKey)).blockingFirst().TotalPrice;
    }

    private AncillaryBasketDetail ancillaryBasket(String basketKey) {
        AncillaryCreateBasketRequest request = new AncillaryCreateBasketRequest();
        request.BasketKey = basketKey;
        request.LanguageCode = "EN";
        return api.getAncillaryBasketDetail(request).blockingFirst();
    }

    /** The first flight's seat map of a basket, as the stand-in answers it. */
    private List<Seat> seatMap(String basketKey) {
        ServiceListRequest request = new ServiceListRequest();
        request.BasketKey = basketKey;
        request.FlightSequence = 0;
        request.LanguageCode = "EN";
        List<Seat> out = new ArrayList<>();
        // Cabins, sections and rows are flattened in order, so firstFreeSeat gets the first
        // available seat in that order.
        for (SeatListResponse.Cabin cabin : api.getSeatList(request).blockingFirst().Flights.get(0).SeatConfiguration.Cabins) {
            for (SeatListResponse.SeatSection section : cabin.Sections) {
                for (SeatListResponse.SeatRow row : section.Rows) {
                    out.addAll(row.Columns);
                }
            }
        }
        return out;
    }

    /** The first traveller takes the seat on the first flight, straight through the API. */
    private void addSeat(String basketKey, Seat seat) {
        SelectedSeat choice = new SelectedSeat();
        choice.SeatKey = seat.SeatKey;
        choice.FlightSequence = 0;
        choice.TravellerSequence = 0;
        SeatAddRequest add = new SeatAddRequest();
        add.BasketKey = basketKey;
        add.SeatSelection = new ArrayList<>(Collections.singletonList(choice));
        // The add must report success, or the test fails here rather than later on a price check.
        assertTrue(api.addSeat(add).blockingFirst().OperationComplete.IsOk);
    }

    private Seat firstFreeSeat(String basketKey) {
        // Throws NoSuchElementException when no seat is free.
        return seatMap(basketKey).stream().filter(seat -> seat.Status == SeatStatus.AVAILABLE).findFirst().orElseThrow();
    }

    private SeatStatus seatStatus(String basketKey, String name) {
        // Finds a seat by its name, such as "20B", and throws when no seat has it.
        return seatMap(basketKey).stream().filter(seat -> seat.seatName().equals(name)).findFirst().orElseThrow().Status;
    }

    private static int positionOf(SeatsActivity seats, String seatKey) {
        // seatObjects also holds cells that are not seats, so the index returned is the adapter
        // position, not a seat count.
        for (int i = 0; i < seats.seatObjects.size(); i++) {
            SeatObject cell = seats.seatObjects.get(i);
            if (cell.type == SeatObjectType.SEAT && seatKey.equals(((Seat) cell.data).SeatKey)) {
                return i;
            }
        }
        throw new AssertionError("seat " + seatKey + " not on the map");
    }

    /** Taps the seat's view where the laid-out map shows it, as a user does. */
    private static void tapSeat(SeatsActivity seats, int position) {
        settle(seats.getWindow().getDecorView());
        androidx.recyclerview.widget.RecyclerView map = seats.findViewById(R.id.recycler_view);
        androidx.recyclerview.widget.RecyclerView.ViewHolder cell = map.findViewHolderForAdapterPosition(position);
        assertNotNull("the seat shows on the map", cell);
        // The seat's view must be laid out and end inside the map, so the tap hits a seat the user
        // could see.
        assertTrue("the seat lies inside the map", cell.itemView.getHeight() > 0 && cell.itemView.getBottom() <= map.getHeight());
        cell.itemView.performClick();
        idle();
    }

    /** The payment screen as the services screen's continue button opens it. */
    private PaymentActivity openPayment(BasketDetail basket) throws InterruptedException {
        ServicesActivity services = openServices(basket);
        SimpleRecyclerView rows = services.findViewById(R.id.recyclerView);
        // The last row is the continue button; this path expects it to open payment directly.
        tap(rows.getCell(rows.getItemCount() - 1));
        Intent intent = waitForStart(services, PaymentActivity.class);
        PaymentActivity payment = start(PaymentActivity.class, intent);
        // Loaded means no progress dialog, or one that is not showing.
        waitFor(() -> payment.progressDialog == null || !payment.progressDialog.isShowing());
        return payment;
    }

    /** Card fields as typed, the expiry through the month/year picker (its OK button), terms agreed. */
    public static void fillCard(PaymentActivity payment) {
        payment.rbCreditCard.setChecked(true);
        payment.cardHolderName.setText("Jane Doe");
        payment.cardNumber.setText("4111111111111111");
        // The expiry field opens a month and year picker instead of taking typed text.
        payment.cardExpiryDate.performClick();
        idle();
        DialogFragment picker = (DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("picker");
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A one- or two-digit month, a slash and a four-digit year starting with 20.
        assertTrue(payment.cardExpiryDate.getText().toString().matches("\\d{1,2}/20\\d\\d"));
        payment.cardCVC.setText("123");
        payment.checkAgree.setChecked(true);
    }

    private static Intent waitForStart(Activity from, Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda record its result; each getNextStartedActivity call
        // removes the intent it returns, so starts of other screens are thrown away while waiting.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    private String bankAnswer(String pnr) throws IOException {
        return bankAnswer(server, pnr);
    }

    /** Posts the bank page's form to the stand-in and returns the address it sends the page to. */
    public static String bankAnswer(ApiStandInServer server, String pnr) throws IOException {
        // The request goes straight to the server's bank address for the PNR, without a WebView.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "standin/bank/" + pnr).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // Closing the output stream without writing sends an empty POST body.
        post.getOutputStream().close();
        // The trimmed body is a path, which callers put after the server's base URL.
        return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the create, start and resume steps; the controller is recorded so stop()
        // can tear it down.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Taps the plus button on the bag's row of the baggage screen. */
    private static void plus(BaggagesListActivity screen, BaggageItem piece) {
        androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // A fresh layout request, so rows added since the last pass get view holders when settled.
        rows.requestLayout();
        settle(screen.getWindow().getDecorView());
        // The row's adapter position is its index among the adapter items.
        int position = screen.calendarAdapter.getAdapterItems().indexOf(piece);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.plus).performClick();
        assertEquals(1, piece.baggage.quantity);
    }

    /** Lays the screen out on a tall window, so every row of its lists has a view. */
    private static void settle(View root) {
        // Twice: a window traversal still pending lays the screen out again at the window's size.
        for (int pass = 0; pass < 2; pass++) {
            idle();
            // The same 1080 by 4000 window as in the other test class, measured exactly.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (calls answer on I/O threads), 20 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 20 000 ms from now.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Each pass first runs queued main-thread work, so callbacks posted by I/O threads
            // take effect before the check.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            // The 50 ms pause lets background requests progress between checks.
            Thread.sleep(50);
        }
    }
}
