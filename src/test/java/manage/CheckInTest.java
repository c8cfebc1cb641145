/*
 * Drives online check-in through real activities under Robolectric, with ManageStandIn supplying
 * the app, the bookings and the server that answers. A booking made with standIn.book is looked up
 * on the PNR and surname search, which opens the flights screen. There one passenger is ticked and
 * submitted, and that opens the form. The form needs nationality, document expiry and document
 * number, then the prohibited-items rules accepted, before the check-in completes. The flights
 * screen then reloads and can create a boarding pass and mail it. Each screen is built from the
 * Intent the previous one started, so helpers must run in order. The cell, rowOf and holderView
 * helpers turn list contents into adapter positions and row views.
 */
package manage;

import static manage.ManageStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.CheckInRowType;
import com.jalmevel.corendonairlines.enums.PnrSurnameSearchType;
import com.jalmevel.corendonairlines.model.checkin.CheckInFormRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.PnrSurnameSearchActivity;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFlightsActivity;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFormActivity;
import com.jalmevel.corendonairlines.ui.activities.checkin.Countries;
import com.jalmevel.corendonairlines.ui.activities.checkin.ProhibitedItemsActivity;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInBoardingPassCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInFormButtonsCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInFormRowCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInOkPassengerCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInPassengerCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInPnrCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInSubmitCell;
import com.jalmevel.corendonairlines.ui.fragments.EmailPopupFragment;
import com.jalmevel.corendonairlines.views.CustomEditText;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import events.DateSelectedEvent;

