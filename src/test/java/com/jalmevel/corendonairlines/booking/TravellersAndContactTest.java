/*
 * Walks one guest booking through the screens in order: search and results from BookingScreens, a
 * posted FareSelectedEvent, Passengers, the traveller form, the contact form, services and
 * payment. Each screen is opened from the intent that the previous one started and Robolectric
 * captured, and await keeps the main thread turning while the app's calls reach the server held by
 * BookingScreens. Midway, a login from the payment screen checks that going back leaves the
 * passenger list intact with no dialog showing. The basket is then read back through the app's
 * repository to confirm the traveller was saved, and the run ends when the payment submits and
 * starts PaymentWebViewActivity.
 */
package com.jalmevel.corendonairlines.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;
import com.jalmevel.corendonairlines.ui.activities.passengers.ContactInfoActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentWebViewActivity;
import com.jalmevel.corendonairlines.ui.activities.passengers.PassengerInfo;
import com.jalmevel.corendonairlines.ui.activities.passengers.Passengers;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.activities.user.LoginActivity;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import com.jalmevel.corendonairlines.ui.fragments.DatePickerFragment;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import events.FareSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Calendar;

import app.util.DialogUtils;

/**
 * The passengers screen as a guest: a traveller's form and the contact form, typed into, and going on
 * with both saved on the basket through the services and the payment to the bank's page; a login
 * at the payment leaves the passenger list behind it as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class TravellersAndContactTest {
    private BookingScreens screens;

    @Before
    public void start() throws Exception {
        screens = new BookingScreens();
    }

    @After
    public void stop() {
        screens.stop();
    }

    @Test
    public void travellerAndContactAreSavedOnTheBasketBeforeTheServices() throws Exception {
        LocalDate monday = BookingScreens.nextMonday();
        FlightSearchResponse response = screens.search(monday, new PassengerCount(1, 0, 0));
        SearchResultActivity results = screens.results(response, monday);
        FareSelectedEvent fare = new FareSelectedEvent();
        // An empty FareSelectedEvent goes on the default bus; the settle afterwards lets the
        // results screen handle it before openPassengers.
        EventBus.getDefault().post(fare);
        BookingScreens.settle(results.getWindow().getDecorView());
        results.openPassengers();
        Passengers passengers = BookingScreens.open(Passengers.class, shadowOf(results).getNextStartedActivity());
        // The passengers screen loads its basket asynchronously; its rows mean nothing until
        // basketDetail is set.
        BookingScreens.await(() -> passengers.basketDetail != null);
        RecyclerView rows = passengers.findViewById(R.id.recyclerView);
        BookingScreens.settle(passengers.getWindow().getDecorView());

        // The traveller's row opens the traveller's form; Next waits for both names and the birth date.
        rows.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent from the queue, so each started screen is read
        // only once.
        Intent formIntent = shadowOf(passengers).getNextStartedActivity();
        assertEquals(PassengerInfo.class.getName(), formIntent.getComponent().getClassName());
        PassengerInfo form = BookingScreens.open(PassengerInfo.class, formIntent);
        View next = form.findViewById(R.id.submit);
        type(form, R.id.name, "Ada");
        form.findViewById(R.id.birth_date).performClick();
        BookingScreens.settle(form.getWindow().getDecorView());
        // The birth_date click adds the picker fragment under this tag; the settle before it lets
        // that transaction run.
        DatePickerFragment picker = (DatePickerFragment) form.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        // Calendar.MAY is 4, because updateDate counts months from zero.
        picker.datePicker.updateDate(1985, Calendar.MAY, 1);
        picker.getView().findViewById(R.id.submit).performClick();
        // With one required field still empty, Next stays off, so each field gates the button.
        assertFalse("no surname yet", next.isEnabled());
        type(form, R.id.surname, "Lovelace");
        assertTrue(next.isEnabled());
        next.performClick();
        BookingScreens.settle(passengers.getWindow().getDecorView());
        // The form's result lands on the passengers screen's list at index 0.
        assertEquals("Ada", passengers.passengers.get(0).firstName);

        // The last traveller's form leads on to the contact form; Done waits for the phone.
        Intent contactIntent = shadowOf(passengers).getNextStartedActivity();
        assertEquals(ContactInfoActivity.class.getName(), contactIntent.getComponent().getClassName());
        ContactInfoActivity contactForm = BookingScreens.open(ContactInfoActivity.class, contactIntent);
        View done = contactForm.findViewById(R.id.submit);
        type(contactForm, R.id.name, "Ada");
        type(contactForm, R.id.surname, "Lovelace");
        type(contactForm, R.id.email, "ada@example.com");
        assertFalse(done.isEnabled());
        // A mobile number of the country the picker shows.
        ((EditText) contactForm.findViewById(R.id.phone)).setText("9812345678");
        // The phone field is itself an EditText, so it is set directly rather than through type();
        // the settle lets its watcher enable Done.
        BookingScreens.settle(contactForm.getWindow().getDecorView());
        assertTrue(done.isEnabled());
        done.performClick();
        // Done saves the contact through the passengers screen; the wait ends when the phone has
        // arrived and the progress dialog has closed.
        BookingScreens.await(() -> passengers.contact.phone != null && !passengers.progressDialog.isShowing());
        assertEquals("ada@example.com", passengers.contact.email);
        assertFalse("the passengers screen stays", passengers.isFinishing());

        // A guest at the payment logs in ("Use a code"), then goes back: the passenger list stays, with no error.
        BookingScreens.settle(passengers.getWindow().getDecorView());
        // The list's last child goes on to the services; this first pass is used only to reach the
        // payment's login.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        BookingScreens.await(() -> shadowOf(passengers).peekNextStartedActivity() != null);
        ServicesActivity firstServices = BookingScreens.open(ServicesActivity.class, shadowOf(passengers).getNextStartedActivity());
        // At least four items and no progress dialog are taken as the sign that the services list
        // has loaded; its last cell leads to the payment.
        BookingScreens.await(() -> firstServices.items.size() >= 4 && !firstServices.progressDialog.isShowing());
        SimpleRecyclerView firstRows = firstServices.findViewById(R.id.recyclerView);
        // The cell's click listener is called directly with the cell's item instead of clicking a
        // view.
        firstRows.getCell(firstRows.getItemCount() - 1).getOnCellClickListener().onCellClicked(firstRows.getCell(firstRows.getItemCount() - 1).getItem());
        BookingScreens.await(() -> shadowOf(firstServices).peekNextStartedActivity() != null);
        PaymentActivity firstPayment = BookingScreens.open(PaymentActivity.class, shadowOf(firstServices).getNextStartedActivity());
        // The progress dialog may never have been created, hence the null check.
        BookingScreens.await(() -> firstPayment.progressDialog == null || !firstPayment.progressDialog.isShowing());
        firstPayment.findViewById(R.id.use_code).performClick();
        LoginActivity login = BookingScreens.open(LoginActivity.class, shadowOf(firstPayment).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.email)).setText("jane.doe@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("Secret123");
        login.findViewById(R.id.submit).performClick();
        // Both screens refresh the basket; the payment's call makes it Jane's.
        BookingScreens.await(() -> login.isFinishing() && screens.server.state().baskets.get(passengers.basketKey).owner != null
                && !firstPayment.progressDialog.isShowing() && !passengers.progressDialog.isShowing());
        // Backing out of the payment and then the services returns to the passengers screen, which
        // must neither finish nor lose the traveller's name.
        firstPayment.onBackPressed();
        firstServices.onBackPressed();
        BookingScreens.settle(passengers.getWindow().getDecorView());
        assertFalse(passengers.isFinishing());
        assertTrue(BookingScreens.texts(rows).stream().anyMatch(text -> text.endsWith("Ada Lovelace")));
        // Every dialog shown so far must now be closed; the failure message lists the texts of any
        // that still shows.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(BookingScreens.texts(shown.getWindow().getDecorView()).toString(), shown.isShowing());
        }

        // Going on saves the traveller on the basket and opens the services with the basket's total.
        BookingScreens.settle(passengers.getWindow().getDecorView());
        // Going on a second time, now signed in.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        // The class name is checked, so the wait ends only when the services screen is started and
        // not on some other intent.
        BookingScreens.await(() -> {
            Intent started = shadowOf(passengers).peekNextStartedActivity();
            return started != null && ServicesActivity.class.getName().equals(started.getComponent().getClassName());
        });
        Intent services = shadowOf(passengers).getNextStartedActivity();
        // The services screen receives the same basket key as the passengers screen.
        assertEquals(passengers.basketKey, services.getStringExtra("basket_key"));
        // Reads the basket back with a blocking call on the app's repository, so the check sees
        // what the server holds rather than the screen's copy.
        BasketDetail basket = screens.app.getRepository()
                .getBasket(DialogUtils.createBasketDetailRequest(passengers.basketKey, screens.app.language)).blockingFirst();
        BookingDetailResponse.Traveller saved = basket.BasketTravellerList.get(0);
        assertNotNull(saved);
        assertEquals("Ada", saved.FirstName);
        assertEquals("Lovelace", saved.LastName);

        // On through the services, now logged in, to the payment and the bank's page.
        ServicesActivity servicesScreen = BookingScreens.open(ServicesActivity.class, services);
        BookingScreens.await(() -> servicesScreen.items.size() >= 4 && !servicesScreen.progressDialog.isShowing());
        BookingScreens.settle(servicesScreen.getWindow().getDecorView());
        // The basket's TotalPrice, formatted with the app's currency symbol, must appear on the
        // services screen.
        assertTrue(BookingScreens.texts(servicesScreen.getWindow().getDecorView())
                .contains(DialogUtils.formatPrice(screens.app.currency.symbol, basket.TotalPrice)));
        SimpleRecyclerView serviceRows = servicesScreen.findViewById(R.id.recyclerView);
        SimpleCell paymentRow = serviceRows.getCell(serviceRows.getItemCount() - 1);
        paymentRow.getOnCellClickListener().onCellClicked(paymentRow.getItem());
        BookingScreens.await(() -> shadowOf(servicesScreen).peekNextStartedActivity() != null);
        PaymentActivity payment = BookingScreens.open(PaymentActivity.class, shadowOf(servicesScreen).getNextStartedActivity());
        BookingScreens.await(() -> payment.progressDialog == null || !payment.progressDialog.isShowing());
        // Card payment: holder, number, expiry through the dialog's positive button, CVC and
        // agreement; submit then has to start PaymentWebViewActivity.
        payment.findViewById(R.id.rb_creditcard).performClick();
        ((EditText) payment.findViewById(R.id.name)).setText("Ada Lovelace");
        ((EditText) payment.findViewById(R.id.number)).setText("4111111111111111");
        payment.findViewById(R.id.expiry_date).performClick();
        BookingScreens.settle(payment.getWindow().getDecorView());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BookingScreens.settle(payment.getWindow().getDecorView());
        ((EditText) payment.findViewById(R.id.cvc)).setText("123");
        payment.findViewById(R.id.check_agree).performClick();
        payment.findViewById(R.id.submit).performClick();
        BookingScreens.await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        assertEquals(PaymentWebViewActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types into the text field of a labelled field, as the keyboard does, so its own watcher runs. */
    private static void type(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field).findViewById(R.id.input)).setText(text);
        // Idling the main looper runs the work the watcher posted, so enabled states are current
        // when the caller reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
