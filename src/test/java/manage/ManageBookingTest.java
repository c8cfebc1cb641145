/*
 * Drives manage booking through real activities under Robolectric, with ManageStandIn supplying
 * the app, an api client whose calls are awaited with blockingFirst, and the server state that the
 * assertions read. Most tests book with standIn.book, then open a screen from an Intent built the
 * way the calling screen builds it, or from the Intent the previous screen started. They wait with
 * waitUntil for asynchronous loads, and use the static row, position and rowView helpers to turn
 * adapter items into row views. Some setup skips the screens entirely: the flights and lines
 * helpers and checkInFirstTraveller call the api directly. The flight change test follows the
 * whole path to the bank page and its answer. The call-agent test swaps a shared app slot and
 * restores it afterwards.
 */
package manage;

import static manage.ManageStandIn.position;
import static manage.ManageStandIn.row;
import static manage.ManageStandIn.rowView;
import static manage.ManageStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import alert.BottomDialog;

import app.bookingdetail.cells.ButtonsCell;
import app.bookingdetail.cells.FlightCell;
import app.bookingdetail.cells.PnrCell;
import app.bookingdetail.items.CancelPassengerItem;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.PnrSurnameSearchType;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryBasketDetail;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketWithPnrRequest;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.booking.ContactInformation;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingModifyRequest;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingModifyResponse;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingProduct;
import com.jalmevel.corendonairlines.model.checkin.CheckInApiUpdateRequest;
import com.jalmevel.corendonairlines.model.checkin.CheckInCreateRequest;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.activities.PnrSurnameSearchActivity;
import com.jalmevel.corendonairlines.ui.activities.PrepareAppActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingModifyActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeNewSearchActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.NameChangeActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.NameChangePassengerActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.BookingResultActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentWebViewActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentWebViewClient;
import com.jalmevel.corendonairlines.ui.activities.payment.ServicesAndPaymentTest;
import com.jalmevel.corendonairlines.ui.activities.user.LoginActivity;
import com.jalmevel.corendonairlines.ui.fragments.BookingSearchFragment;
import com.jalmevel.corendonairlines.ui.fragments.CallAgentFragment;
import com.jalmevel.corendonairlines.ui.fragments.LoginFragment;
import com.jalmevel.corendonairlines.views.CustomEditText;

import events.FareSelectedEvent;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rows.BasketFooter;
import rows.DividerItem;
import rows.FlightSelectRow;
import rows.PassengerItem;

/** Manage booking through its screens against the stand-in: find, cancel, change flight, change name. */
@RunWith(RobolectricTestRunner.class)
public class ManageBookingTest {
    /**
     * A new ManageStandIn is made before each test and stopped after it, so bookings, mails and
     * call requests never carry over.
     */
    private ManageStandIn standIn;

    @Before
    public void start() throws Exception {
        standIn = new ManageStandIn();
    }

    @After
    public void stop() {
        standIn.stop();
    }

    /** What the booking tab sends to the detail screen. */
    private Intent search(String pnr, String surname) {
        // The same extras the booking tab sends, with checkBalance set to true.
        return new Intent(standIn.app, BookingDetailActivity.class).putExtra("pnr", pnr).putExtra("surname", surname)
                .putExtra("checkBalance", true);
    }

    /** The booking's flights and its lines, as the detail screen hands them to the change screens. */
    private ArrayList<BookingDetailResponse.BookingProductDetail> flights(String pnr) {
        // Collects the booking product details from every product whose reservationType is 2, in
        // the order the booking detail lists them.
        ArrayList<BookingDetailResponse.BookingProductDetail> flights = new ArrayList<>();
        for (BookingDetailResponse.BookingProduct product : standIn.api.getBookingDetail(pnr, "Doe").blockingFirst().bookingProducts) {
            if (product.reservationType == 2) {
                flights.addAll(product.bookingProductDetails);
            }
        }
        return flights;
    }