import java.time.LocalDate;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Online check-in through its screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    /**
     * A new ManageStandIn is made before each test and stopped after it, so no bookings or sent
     * mails carry over between tests.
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

    /** The check-in search of the menu: PNR and surname typed, then submit. */
    private PnrSurnameSearchActivity search(String pnr) {
        // The type extra puts the shared PNR and surname search screen into check-in mode.
        Intent intent = new Intent(standIn.app, PnrSurnameSearchActivity.class).putExtra("type", PnrSurnameSearchType.CHECKIN);
        PnrSurnameSearchActivity search = Robolectric.buildActivity(PnrSurnameSearchActivity.class, intent).setup().get();
        ((CustomEditText) search.findViewById(R.id.pnr)).setText(pnr);
        ((CustomEditText) search.findViewById(R.id.surname)).setText("Doe");
        // The lookup answers asynchronously, so callers wait for either a started activity or a
        // dialog.
        search.findViewById(R.id.submit).performClick();
        return search;
    }

    @Test
    public void aBookingOutsideTheCheckInWindowGetsTheStandInsRefusal() throws Exception {
        // Twenty days ahead is outside the window, which the refusal message names.
        String pnr = standIn.book("IST", "AMS", LocalDate.now().plusDays(20), 1);
        PnrSurnameSearchActivity search = search(pnr);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(refusal).getMessage().toString().startsWith("Online check-in opens"));
        // Nothing was started, so the refusal kept the user on the search screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aFormWithoutTheDocumentNumberIsRefused() throws Exception {
        // One day ahead is inside the check-in window, so the form can be reached.
        String pnr = standIn.book("AYT", "MUC", LocalDate.now().plusDays(1), 1);
        CheckInFormActivity form = openForm(openFlights(pnr));
        // Nationality and expiry are filled, but the DOCNUMBER row stays empty.
        pickNationalityAndExpiry(form);

        // The dialog is read right after the click without waitUntil, so the refusal must be
        // raised during the click itself.
        form.findViewById(R.id.bottom).performClick();

        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(refusal);
        assertEquals("Please fill all boxes", shadowOf(refusal).getMessage().toString());
        // The prohibited-items screen is not opened when the form is refused.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aCompleteCheckInGivesABoardingPassThatIsMailedThroughTheStandIn() throws Exception {
        String pnr = standIn.book("AYT", "MUC", LocalDate.now().plusDays(1), 1);
        CheckInFlightsActivity flights = openFlights(pnr);
        CheckInFormActivity form = openForm(flights);
        SimpleRecyclerView formList = form.findViewById(R.id.recyclerView);
        // The traveller's row shows the seat the check-in holds.
        TextView seat = holderView(formList, formList.getAllCells().indexOf(cell(formList, CheckInOkPassengerCell.class))).findViewById(R.id.seat);
        // A seat such as 12C: one or more digits, then one capital letter. The text is also passed
        // as the failure message.
        assertTrue(seat.getText().toString(), seat.getText().toString().matches("\\d+[A-Z]"));
        pickNationalityAndExpiry(form);
        // The document number row is found by its APIS code, ignoring case.
        int numberRow = rowOf(form, "DOCNUMBER");
        ((EditText) holderView(formList, numberRow).findViewById(R.id.valueEditText)).setText("P1234567");

        // The first submit asks for the prohibited items; accepting them lets the second go through.
        form.findViewById(R.id.bottom).performClick();
        // getNextStartedActivity consumes the intent, so the next call sees only activities
        // started later.
        Intent rules = shadowOf(form).getNextStartedActivity();
        assertEquals(ProhibitedItemsActivity.class.getName(), rules.getComponent().getClassName());
        // The rules screen is built from the form's own intent, so it gets the extras the form
        // gave it.
        ProhibitedItemsActivity prohibited = Robolectric.buildActivity(ProhibitedItemsActivity.class, rules).setup().get();
        assertNotNull(((ImageView) prohibited.findViewById(R.id.image1)).getDrawable());
        assertNotNull(((ImageView) prohibited.findViewById(R.id.image2)).getDrawable());
        ((CheckBox) prohibited.findViewById(R.id.check_agree)).setChecked(true);
        prohibited.findViewById(R.id.submit).performClick();
        // Runs whatever the rules screen's submit posted to the main looper before the form is
        // submitted a second time.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.bottom).performClick();
        // The form finishes itself once the check-in has completed.
        waitUntil(form::isFinishing);

        // The flights screen reloads: the traveller is checked in and a pass can be made and mailed.
        SimpleRecyclerView list = flights.findViewById(R.id.recyclerView);
        // Both the success banner and a dismissed progress dialog are needed, so the reload has
        // finished before the list is read.
        waitUntil(() -> flights.findViewById(R.id.checkin_success).getVisibility() == View.VISIBLE && !flights.progressDialog.isShowing());
        // Pressing the PNR cell's check-in button again lists the passengers, now as checked-in
        // rows.
        holderView(list, list.getAllCells().indexOf(cell(list, CheckInPnrCell.class))).findViewById(R.id.checkIn).performClick();
        waitUntil(() -> cell(list, CheckInOkPassengerCell.class) != null);
        // create adds the boarding pass cell, which is looked up straight after the click without
        // waiting.
        holderView(list, list.getAllCells().indexOf(cell(list, CheckInOkPassengerCell.class))).findViewById(R.id.create).performClick();
        CheckInBoardingPassCell pass = cell(list, CheckInBoardingPassCell.class);
        assertNotNull(pass);
        holderView(list, list.getAllCells().indexOf(pass)).findViewById(R.id.email).performClick();
        // Lets the fragment transaction commit, so the popup can be found by its "emailView" tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EmailPopupFragment popup = (EmailPopupFragment) flights.getSupportFragmentManager().findFragmentByTag("emailView");
        popup.emailInput.setText("jane.doe@example.com");
        popup.submitButton.performClick();
        // resultView becomes visible only after the server has answered the mail request.
        waitUntil(() -> popup.resultView.getVisibility() == View.VISIBLE);

        // The server records each sent mail; the first one must go to the typed address and carry
        // the pass's TravellerCheckinKey.
        JsonObject mail = standIn.server.state().sentMails.get(0);
        assertEquals("jane.doe@example.com", mail.get("To").getAsString());
        assertEquals(((CheckInWithPnrResponse.CheckInTraveller) pass.getItem()).TravellerCheckinKey, mail.get("Key").getAsString());
    }

    /** The search finds the flight; its row opens the passengers, one is ticked and submitted. */
    private CheckInFlightsActivity openFlights(String pnr) throws Exception {
        // Each step here depends on the last: search, wait for the flights intent, open the PNR,
        // tick the passenger, submit.
        PnrSurnameSearchActivity search = search(pnr);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // consume it on the next line.
        waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        CheckInFlightsActivity flights = Robolectric.buildActivity(CheckInFlightsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        SimpleRecyclerView list = flights.findViewById(R.id.recyclerView);
        // The PNR cell's check-in button brings up the passenger cells that the next two lines
        // click.
        holderView(list, list.getAllCells().indexOf(cell(list, CheckInPnrCell.class))).findViewById(R.id.checkIn).performClick();
        holderView(list, list.getAllCells().indexOf(cell(list, CheckInPassengerCell.class))).performClick();
        // The submit cell's click starts the form activity; openForm reads that intent.
        holderView(list, list.getAllCells().indexOf(cell(list, CheckInSubmitCell.class))).performClick();
        return flights;
    }

    /** The form of the submitted passengers; with no seat yet, it opens on "skip" seat choice. */
    private CheckInFormActivity openForm(CheckInFlightsActivity flights) throws Exception {
        // Consumes the intent started by the submit cell in openFlights, so this must run right
        // after it.
        Intent intent = shadowOf(flights).getNextStartedActivity();
        assertEquals(CheckInFormActivity.class.getName(), intent.getComponent().getClassName());
        CheckInFormActivity form = Robolectric.buildActivity(CheckInFormActivity.class, intent).setup().get();
        SimpleRecyclerView list = form.findViewById(R.id.recyclerView);
        // The buttons cell comes with the asynchronously loaded form, so the skip button cannot be
        // clicked earlier.
        waitUntil(() -> cell(list, CheckInFormButtonsCell.class) != null);
        holderView(list, list.getAllCells().indexOf(cell(list, CheckInFormButtonsCell.class))).findViewById(R.id.skip).performClick();
        // Form rows appear only after the seat choice is skipped.
        waitUntil(() -> cell(list, CheckInFormRowCell.class) != null);
        return form;
    }

    /** Nationality from the country list, expiry from the day picker's answer. */
    private void pickNationalityAndExpiry(CheckInFormActivity form) throws Exception {
        RecyclerView list = form.findViewById(R.id.recyclerView);
        // The nationality row's value opens the Countries picker.
        holderView(list, rowOf(form, "NAT")).findViewById(R.id.valueTextView).performClick();
        Intent countriesIntent = shadowOf(form).getNextStartedActivity();
        Countries countries = Robolectric.buildActivity(Countries.class, countriesIntent).setup().get();
        android.widget.ListView countryList = countries.findViewById(R.id.listView);
        // getView builds the row for position 0, so performItemClick picks the first country in
        // the list.
        countryList.performItemClick(countryList.getAdapter().getView(0, null, countryList), 0, 0);

        // The expiry row's click opens a date picker; the answer is posted on EventBus instead of
        // being picked on screen.
        holderView(list, rowOf(form, "DOCEXPDATE")).findViewById(R.id.valueTextView).performClick();
        DateSelectedEvent expiry = new DateSelectedEvent();
        // Five years ahead, so the document does not expire before the flight.
        expiry.date = new DateTime().plusYears(5).toDate();
        EventBus.getDefault().post(expiry);
        // Runs anything the post queued on the main looper before the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the index of the first FORM row whose FlightApisItemCode matches code, ignoring
     * case. That index in formRows is then used as the list position.
     */
    private static int rowOf(CheckInFormActivity form, String code) {
        for (int i = 0; i < form.formRows.size(); i++) {
            CheckInFormRow row = form.formRows.get(i);
            if (row.type == CheckInRowType.FORM && row.api.FlightApisItemCode.equalsIgnoreCase(code)) {
                return i;
            }
        }
        // A missing row fails the test with its code, not with a later null or index error.
        throw new AssertionError("no " + code + " row");
    }

    /**
     * Returns the first cell of the given type in getAllCells order, or null. The null lets
     * waitUntil conditions poll for a cell until it appears.
     */
    private static <T extends SimpleCell> T cell(SimpleRecyclerView list, Class<T> type) {
        for (SimpleCell cell : list.getAllCells()) {
            if (type.isInstance(cell)) {
                return type.cast(cell);
            }
        }
        return null;
    }

    /**
     * Delegates to ManageStandIn.rowView, so both test classes resolve row views the same way.
     */
    private static View holderView(RecyclerView list, int position) {
        return ManageStandIn.rowView(list, position);
    }
}
