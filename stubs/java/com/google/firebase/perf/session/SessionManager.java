// Stand-in for Firebase Performance's SessionManager (com.google.firebase.perf.session), which
// Maven Central does not serve: only the members the app calls. One process-wide manager that
// keeps the id of the current performance session.
package com.google.firebase.perf.session;

import java.util.UUID;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private final String sessionId = UUID.randomUUID().toString().replace("-", "");

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The id of the current performance session. */
    public final String sessionId() {
        return sessionId;
    }
}
