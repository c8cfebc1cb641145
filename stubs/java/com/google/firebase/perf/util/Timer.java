// Stand-in for Firebase Performance's Timer (com.google.firebase.perf.util), which Maven Central
// does not serve: a point in time in microseconds (wall clock, and the high-resolution clock when known).
package com.google.firebase.perf.util;

public class Timer {
    private final long micros;
    private final long highResMicros;

    public Timer() {
        this(System.currentTimeMillis() * 1000L);
    }

    public Timer(long micros) {
        this(micros, micros);
    }

    /** A time read back from a parcel: wall-clock microseconds, then high-resolution microseconds. */
    public Timer(long micros, long highResMicros) {
        this.micros = micros;
        this.highResMicros = highResMicros;
    }

    public long getMicros() {
        return micros;
    }

    /** Microseconds from this time to the end time. */
    public long getDurationMicros(Timer end) {
        // Subtracts wall-clock micros, unlike the real Timer, which subtracts the high-resolution
        // times.
        return end.micros - micros;
    }
}
