/*
 * Receives push messages and hands only those whose data map has a "source" entry equal to
 * "Insider" to the Insider SDK, after logging that data map through AnalyticsLogger. Any other
 * message is ignored here.
 */
package com.jalmevel.corendonairlines.utils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.useinsider.insider.Insider;

import logging.AnalyticsLogger;

public class InsiderFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().containsKey("source")
            && remoteMessage.getData().getOrDefault("source", null).equals("Insider")) {
            // Logging runs before the SDK call, so the data is recorded even if the SDK handling
            // then fails.
            AnalyticsLogger.logData(remoteMessage.getData());
            Insider.Instance.handleFCMNotification(getApplicationContext(), remoteMessage);
        }
    }
}
