// Stand-in for Firebase Performance's PerfSession message (com.google.firebase.perf.v1), which
// Maven Central does not serve: a session id in a trace's message.
package com.google.firebase.perf.v1;

public final class PerfSession {
    private final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