    /**
     * Fetches the modify detail with ForFlight set to 1, blocking until the first answer arrives;
     * the flight change screen takes its BookingLines.
     */
    private BookingModifyResponse lines(String pnr) {
        BookingModifyRequest request = new BookingModifyRequest();
        request.Pnr = pnr;
        request.ForFlight = 1;
        return standIn.api.getBookingModifyDetail(request).blockingFirst();
    }

    @Test
    public void aKnownPnrAndSurnameOpenTheBooking() throws Exception {
        // Twenty days ahead keeps the booking well before its flight.
        String pnr = standIn.book("IST", "AMS", LocalDate.now().plusDays(20), 1);
        // The manage-booking search of the menu: PNR and surname typed, then submit.
        Intent intent = new Intent(standIn.app, PnrSurnameSearchActivity.class).putExtra("type", PnrSurnameSearchType.MODIFY_BOOKING);
        PnrSurnameSearchActivity search = Robolectric.buildActivity(PnrSurnameSearchActivity.class, intent).setup().get();
        ((CustomEditText) search.findViewById(R.id.pnr)).setText(" " + pnr + " ");
        ((CustomEditText) search.findViewById(R.id.surname)).setText("Doe");
        search.findViewById(R.id.submit).performClick();
        // Read right after the click without waiting, so the search starts the detail screen
        // synchronously.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(BookingDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The PNR was typed with spaces around it, yet the extra holds the bare PNR, so the search
        // trims it before passing it on.
        assertEquals(pnr, opened.getStringExtra("pnr"));

        BookingDetailActivity detail = Robolectric.buildActivity(BookingDetailActivity.class, opened).setup().get();
        // The detail loads asynchronously; the flight cell's presence shows the load is done.
        waitUntil(() -> row(detail.itemAdapter, FlightCell.class) != null);

        assertEquals("IST", row(detail.itemAdapter, FlightCell.class).productDetail.departure.code);
        // Finds the PnrCell item, takes its adapter position, and from that gets the row view.
        View pnrRow = rowView(detail.findViewById(R.id.recyclerView), position(detail.itemAdapter, row(detail.itemAdapter, PnrCell.class)));
        assertEquals(pnr, ((TextView) pnrRow.findViewById(R.id.pnr)).getText().toString());
    }

    @Test
    public void aWrongSurnameShowsTheNotFoundError() throws Exception {
        String pnr = standIn.book("IST", "AMS", LocalDate.now().plusDays(20), 1);
        // A surname that does not match the booking's.
        BookingDetailActivity detail = Robolectric.buildActivity(BookingDetailActivity.class, search(pnr, "Smith")).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomDialog);

