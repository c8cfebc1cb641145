package com.jalmevel.corendonairlines.utils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.useinsider.insider.Insider;

import collection.MessageDataMap;

import x8.t_2;

import analytics.AnalyticsLogger;

public class InsiderFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void c(t_2 remoteMessage) {
        // Only payloads whose "source" entry equals "Insider" are logged and handed to the Insider
        // SDK. Any other message is ignored here.
        if (((MessageDataMap) remoteMessage.b()).containsKey("source")
            && ((String) ((MessageDataMap) remoteMessage.b()).getOrDefault("source", null)).equals("Insider")) {
            AnalyticsLogger.logData(remoteMessage.b());
            Insider.Instance.handleFCMNotification(getApplicationContext(), remoteMessage);
        }
    }
}
