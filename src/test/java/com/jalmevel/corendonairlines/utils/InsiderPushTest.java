/*
 * Robolectric tests that feed pushes into InsiderFirebaseMessagingService, then read back what the
 * shadow NotificationManager holds and which activity the shadow application was asked to start.
 * Each push is a messaging-event intent whose string extras carry the message data. Two routes to
 * a link are checked: tapping a shown notification, and calling the SDK's in-app button callback
 * directly.
 */
package com.jalmevel.corendonairlines.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderCallbackType;

import com.useinsider.insider.InsiderCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push delivered to the messaging service as the host delivers it. */
@RunWith(RobolectricTestRunner.class)
public class InsiderPushTest {
    /**
     * Set in setUp for each test; it reaches the notification service and acts as the shadow that
     * records started activities.
     */
    private Application app;

    @Before
    public void setUp() {
        // App.onCreate has initialised the messaging SDK and registered its callback.
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * keyValues must alternate key and value, so an odd count throws
     * ArrayIndexOutOfBoundsException on the last key; ("source", "Insider") adds the single extra
     * source=Insider.
     */
    private void deliver(String... keyValues) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        // create then startCommand runs the service once with this intent, with flags 0 and start
        // id 1.
        Robolectric.buildService(InsiderFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Lists every notification posted so far in the test, so a duplicate post would show as a
     * second entry.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void insiderPushIsShownAndItsOpenRoutesTheDeepLink() {
        deliver("source", "Insider", "title", "Sale", "message", "Fares from 49",
                "deep_link", "https://example.test/en/explore/campaigns");

        List<Notification> shown = notifications();
        // A count of exactly one shows the Insider source was accepted and nothing was posted
        // twice.
        assertEquals(1, shown.size());
        assertEquals("Sale", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Fares from 49", shadowOf(shown.get(0)).getContentText().toString());

        // The user taps it: the splash screen opens and the in-app callback routes the link.
        Intent opened = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // The intent saved in the notification's PendingIntent is replayed by creating a generic
        // Activity with it.
        Robolectric.buildActivity(Activity.class, opened).create();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.jalmevel.corendonairlines.ui.activities.PrepareAppActivity", next.getComponent().getClassName());
        assertEquals("https://example.test/en/explore/campaigns", next.getDataString());
        // This is a mask test, so the clear-task bit must be set whatever other flags come with
        // it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void pushFromAnotherSourceIsIgnored() {
        deliver("source", "Other", "title", "Hi", "message", "Not for the messaging SDK");
        // The first push has a wrong source and this one has no source key; neither may post
        // anything.
        deliver("title", "Hi", "message", "No source");
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void inAppButtonRoutesOnlyWhenItCarriesALink() throws Exception {
        // Reads the callback from the SDK singleton's field, so no real in-app message is
        // involved.
        InsiderCallback callback = Insider.Instance.callback;
        callback.doAction(new JSONObject().put("button", "close"), InsiderCallbackType.INAPP_BUTTON_CLICK);
        // A payload without a url must start nothing, and getNextStartedActivity gives null when
        // no start was recorded.
        assertNull(shadowOf(app).getNextStartedActivity());

        callback.doAction(new JSONObject().put("url", "https://example.test/en/about-us/news"), InsiderCallbackType.INAPP_BUTTON_CLICK);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The first call started nothing, so the next started activity must come from the url
        // payload.
        assertEquals("https://example.test/en/about-us/news", next.getDataString());
    }
}
