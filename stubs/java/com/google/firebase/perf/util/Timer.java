// Stand-in for Firebase Performance's Timer (com.google.firebase.perf.util), which Maven Central
// does not serve: a point in time in microseconds.
package com.google.firebase.perf.util;

public class Timer {
    private final long micros;

    public Timer() {
        this(System.currentTimeMillis() * 1000L);
    }

    public Timer(long micros) {
        this.micros = micros;
    }

    public long getMicros() {
        return micros;
    }

    /** Microseconds from this time to the end time. */
    public long getDurationMicros(Timer end) {
        return end.micros - micros;
    }
}
