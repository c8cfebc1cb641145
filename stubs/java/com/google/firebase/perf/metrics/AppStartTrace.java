// Stand-in for Firebase Performance's app start trace (com.google.firebase.perf.metrics), which
// Maven Central does not serve: only the member the app touches, the count of frames drawn
// while the app starts.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public int drawCount;
}
