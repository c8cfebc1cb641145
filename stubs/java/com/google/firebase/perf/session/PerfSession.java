// Stand-in for Firebase Performance's PerfSession (com.google.firebase.perf.session), which Maven
// Central does not serve: one performance session by id, turned into its message form.
package com.google.firebase.perf.session;

import android.os.Parcel;

import java.util.List;

public class PerfSession {
    private final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    /** A session read back from a parcel, its id first. */
    public PerfSession(Parcel in) {
        this(in.readString());
    }

    public String sessionId() {
        return sessionId;
    }

    /** The messages of the sessions in the given order, or null for an empty list. */
    public static com.google.firebase.perf.v1.PerfSession[] buildAndSort(List<PerfSession> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        com.google.firebase.perf.v1.PerfSession[] messages = new com.google.firebase.perf.v1.PerfSession[sessions.size()];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = new com.google.firebase.perf.v1.PerfSession(sessions.get(i).sessionId);
        }
        return messages;
    }
}