        assertEquals(detail.getString(R.string.sorry_we_couldnt_find_your_booking_details_please_),
                ((BottomDialog) ShadowDialog.getLatestDialog()).params.message);
        // No PnrCell row, so nothing from the booking is shown behind the error.
        assertNull(row(detail.itemAdapter, PnrCell.class));
    }

    @Test
    public void aUsersBookingFromMyBookingsCancelsOnePassengerThenTheOther() throws Exception {
        // Signing in first sets app.user, so the booking opened from My bookings is treated as the
        // user's own.
        logIn();
        // Two travellers, so the cancellation can be split across two passes.
        String pnr = standIn.book("IST", "AMS", LocalDate.now().plusDays(20), 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookingModifyActivity screen = cancelScreen(fromMyBookings(main, pnr));

        CancelPassengerItem first = row(screen.rows, CancelPassengerItem.class);
        // Clicking the passenger row selects that passenger for cancellation.
        rowView(screen.findViewById(R.id.recyclerView), position(screen.rows, first)).performClick();
        BookingProduct product = screen.modifyResponse.BookingLines.get(0).BookingProducts.get(0);
        // The expected summary is the currency symbol, a space, then SalesAmount minus
        // PenaltyAmount to two decimals; for example, 120 and 20 give the symbol followed by
        // 100.00.
        String refund = screen.modifyResponse.BookingLines.get(0).Currency.symbol + " " + String.format("%.2f", product.SalesAmount - product.PenaltyAmount);
        assertEquals(refund, ((TextView) screen.findViewById(R.id.summary_subtitle)).getText().toString());
        confirmCancel(screen);

        // The booking shows again with the other passenger alone on it.
        BookingDetailActivity again = fromMyBookings(main, pnr);
        // The first cancellation left one traveller on the booking.
        assertEquals(1, again.bookingDetail.bookingTravellers.size());
        screen = cancelScreen(again);
        CancelPassengerItem other = row(screen.rows, CancelPassengerItem.class);
        assertEquals("TravellerB Doe", other.title);
        // Only the remaining traveller's product is left to cancel.
        assertEquals(1, screen.modifyResponse.BookingLines.get(0).BookingProducts.size());
        rowView(screen.findViewById(R.id.recyclerView), position(screen.rows, other)).performClick();
        confirmCancel(screen);

        // Opened again, the booking says it is cancelled.
        BookingDetailActivity cancelled = fromMyBookings(main, pnr);
        View pnrRow = rowView(cancelled.findViewById(R.id.recyclerView), position(cancelled.itemAdapter, row(cancelled.itemAdapter, PnrCell.class)));
        // The status is appended right after the PNR, with no space.
        assertEquals(pnr + "(Cancelled)", ((TextView) pnrRow.findViewById(R.id.pnr)).getText().toString());
    }

    @Test
    public void aGuestsBookingMadeInTheAppShowsItsActions() throws Exception {
        // The app's start keeps the remote configuration and takes the app client's token.
        PrepareAppActivity prepare = Robolectric.buildActivity(PrepareAppActivity.class).setup().get();
        waitUntil(() -> shadowOf(prepare).peekNextStartedActivity() != null);
        String pnr = standIn.book("IST", "AMS", LocalDate.now().plusDays(20), 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(prepare).getNextStartedActivity()).setup().get();

        // A booking opened without signing in still shows the cancel and service buttons.
        View buttons = buttons(fromMyBookings(main, pnr));
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.service).getVisibility());
    }

    @Test
    public void aFlightChangeToAnotherDateShowsThePriceDifferenceAndGoesOnToPay() throws Exception {
        String pnr = standIn.book("IST", "AMS", LocalDate.now().plusDays(20), 1);
        BookingModifyResponse modify = lines(pnr);
        // The flights and the modify lines are fetched through the api and handed over as extras,
        // the way the detail screen would hand them.
        Intent intent = new Intent(standIn.app, FlightChangeActivity.class).putExtra("pnr", pnr).putExtra("surname", "Doe")
                .putExtra("flights", flights(pnr)).putExtra("bookingLines", modify.BookingLines);
        FlightChangeActivity change = Robolectric.buildActivity(FlightChangeActivity.class, intent).setup().get();
        RecyclerView lines = change.findViewById(R.id.recyclerView);

        // The flight, then its passenger, then Continue.
        rowView(lines, position(change.rows, row(change.rows, FlightSelectRow.class))).findViewById(R.id.checkbox).performClick();
        rowView(lines, position(change.rows, row(change.rows, CancelPassengerItem.class))).performClick();
        rowView(lines, change.rows.getAdapterItemCount() - 1).performClick();
        waitUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(FlightChangeNewSearchActivity.class.getName(), next.getComponent().getClassName());

        FlightChangeNewSearchActivity search = Robolectric.buildActivity(FlightChangeNewSearchActivity.class, next).setup().get();
        // The search screen loads the booked flight asynchronously; the date can be moved only
        // after arrivalAirport is set and loading has ended.
        waitUntil(() -> search.arrivalAirport != null && !search.loading);
        DateTime booked = search.flightToChange.beginDate;
        // One day after the booked departure, then searchFlights is called directly instead of
        // through the screen's controls.
        search.dateToChange = booked.plusDays(1);
        search.searchFlights();
        // The basket footer appears once the results are listed.
        waitUntil(() -> row(search.itemAdapter, BasketFooter.class) != null);

        // The fare list answers with the fare picked on the first flight found.
        FareSelectedEvent fare = new FareSelectedEvent();
        fare.flightIndex = 0;
        fare.fareIndex = 0;
        EventBus.getDefault().post(fare);
        // The summary is read only after it is shown and the price request has ended.
        waitUntil(() -> search.findViewById(R.id.summary).getVisibility() == View.VISIBLE && !search.progressDialog.isShowing());

        assertTrue(search.grandTotal > 0);
        assertEquals(utils.DialogUtils.formatPrice(standIn.app.currency.symbol, search.grandTotal),
                ((TextView) search.findViewById(R.id.summary_subtitle)).getText().toString());
        // The new flight leaves on a different day from the booked one.
        assertFalse(search.newFlight.DepartureDate.toLocalDate().equals(booked.toLocalDate()));

        RecyclerView results = search.findViewById(R.id.recyclerView);
        // The last results row is the one that goes on to payment.
        rowView(results, search.itemAdapter.getAdapterItemCount() - 1).performClick();
        waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent pay = shadowOf(search).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("modifyFlight", false));
        // The amount reaches payment unchanged, within a float tolerance of 0.001.
        assertEquals(search.grandTotal, pay.getFloatExtra("grand_total", 0), 0.001);

        // Paid by card, the change (ModifyType 0) moves the booking to the new day and opens the
        // bank page for the amount due, which the bank refuses for a paid booking until that
        // amount itself is paid.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, ServicesAndPaymentTest.delivered(pay)).setup().get();
        ServicesAndPaymentTest.fillCard(payment);
        // Paying by card leads on to the bank page rather than straight to a result.
        payment.payTapped();
        waitUntil(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent bank = shadowOf(payment).getNextStartedActivity();
        assertEquals(PaymentWebViewActivity.class.getName(), bank.getComponent().getClassName());
        // Reads the amount after "Amount due: " in the bank form's HTML, as digits and dots.
        Matcher due = Pattern.compile("Amount due: ([\\d.]+)").matcher(bank.getStringExtra("htmlForm"));
        assertTrue(due.find());
        assertEquals(search.grandTotal, Float.parseFloat(due.group(1)), 0.001);
        // The booking is already on the new day before the bank has answered.
        assertEquals(booked.plusDays(1).toLocalDate(), flights(pnr).get(0).beginDate.toLocalDate());
        PaymentWebViewActivity refused = Robolectric.buildActivity(PaymentWebViewActivity.class, ServicesAndPaymentTest.delivered(bank)).setup().get();
        // onPageFinished is called directly with the bank's answer URL, as the web view would call
        // it once the page loads.
        new PaymentWebViewClient(refused).onPageFinished(new WebView(refused), standIn.server.baseUrl() + ServicesAndPaymentTest.bankAnswer(standIn.server, pnr));
        assertTrue(refused.isFinishing());
        // A refused answer finishes the screen without opening a result.
        assertNull(shadowOf(refused).getNextStartedActivity());

        // Once the booking is marked paid, the same bank intent is replayed on a new screen, and
        // this time it opens the result.
        standIn.server.state().markPaid(pnr);
        PaymentWebViewActivity paid = Robolectric.buildActivity(PaymentWebViewActivity.class, ServicesAndPaymentTest.delivered(bank)).setup().get();
        new PaymentWebViewClient(paid).onPageFinished(new WebView(paid), standIn.server.baseUrl() + ServicesAndPaymentTest.bankAnswer(standIn.server, pnr));
        Intent result = shadowOf(paid).getNextStartedActivity();
        assertEquals(BookingResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("modifyFlight", false));
    }

    @Test
    public void aCheckedInPassengerCannotChangeName() throws Exception {
        // Tomorrow's AYT-MUC is inside the check-in window; the first traveller checks in.
        String pnr = standIn.book("AYT", "MUC", LocalDate.now().plusDays(1), 2);
        // The check-in is done through the api, so only the name change screen is driven through
        // its UI.
        checkInFirstTraveller(pnr);
        NameChangeActivity screen = Robolectric.buildActivity(NameChangeActivity.class,
                new Intent(standIn.app, NameChangeActivity.class).putExtra("pnr", pnr).putExtra("surname", "Doe")).setup().get();
        waitUntil(() -> row(screen.itemAdapter, DividerItem.class) != null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The passenger rows are read after the divider row has been clicked.
        rowView(list, position(screen.itemAdapter, row(screen.itemAdapter, DividerItem.class))).performClick();

        // TravellerIndex 1 is the traveller checked in by checkInFirstTraveller, and 2 is the
        // other one.
        PassengerItem checkedIn = passenger(screen, 1);
        PassengerItem other = passenger(screen, 2);
        View refused = rowView(list, position(screen.itemAdapter, checkedIn));
        // A checked-in passenger's title is dimmed to half opacity, and clicking the row starts
        // nothing.
        assertEquals(0.5f, refused.findViewById(R.id.title).getAlpha(), 0.01);
        refused.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        rowView(list, position(screen.itemAdapter, other)).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(NameChangePassengerActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theCallAgentFormSendsItsRequestToTheStandIn() throws Exception {
        String pnr = standIn.book("IST", "AMS", LocalDate.now().plusDays(20), 1);
        BookingDetailActivity host = Robolectric.buildActivity(BookingDetailActivity.class, search(pnr, "Doe")).setup().get();
        // The host screen must have loaded before the form is shown over it.
        waitUntil(() -> row(host.itemAdapter, FlightCell.class) != null);
        // No live search: the request names the ancillary basket (the shared slot is put back after).
        AncillaryBasketDetail before = standIn.app.sharedState.ancillaryBasket;
        standIn.app.sharedState.ancillaryBasket = new AncillaryBasketDetail();
        standIn.app.sharedState.ancillaryBasket.BasketKey = "K1";
        ContactInformation contact = new ContactInformation();
        contact.firstName = "Jane";
        contact.lastName = "Doe";
        contact.email = "jane.doe@example.com";
        contact.phone = "+31201234567";
        // The form takes an error text and the contact as arguments, not as typed input.
        Bundle args = new Bundle();
        args.putString("error", "declined");
        args.putSerializable("contact", contact);
        CallAgentFragment form = new CallAgentFragment();
        form.setArguments(args);
        form.show(host.getSupportFragmentManager(), "call");
        // Lets the dialog fragment's transaction run so that getView is not null.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // The finally block restores the shared basket slot even when the click or the wait fails.
        try {
            form.getView().findViewById(R.id.submit).performClick();
            // Both the recorded request and a dismissed progress dialog are needed before the
            // server state is read.
            waitUntil(() -> !standIn.server.state().callRequests.isEmpty() && !host.progressDialog.isShowing());
        } finally {
            standIn.app.sharedState.ancillaryBasket = before;
        }

        // The request carries the contact's first name as its name, and the basket key inside its
        // free text.
        assertEquals("Jane", standIn.server.state().callRequests.get(0).get("name").getAsString());
        assertTrue(standIn.server.state().callRequests.get(0).get("freeText").getAsString().contains("BasketKey:K1"));
        // The answer is confirmed to the user in a BottomDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomDialog);
    }

    /** The user signs in on the login screen. */
    private void logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login form is a fragment, so its view may not exist yet when the activity is set up.
        waitUntil(() -> page(login) != null);
        ((EditText) page(login).findViewById(R.id.email)).setText("jane.doe@example.com");
        ((EditText) page(login).findViewById(R.id.password)).setText("Secret123");
        page(login).findViewById(R.id.submit).performClick();
        // Login finishes asynchronously; a non-null app.user marks it done.
        waitUntil(() -> standIn.app.user != null);
    }

    /**
     * Returns the view of the first LoginFragment that has one, or null while none is attached.
     */
    private static View page(LoginActivity login) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The "My bookings" tab: PNR and surname typed, then submit; the detail screen it opens, loaded. */
    private BookingDetailActivity fromMyBookings(MainActivity main, String pnr) throws Exception {
        // Opens the booking tab, then idles the looper so its fragment is attached before it is
        // looked up.
        main.findViewById(R.id.booking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        // Keeps the view of the last BookingSearchFragment found; tab stays null if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof BookingSearchFragment ? f.getView() : tab;
        }
        ((CustomEditText) tab.findViewById(R.id.pnr)).setText(pnr);
        ((CustomEditText) tab.findViewById(R.id.surname)).setText("Doe");
        tab.findViewById(R.id.submit).performClick();
        // Built from the intent that the tab's submit started on the main activity.
        BookingDetailActivity detail = Robolectric.buildActivity(BookingDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The buttons cell appears only once the detail has loaded, so callers get a loaded
        // screen.
        waitUntil(() -> row(detail.itemAdapter, ButtonsCell.class) != null);
        return detail;
    }

    /** The detail screen's cancel button, which a booking the user may manage shows, and the screen it opens. */
    private static BookingModifyActivity cancelScreen(BookingDetailActivity detail) {
        // The cancel button must be visible before it is clicked; otherwise the test fails here,
        // not on a missing intent.
        View buttons = buttons(detail);
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.cancel).getVisibility());
        buttons.findViewById(R.id.cancel).performClick();
        return Robolectric.buildActivity(BookingModifyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * The row view of the detail's ButtonsCell, found through its adapter position.
     */
    private static View buttons(BookingDetailActivity detail) {
        return rowView(detail.findViewById(R.id.recyclerView), position(detail.itemAdapter, row(detail.itemAdapter, ButtonsCell.class)));
    }

    /** Continue, then the confirmation's button; the stand-in's answer opens the result screen. */
    private static void confirmCancel(BookingModifyActivity screen) throws Exception {
        // The last row is Continue; it opens the confirmation dialog.
        rowView(screen.findViewById(R.id.recyclerView), screen.rows.getAdapterItemCount() - 1).performClick();
        // The confirmation's button is the first Button found in the latest dialog's views.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
        // The screen finishes after the server answers, and only then has it started the result
        // screen.
        waitUntil(() -> screen.isFinishing());
        assertEquals(BookingResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches depth first in child order and returns the first Button, or null if there is none.
     * The loop condition checks for ViewGroup, so a leaf that is not a Button returns null at
     * once.
     */
    private static View button(View view) {
        if (view instanceof Button) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the passenger row whose TravellerIndex matches, or null if none does.
     */
    private static PassengerItem passenger(NameChangeActivity screen, int travellerIndex) {
        for (Object item : screen.itemAdapter.getAdapterItems()) {
            if (item instanceof PassengerItem && ((PassengerItem) item).passenger.TravellerIndex == travellerIndex) {
                return (PassengerItem) item;
            }
        }
        return null;
    }

    /**
     * Checks in the first traveller only, entirely through the api: look up by PNR and surname,
     * create, fill every APIS field, complete.
     */
    private void checkInFirstTraveller(String pnr) {
        AncillaryCreateBasketWithPnrRequest find = new AncillaryCreateBasketWithPnrRequest();
        find.ReferenceNumber = pnr;
        find.Surname = "Doe";
        // Only the first flight of the lookup is checked in.
        CheckInWithPnrResponse.CheckInFlight flight = standIn.api.checkInByPnr(find).blockingFirst().Flights.get(0);
        CheckInCreateRequest create = new CheckInCreateRequest();
        create.BookingReferenceNumber = pnr;
        create.FlightKey = flight.FlightKey;
        // Only the first traveller's key is sent, so the second traveller stays not checked in.
        create.TravellerKey = new String[]{flight.Traveller.get(0).TravellerKey};
        // The create answer's Message is the session id that the later calls use.
        String session = standIn.api.createCheckIn(create).blockingFirst().Message;
        CheckInApiUpdateRequest passport = new CheckInApiUpdateRequest();
        passport.SessionID = session;
        passport.FlightApisItemRequest = new ArrayList<>();
        // Every APIS field of the first traveller gets the same value, so nothing is left empty.
        for (CheckInWithPnrResponse.CheckInApi field : standIn.api.getCheckIn(session, "EN").blockingFirst().Travellers.get(0).ApisList) {
            CheckInApiUpdateRequest.FlightApiItem item = new CheckInApiUpdateRequest.FlightApiItem();
            item.FlightCheckinTravellerApisKey = field.FlightCheckinTravellerApisKey;
            item.Value = "X1234567";
            passport.FlightApisItemRequest.add(item);
        }
        standIn.api.updateCheckInApis(passport).blockingFirst();
        // Completing the session is what marks the traveller as checked in.
        standIn.api.completeCheckIn(session).blockingFirst();
    }
}
