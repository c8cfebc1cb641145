// Stand-in for Firebase Performance's Trace (com.google.firebase.perf.metrics), which Maven Central
// does not serve: a named span with start and end times, counters, attributes, subtraces and the
// performance sessions it ran in.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Counter> counters = new LinkedHashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private final ArrayList<Trace> subtraces = new ArrayList<>();
    private final List<PerfSession> sessions = new ArrayList<>();
    private Timer startTime;
    private Timer endTime;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTime = new Timer();
    }

    public void stop() {
        endTime = new Timer();
    }

    /**
     * This stub counts even before start and after stop, unlike the real Trace, which ignores
     * increments outside that span.
     */
    public void incrementMetric(String metricName, long by) {
        Counter counter = counters.get(metricName);
        if (counter == null) {
            counter = new Counter(metricName);
            counters.put(metricName, counter);
        }
        counter.increment(by);
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getName() {
        return name;
    }

    public Timer getStartTime() {
        return startTime;
    }

    public Timer getEndTime() {
        return endTime;
    }

    public Map<String, Counter> getCounters() {
        return counters;
    }

    public ArrayList<Trace> getSubtraces() {
        return subtraces;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public List<PerfSession> getSessions() {
        return sessions;
    }
}
