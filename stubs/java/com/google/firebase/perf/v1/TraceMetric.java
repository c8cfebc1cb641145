// Stand-in for Firebase Performance's TraceMetric message (com.google.firebase.perf.v1), which
// Maven Central does not serve: a finished trace as sent, built through its Builder.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TraceMetric {
    private final String name;
    private final long clientStartTimeUs;
    private final long durationUs;
    private final Map<String, Long> counters;
    private final List<TraceMetric> subtraces;
    private final Map<String, String> customAttributes;
    private final List<PerfSession> perfSessions;

    private TraceMetric(Builder b) {
        name = b.name;
        clientStartTimeUs = b.clientStartTimeUs;
        durationUs = b.durationUs;
        counters = Collections.unmodifiableMap(new LinkedHashMap<>(b.counters));
        subtraces = Collections.unmodifiableList(new ArrayList<>(b.subtraces));
        customAttributes = Collections.unmodifiableMap(new HashMap<>(b.customAttributes));
        perfSessions = Collections.unmodifiableList(new ArrayList<>(b.perfSessions));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() { return name; }
    public long getClientStartTimeUs() { return clientStartTimeUs; }
    public long getDurationUs() { return durationUs; }
    public Map<String, Long> getCountersMap() { return counters; }
    public List<TraceMetric> getSubtracesList() { return subtraces; }
    public Map<String, String> getCustomAttributesMap() { return customAttributes; }
    public List<PerfSession> getPerfSessionsList() { return perfSessions; }

    public static final class Builder {
        private String name;
        private long clientStartTimeUs;
        private long durationUs;
        private final Map<String, Long> counters = new LinkedHashMap<>();
        private final List<TraceMetric> subtraces = new ArrayList<>();
        private final Map<String, String> customAttributes = new HashMap<>();
        private final List<PerfSession> perfSessions = new ArrayList<>();

        /**
         * A null value is simply stored here, unlike the generated protobuf builder, which throws
         * on null; an unset name reads null, not "".
         */
        public Builder setName(String value) { name = value; return this; }
        public Builder setClientStartTimeUs(long value) { clientStartTimeUs = value; return this; }
        public Builder setDurationUs(long value) { durationUs = value; return this; }
        public Builder putCounters(String key, long value) { counters.put(key, value); return this; }
        public Builder addSubtraces(TraceMetric value) { subtraces.add(value); return this; }
        public Builder putAllCustomAttributes(Map<String, String> values) { customAttributes.putAll(values); return this; }
        public Builder addAllPerfSessions(Iterable<? extends PerfSession> values) {
            for (PerfSession s : values) perfSessions.add(s);
            return this;
        }
        public TraceMetric build() { return new TraceMetric(this); }
    }
}
