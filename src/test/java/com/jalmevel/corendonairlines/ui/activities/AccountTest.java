/*
 * Each test starts an ApiStandInServer on a free port and points ApiConfig at it, clearing
 * BottomSheetShowListener.instance before and after. The screens then talk to that server through
 * their usual client while waitFor keeps the main looper turning. Assertions read both the UI and
 * server.state(), which holds users, bookings, vouchers, codes, mails and communication choices.
 * signIn puts a token and user on App directly, book makes a paid booking through the app's
 * ApiService, and openLogin and startSignUp find the login and sign-up fragments in LoginActivity.
 */
package com.jalmevel.corendonairlines.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.TokenResponse;
import com.jalmevel.corendonairlines.model.user.User;
import com.jalmevel.corendonairlines.ui.activities.dashboard.MyVouchersActivity;
import com.jalmevel.corendonairlines.ui.activities.user.LoginActivity;
import com.jalmevel.corendonairlines.ui.activities.user.ProfileActivity;
import com.jalmevel.corendonairlines.ui.activities.user.UpdatePasswordActivity;
import com.jalmevel.corendonairlines.ui.fragments.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import app.otp.OtpDialogFragment;
import com.hbb20.CountryCodePicker;
import com.jalmevel.corendonairlines.ui.fragments.SignupFragment;
import api.ApiConfig;
import api.BottomSheetShowListener;
import stubs.server.ApiStandInServer;

