/*
 * Runs the app's start through Robolectric against a local HTTP server that each test starts on a
 * free port. Each test builds PrepareAppActivity, uses nextStarted to wait for the intent it
 * launches, then builds MainActivity from that intent and drains the main looper before checking
 * tabs, fragments and the drawer. The API base URL and BottomSheetShowListener.instance are
 * static, so they are shared by every test: setup points them at the server and teardown clears
 * them before stopping it. Replies come back on other threads, so the tests poll with waitFor
 * rather than relying on one idle pass.
 */
package com.jalmevel.corendonairlines.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.fragments.BookingSearchFragment;
import com.jalmevel.corendonairlines.ui.fragments.CheckInSearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.ApiConfig;
import api.BottomSheetShowListener;
import stubs.server.ApiStandInServer;

/**
 * The start chain against the stand-in API server: preparation (remote config, token, airports)
 * opens the main screen on its home tab; a failed step shows the retry text, and retrying once
 * the server answers goes on; a deep link becomes the main screen's route; the side menu and back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private ApiStandInServer server;

    @Before
    public void startServer() throws Exception {
        // A free port means runs need no fixed port number.
        server = ApiStandInServer.startOnFreePort();
        useServer(server.baseUrl());
    }

    @After
    public void stopServer() {
        // Both statics are cleared so a later test does not start with this test's URL or
        // listener.
        ApiConfig.setBaseUrl(null);
        BottomSheetShowListener.instance = null;
        server.stop();
    }

    @Test
    public void prepareReachesHomeTab() throws Exception {
        PrepareAppActivity prepare = Robolectric.buildActivity(PrepareAppActivity.class).setup().get();
        Intent next = nextStarted(prepare);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // More than two bytes rules out an empty two-byte JSON body such as "[]" or "{}", so the
        // airports were really written.
        assertTrue(new File(prepare.getFilesDir(), "airports.json").length() > 2);
        assertNotNull(PrepareAppActivity.app.tokenResponse);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals(R.id.home, main.selectedTab);
        assertTrue(main.homeFragment.isAdded() && !main.homeFragment.isHidden());
        assertTrue(main.bottomNavView.getMenu().findItem(R.id.home).isChecked());
    }

    @Test
    public void serverDownShowsRetryAndRetryGoesOn() throws Exception {
        int deadPort;
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so
        // every call in this test is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        useServer("http://127.0.0.1:" + deadPort + "/");
        PrepareAppActivity prepare = Robolectric.buildActivity(PrepareAppActivity.class).setup().get();
        waitFor(() -> prepare.tryAgain.getVisibility() == View.VISIBLE);
        // The spinner is hidden and isLoading is false once the retry text shows, so a click on it
        // can start the chain again.
        assertEquals(View.GONE, prepare.spinner.getVisibility());
        assertTrue(prepare.tryAgain.getText().toString().endsWith(" - 3"));
        assertFalse(prepare.isLoading);

        // The URL must point at the live server before the click, or the retry would fail the same
        // way.
        useServer(server.baseUrl());
        prepare.tryAgain.performClick();
        Intent next = nextStarted(prepare);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deepLinkOpensItsRoute() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.airline.example/en/book-and-manage/online-check-in?utm=x"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // As the system hands a tapped link on: no class named, the manifest's filter picks the screen.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(PrepareAppActivity.class.getName(), target.name);
        // resolveActivity only tells which screen the filter picks. Setting that class lets
        // Robolectric build the activity from the same link intent.
        link.setClassName(target.packageName, target.name);
        PrepareAppActivity prepare = Robolectric.buildActivity(PrepareAppActivity.class, link).setup().get();
        Intent next = nextStarted(prepare);
        // The path maps to route "checkin" even though the link carries a query string.
        assertEquals("checkin", next.getStringExtra("route"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals(R.id.checkin, main.selectedTab);
        assertTrue(shows(main, CheckInSearchFragment.class));
    }

    @Test
    public void backClosesDrawerThenReturnsHome() throws Exception {
        PrepareAppActivity prepare = Robolectric.buildActivity(PrepareAppActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(prepare)).setup().get();
        idle();

        // Passing false opens the drawer without animation, so it is open at once.
        main.drawerLayout.openDrawer(Gravity.END, false);
        idle();
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.END));
        main.onBackPressed();
        // the drawer slides shut: run its animation frames
        for (int frame = 0; frame < 120 && main.drawerLayout.isDrawerOpen(Gravity.END); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawerLayout.computeScroll();
        }
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.END));
        // The first back only closes the drawer and leaves the activity running.
        assertFalse(main.isFinishing());

        main.bottomNavView.setSelectedItemId(R.id.booking);
        idle();
        assertEquals(R.id.booking, main.selectedTab);
        assertTrue(shows(main, BookingSearchFragment.class));
        // Back on a tab other than home goes to home instead of finishing.
        main.onBackPressed();
        idle();
        assertEquals(R.id.home, main.selectedTab);
        assertFalse(shows(main, BookingSearchFragment.class));
        assertFalse(main.isFinishing());

        // Back on home with no drawer open finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // --- helpers

    private static void useServer(String url) {
        ApiConfig.setBaseUrl(url);
        // The listener singleton is dropped together with the URL, so nothing made for the old
        // address is reused.
        BottomSheetShowListener.instance = null;
    }

    private static boolean shows(MainActivity main, Class<? extends Fragment> type) {
        // Tab fragments can stay in the manager while hidden, so a fragment counts only if it is
        // added and not hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (calls answer on I/O threads), 20 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time because network threads run in real time. Each pass
        // runs the main-looper tasks those threads posted, then sleeps 50 ms before checking
        // again.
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

    /** The next activity the given one (or the application) starts. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda store its result. The activity is checked first,
        // then the application, because the start may go through either one.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            if (next[0] == null) {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }
}