/**
 * Account screens against the stand-in API server: the main screen's account tab (login, dashboard,
 * log out), login refusal, login kept over a restart, sign-up with the e-mail code, profile change
 * shown again on reopening, password change, vouchers, communication choices.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The account the server accepts, used by the login tests, by signIn and by book.
     */
    private static final String EMAIL = "jane.doe@example.com";
    private static final String PASSWORD = "Secret123";

    private ApiStandInServer server;

    @Before
    public void startServer() throws Exception {
        // A free port for each test; the base URL is set before any screen of the test is built.
        server = ApiStandInServer.startOnFreePort();
        ApiConfig.setBaseUrl(server.baseUrl());
        // Cleared so that a listener left by an earlier test isn't reused.
        BottomSheetShowListener.instance = null;
    }

    @After
    public void stopServer() {
        // Resetting the URL and the static listener keeps later tests from reaching this stopped
        // server.
        ApiConfig.setBaseUrl(null);
        BottomSheetShowListener.instance = null;
        server.stop();
    }

    @Test
    public void wrongPasswordShowsError() throws Exception {
        LoginFragment login = openLogin();
        ((EditText) login.getView().findViewById(R.id.email)).setText(EMAIL);
        ((EditText) login.getView().findViewById(R.id.password)).setText("Wrong999");
        login.getView().findViewById(R.id.submit).performClick();
        // The refusal arrives after the network call, so the test waits for the alert instead of
        // idling once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your e-mail or password is not correct.", shadowOf(dialog).getMessage().toString());
        // A refused login leaves no user on App.
        assertEquals(null, App.getInstance().user);
    }

    @Test
    public void loginThenRestartRestoresUser() throws Exception {
        LoginFragment login = openLogin();
        ((EditText) login.getView().findViewById(R.id.email)).setText(EMAIL);
        ((EditText) login.getView().findViewById(R.id.password)).setText(PASSWORD);
        login.getView().findViewById(R.id.submit).performClick();
        App app = App.getInstance();
        waitFor(() -> app.user != null && "Jane".equals(app.user.Name));

        // A new process: the in-memory user is gone and App starts again from the stored login.
        app.user = null;
        // Calling onCreate again reruns App's start-up, which must rebuild the user, password
        // included, from what the login stored.
        app.onCreate();
        assertNotNull(app.user);
        assertEquals(EMAIL, app.user.Login);
        assertEquals(PASSWORD, app.user.Password);
    }


    @Test
    public void forgotPasswordMailsAKnownAddress() throws Exception {
        LoginFragment login = openLogin();
        login.getView().findViewById(R.id.forgot_password).performClick();
        idle();
        // The forgot_password tap shows a sheet, which is the latest dialog shown.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.email)).setText(EMAIL);
        sheet.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(login.getString(R.string.We_have_sent_you_an_email_please_check_your_inbox),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Exactly one mail is recorded by the server for the reset.
        assertEquals(1, server.state().sentMails.size());
    }

    @Test
    public void passwordChangeNeedsOldPassword() throws Exception {
        signIn();
        // setup() runs create, start and resume, so the views exist before they are filled.
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.passwordX)).setText("NotMine1");
        ((EditText) screen.findViewById(R.id.passwordN1)).setText("NewPass1!");
        ((EditText) screen.findViewById(R.id.passwordN2)).setText("NewPass1!");
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // After a refused change the server still stores the old password.
        assertEquals("The current password is not correct.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(PASSWORD, server.state().users.get(EMAIL).get("Password").getAsString());

        // Clears the earlier alert, so the next waitFor waits for a new one and not for the
        // refusal.
        ShadowAlertDialog.reset();
        ((EditText) screen.findViewById(R.id.passwordX)).setText(PASSWORD);
        ((EditText) screen.findViewById(R.id.passwordN1)).setText("NewPass1!");
        ((EditText) screen.findViewById(R.id.passwordN2)).setText("NewPass1!");
        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Both the server and App's in-memory user now hold the new password.
        assertEquals("NewPass1!", server.state().users.get(EMAIL).get("Password").getAsString());
        assertEquals("NewPass1!", App.getInstance().user.Password);
    }


    @Test
    public void profileChangePersists() throws Exception {
        signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Waiting for submit to be enabled is how the test knows the profile has arrived and
        // filled the form.
        waitFor(() -> profile.findViewById(R.id.submit).isEnabled());
        assertEquals("Jane", ((EditText) profile.findViewById(R.id.name)).getText().toString());
        // Her title ticks her gender, so the form saves as it opens.
        assertTrue(((android.widget.RadioButton) profile.findViewById(R.id.rg_female)).isChecked());
        ((EditText) profile.findViewById(R.id.name)).setText("Janet");
        ((EditText) profile.findViewById(R.id.surname)).setText("Smith");
        profile.findViewById(R.id.submit).performClick();
        waitFor(() -> "Janet".equals(server.state().users.get(EMAIL).get("Name").getAsString()));
        // Title stays Mrs, which matches the female option that was already checked.
        assertEquals("Mrs", server.state().users.get(EMAIL).get("Title").getAsString());

        // Opened again, the form shows what was saved, birth date included.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.submit).isEnabled());
        assertEquals("Smith", ((EditText) again.findViewById(R.id.surname)).getText().toString());
        // The birth date comes back as day.month.year, here 12.04.1990.
        assertEquals("12.04.1990", ((android.widget.TextView) again.findViewById(R.id.birth_date)).getText().toString());
    }


    @Test
    public void vouchersListTheAccountsVouchers() throws Exception {
        signIn();
        MyVouchersActivity screen = Robolectric.buildActivity(MyVouchersActivity.class).setup().get();
        // The list loads asynchronously; any item at all means it has arrived.
        waitFor(() -> screen.adapter.getAdapterItemCount() > 0);
        assertTrue(screen.adapter.getAdapterItem(0) instanceof app.cells.HeaderRow);
        // Item 0 is a HeaderRow, so the cards are the count minus one; for example 3 items give 2
        // cards, which must match the server's voucher list.
        int cards = screen.adapter.getAdapterItemCount() - 1;
        assertEquals(server.state().vouchers.get(EMAIL).size(), cards);
        items.VoucherCellItem first = (items.VoucherCellItem) screen.adapter.getAdapterItem(1);
        assertEquals(server.state().vouchers.get(EMAIL).get(0).get("VoucherCode").getAsString(), first.voucher.VoucherCode);
        assertNotNull(first.voucher.voucherDetail);

        // A tapped card shows its transaction lines.
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A fixed 1080 by 1920 measure and layout make the RecyclerView create view holders;
        // without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The tap sets the item's expanded flag and shows view1 in the card.
        assertTrue(first.expanded);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view1).getVisibility());
    }



    @Test
    public void reservationsListTheUsersBookingsAndOpenTheirDetail() throws Exception {
        signIn();
        // book() leaves a paid booking twenty days ahead, so it is listed under UPCOMING.
        String pnr = book();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.jalmevel.corendonairlines.ui.activities.dashboard.ReservationsActivity.class);
        intent.putExtra("flag", com.jalmevel.corendonairlines.enums.ReservationDateFlag.UPCOMING);
        com.jalmevel.corendonairlines.ui.activities.dashboard.ReservationsActivity screen =
                Robolectric.buildActivity(com.jalmevel.corendonairlines.ui.activities.dashboard.ReservationsActivity.class, intent).setup().get();
        // Exactly three items, with the header at 0 and this booking's row at 2.
        waitFor(() -> screen.adapter.getAdapterItemCount() == 3);
        assertTrue(screen.adapter.getAdapterItem(0) instanceof app.cells.HeaderRow);
        app.cells.ReservationItem row = (app.cells.ReservationItem) screen.adapter.getAdapterItem(2);
        assertEquals(pnr, row.reservation.PNR);

        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
        // The manage button must start BookingDetailActivity with the PNR and the surname that
        // book() gave the traveller.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.manage).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pnr, next.getStringExtra("pnr"));
        assertEquals("Doe", next.getStringExtra("surname"));
    }


    @Test
    public void accountTabLogsInToTheDashboardAndLogoutReturnsToLogin() throws Exception {
        // Starts from PrepareAppActivity and builds MainActivity from the intent that
        // StartChainTest.nextStarted takes from it.
        PrepareAppActivity prepare = Robolectric.buildActivity(PrepareAppActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartChainTest.nextStarted(prepare)).setup().get();
        idle();
        // The profile tab shows a LoginOrDashboardFragment; the loop keeps the last one found.
        main.findViewById(R.id.profile).performClick();
        idle();
        com.jalmevel.corendonairlines.ui.fragments.LoginOrDashboardFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalmevel.corendonairlines.ui.fragments.LoginOrDashboardFragment) {
                tab = (com.jalmevel.corendonairlines.ui.fragments.LoginOrDashboardFragment) f;
            }
        }
        // The tab swaps its child in R.id.container: LoginAndSignUpFragment while signed out and
        // DashboardFragment after login.
        androidx.fragment.app.FragmentManager inTab = tab.getChildFragmentManager();
        assertTrue(inTab.findFragmentById(R.id.container) instanceof com.jalmevel.corendonairlines.ui.fragments.LoginAndSignUpFragment);

        ((EditText) tab.getView().findViewById(R.id.email)).setText(EMAIL);
        ((EditText) tab.getView().findViewById(R.id.password)).setText(PASSWORD);
        tab.getView().findViewById(R.id.submit).performClick();
        waitFor(() -> inTab.findFragmentById(R.id.container) instanceof com.jalmevel.corendonairlines.ui.fragments.DashboardFragment);
        Fragment shown = inTab.findFragmentById(R.id.container);
        assertEquals(main.getString(R.string.Hello) + " Jane Doe",
                ((android.widget.TextView) shown.getView().findViewById(R.id.userName)).getText().toString());

        androidx.recyclerview.widget.RecyclerView rows = shown.getView().findViewById(R.id.recyclerView);
        // 4000 px of height lays out all seven dashboard rows, so each has a view holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        idle();
        assertEquals(7, rows.getAdapter().getItemCount());
        // Row 6, the last, opens a sheet whose submit logs out; then App.user is null and the tab
        // shows the login again.
        rows.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.submit).performClick();
        idle();
        assertEquals(null, App.getInstance().user);
        assertTrue(inTab.findFragmentById(R.id.container)
                instanceof com.jalmevel.corendonairlines.ui.fragments.LoginAndSignUpFragment);
    }


    @Test
    public void retrievedBookingJoinsTheUsersReservations() throws Exception {
        signIn();
        String pnr = book();
        // With the owner cleared, the booking is one the user doesn't hold yet, so retrieving it
        // must attach it to the account.
        server.state().bookings.get(pnr).owner = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.jalmevel.corendonairlines.ui.activities.dashboard.RetrieveReservationActivity.class);
        intent.putExtra("pnr", pnr);
        intent.putExtra("surname", "Doe");
        com.jalmevel.corendonairlines.ui.activities.dashboard.RetrieveReservationActivity screen =
                Robolectric.buildActivity(com.jalmevel.corendonairlines.ui.activities.dashboard.RetrieveReservationActivity.class, intent).setup().get();
        // More than two items means the reservation has loaded; its last item holds the submit
        // button.
        waitFor(() -> screen.adapter.getAdapterItemCount() > 2);
        int last = screen.adapter.getAdapterItemCount() - 1;
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        idle();
        list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.submit).performClick();
        waitFor(() -> EMAIL.equals(server.state().bookings.get(pnr).owner));
        // the answer reaches the main thread after the stand-in has stored the owner
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && findButton(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        screen.getString(R.string.go_to_my_reservations)) != null);

        // Searches the dialog's view tree for the button labelled go_to_my_reservations.
        android.widget.Button go = findButton(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                screen.getString(R.string.go_to_my_reservations));
        go.performClick();
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.jalmevel.corendonairlines.ui.activities.dashboard.ReservationsActivity.class.getName(), next.getComponent().getClassName());
        // The screen finishes once it has started ReservationsActivity.
        assertTrue(screen.isFinishing());
    }

    /**
     * Depth-first: checks the view itself before its children and returns the first Button whose
     * text equals text exactly, or null if none does.
     */
    private static android.widget.Button findButton(View view, String text) {
        if (view instanceof android.widget.Button && text.equals(((android.widget.Button) view).getText().toString())) {
            return (android.widget.Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.Button found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void communicationChoicesAreSaved() throws Exception {
        signIn();
        App app = App.getInstance();
        // Loads the full profile from the server and sets it on App with the password, in place of
        // the bare user that signIn left.
        User profile = app.getRepository().getUserProfile().blockingFirst();
        profile.Password = PASSWORD;
        app.user = profile;
        com.jalmevel.corendonairlines.ui.activities.user.CommunicationsActivity screen =
                Robolectric.buildActivity(com.jalmevel.corendonairlines.ui.activities.user.CommunicationsActivity.class).setup().get();
        // A hidden spinner means the current choices have loaded; e-mail starts unchecked.
        waitFor(() -> screen.findViewById(R.id.spinner).getVisibility() == View.GONE);
        assertFalse(((android.widget.CheckBox) screen.findViewById(R.id.check_email)).isChecked());
        ((android.widget.CheckBox) screen.findViewById(R.id.check_email)).setChecked(true);
        ((android.widget.CheckBox) screen.findViewById(R.id.check_sms)).setChecked(true);
        screen.findViewById(R.id.submit).performClick();
        // The server keys choices by channel, "email:" or "phone:" followed by the address or
        // number; the test waits on the phone entry and then reads both.
        waitFor(() -> server.state().communications.containsKey("phone:31612345678"));
        assertTrue(server.state().communications.get("email:" + EMAIL).get("permissionValue").getAsBoolean());
        assertTrue(server.state().communications.get("phone:31612345678").get("smsPermission").getAsBoolean());
        // Only SMS was ticked, so callPermission stays false.
        assertFalse(server.state().communications.get("phone:31612345678").get("callPermission").getAsBoolean());
    }

    @Test
    public void signUpWithRightCodeCreatesUserAndWrongCodeIsRefused() throws Exception {
        String email = "new.member@example.com";
        OtpDialogFragment otp = startSignUp(email);

        // Picks a code that is sure to be wrong: 99999 unless that is the real code, in which case
        // 11111.
        enterCode(otp, "99999".equals(server.state().otps.get(email)) ? "11111" : "99999");
        waitFor(() -> otp.wrongCodeView.getVisibility() == View.VISIBLE);
        assertEquals(otp.getString(R.string.Invalid_code_Please_try_again), otp.wrongCodeView.getText().toString());
        // A wrong code creates no user.
        assertFalse(server.state().users.containsKey(email));

        enterCode(otp, server.state().otps.get(email));
        waitFor(() -> server.state().users.containsKey(email));
        // The dialog removes itself once the code is accepted.
        waitFor(() -> !otp.isAdded());
        assertEquals("Ann", server.state().users.get(email).get("Name").getAsString());
    }


    @Test
    public void signUpCodeCanBeSentAgainOnlyAfterTheCountdown() throws Exception {
        String email = "second.member@example.com";
        OtpDialogFragment otp = startSignUp(email);
        // Right after sending, the resend link is hidden and the countdown is shown.
        assertEquals(View.INVISIBLE, otp.sendAgainView.getVisibility());
        assertEquals(View.VISIBLE, otp.remainingTimeView.getVisibility());
        // The mail count before the resend, used to check that exactly one more is sent.
        int mails = server.state().sentMails.size();

        // Moves the main looper's clock 121 seconds, so the countdown's scheduled updates run
        // without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
        assertEquals(View.VISIBLE, otp.sendAgainView.getVisibility());
        assertEquals(View.GONE, otp.remainingTimeView.getVisibility());

        otp.sendAgainView.performClick();
        // Also waits for submitting to end, so the views checked next have settled after the
        // resend.
        waitFor(() -> server.state().sentMails.size() == mails + 1 && !otp.submitting);
        assertEquals(View.INVISIBLE, otp.sendAgainView.getVisibility());
        assertEquals(View.VISIBLE, otp.remainingTimeView.getVisibility());
        enterCode(otp, server.state().otps.get(email));
        waitFor(() -> server.state().users.containsKey(email));
    }

    /** Fills the sign-up page, asks for an e-mail code and returns the code dialog it opens. */
    private OtpDialogFragment startSignUp(String email) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // LoginActivity holds more than one fragment; only a SignupFragment with a view is taken,
        // the last one if there are several.
        SignupFragment signup = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignupFragment && f.getView() != null) {
                signup = (SignupFragment) f;
            }
        }
        assertNotNull(signup);
        View page = signup.getView();
        ((EditText) page.findViewById(R.id.name)).setText("Ann");
        ((EditText) page.findViewById(R.id.surname)).setText("Member");
        ((EditText) page.findViewById(R.id.email)).setText(email);
        ((EditText) page.findViewById(R.id.password)).setText("Joined1!");
        ((CountryCodePicker) page.findViewById(R.id.ccp)).setCountryForNameCode("NL");
        ((EditText) page.findViewById(R.id.phone)).setText("612345678");
        // Idles so the country picker and the phone field handle the input before the options are
        // ticked.
        idle();
        ((android.widget.RadioButton) page.findViewById(R.id.option_email)).setChecked(true);
        ((android.widget.CheckBox) page.findViewById(R.id.check_agree)).setChecked(true);
        page.findViewById(R.id.submit).performClick();
        // The code dialog appears only after the sign-up call answers, so the test waits for its
        // tag and then idles once more for its views.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("OtpDialogFragment") != null);
        idle();
        return (OtpDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OtpDialogFragment");
    }

    private static void enterCode(OtpDialogFragment otp, String code) {
        // Five digit fields take one character each; a code shorter than five characters would
        // make charAt throw.
        EditText[] digits = {otp.otpDigit1, otp.otpDigit2, otp.otpDigit3, otp.otpDigit4, otp.otpDigit5};
        for (int i = 0; i < digits.length; i++) {
            digits[i].setText(String.valueOf(code.charAt(i)));
        }
        otp.submitButton.performClick();
    }

    // --- helpers

    private LoginFragment openLogin() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // Returns the first LoginFragment that has a view; fragments without a view are skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment && f.getView() != null) {
                return (LoginFragment) f;
            }
        }
        throw new AssertionError("no login page");
    }

    /** Signs the stand-in's user in directly, as a finished login leaves the app. */
    private void signIn() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Gets a token from the server with a blocking call; the user put on App carries only the
        // login and password.
        TokenResponse token = app.getRepository().getToken("password", EMAIL, PASSWORD, "MI").blockingFirst();
        User user = new User();
        user.Login = EMAIL;
        user.Password = PASSWORD;
        app.user = user;
        app.setTokenResponse(token);
        // The e-mail is stored as well, under the key "email".
        util.DimensionUtils.store(app, "email", EMAIL);
    }


    /** A paid booking made by the signed-in user through the app's client, 20 days ahead. */
    private String book() {
        // Every step is a blocking call on the app's client, in order: search, create a basket
        // with the first fare, read it for the traveller's id, name that traveller, book, then
        // mark the PNR paid in the server's state.
        api.ApiService api = App.getInstance().getRepository();
        com.jalmevel.corendonairlines.model.FlightSearchRequest search = new com.jalmevel.corendonairlines.model.FlightSearchRequest();
        com.jalmevel.corendonairlines.model.flight.FlightLocation leg = new com.jalmevel.corendonairlines.model.flight.FlightLocation();
        leg.flightDate = java.time.LocalDate.now().plusDays(20).toString();
        leg.departurePointCode = "IST";
        leg.arrivalPointCode = "AMS";
        search.Flights.add(leg);
        search.PassengerCounts = new com.jalmevel.corendonairlines.model.flight.PassengerCount(1, 0, 0);
        search.CurrencyCode = "EUR";
        // The first fare of the first flight of the first leg.
        com.jalmevel.corendonairlines.model.flight.FlightInfo fare = api.searchFlights(search).blockingFirst().flights.get(0).value.get(0).value.get(0);
        com.jalmevel.corendonairlines.model.basket.BasketCreateRequest create = new com.jalmevel.corendonairlines.model.basket.BasketCreateRequest();
        create.currencyCode = "EUR";
        create.passengerCounts = new com.jalmevel.corendonairlines.model.flight.PassengerCount(1, 0, 0);
        create.flightKeys = new java.util.ArrayList<>(java.util.Collections.singletonList(fare.flightKey));
        String key = api.createFlightBasket(create).blockingFirst().basketKey;
        com.jalmevel.corendonairlines.model.basket.BasketDetailRequest detailRequest = new com.jalmevel.corendonairlines.model.basket.BasketDetailRequest();
        detailRequest.basketKey = key;
        com.jalmevel.corendonairlines.model.basket.BasketDetail detail = api.getBasket(detailRequest).blockingFirst();
        com.jalmevel.corendonairlines.model.basket.BasketTravellerUpdateRequest names = new com.jalmevel.corendonairlines.model.basket.BasketTravellerUpdateRequest();
        names.BasketKey = key;
        names.BasketTravellers = new java.util.ArrayList<>();
        com.jalmevel.corendonairlines.model.basket.BasketTraveller t = new com.jalmevel.corendonairlines.model.basket.BasketTraveller();
        // Names the traveller the basket already holds, by its id.
        t.Id = detail.BasketTravellerList.get(0).Id;
        t.FirstName = "Jane";
        t.LastName = "Doe";
        t.TravellerType = 1;
        names.BasketTravellers.add(t);
        api.updateBasketTraveller(names).blockingFirst();
        com.jalmevel.corendonairlines.model.booking.BookingCreateRequest booking = new com.jalmevel.corendonairlines.model.booking.BookingCreateRequest();
        booking.basketKey = key;
        booking.contactInformation = new com.jalmevel.corendonairlines.model.booking.ContactInformation();
        booking.contactInformation.email = EMAIL;
        booking.payment = new com.jalmevel.corendonairlines.model.payment.PaymentRequest();
        booking.payment.creditCard = new com.jalmevel.corendonairlines.model.payment.CreditCard();
        String pnr = api.createBooking(booking).blockingFirst().pnr;
        // Marks the booking paid in the server's state once createBooking has returned its PNR.
        server.state().markPaid(pnr);
        return pnr;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (calls answer on I/O threads), 20 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall time. Each round idles first, so answers already posted run, then
        // checks the condition; the 50 ms sleep gives the I/O threads time to answer.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            Thread.sleep(50);
        }
    }
}
