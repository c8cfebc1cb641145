/*
 * Adapts the MeasurementApi interface onto one f1_2 instance held in delegate. Write calls such as
 * logEvent, setUserProperty, setUserId, setDefaultEventParameters and clearConditionalUserProperty
 * wrap their arguments in a task object and pass it to delegate.e without waiting. Scalar reads
 * create an r0_2 holder, give it to an m1_2 task whose last argument picks the query, submit that
 * task through e, and then read the holder back through f and the static g. The list, map and
 * count queries call delegate.c, d and a directly instead of going through e.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.r1_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

import measurement.MeasurementApi;

public final class MeasurementProxy implements MeasurementApi {
    /**
     * Shared by every method; generateEventId also increments the counter field f on it.
     */
    public final f1_2 delegate;

    public MeasurementProxy(f1_2 measurementService) {
        this.delegate = measurementService;
    }

    @Override // measurement.MeasurementApi
    public final long generateEventId() {
        f1_2 service = this.delegate;
        // The same holder object is passed to the task and then read, so the value comes back
        // through it rather than as a return value.
        r0_2 resultFuture = new r0_2();
        service.e(new m1_2(service, resultFuture, 3));
        // g receives the value read with a 500L argument together with Long.class; a null result
        // sends control to the local fallback below.
        Long eventId = (Long) r0_2.g(resultFuture.f(500L), Long.class);
        if (eventId != null) {
            return eventId.longValue();
        }
        // no id from the service: fall back to a locally generated one
        long seed = System.nanoTime() ^ System.currentTimeMillis();
        // The counter is pre-incremented on the shared service before being added, so it grows by
        // one on each fallback call. nextLong may be negative and the sum wraps on overflow, so
        // the id is not always positive.
        return new Random(seed).nextLong() + ++service.f;
    }

    @Override // measurement.MeasurementApi
    public final int getMaxUserProperties(String origin) {
        return this.delegate.a(origin);
    }

    @Override // measurement.MeasurementApi
    public final void logEvent(String origin, String name, Bundle params) {
        f1_2 service = this.delegate;
        service.e(new j1_2(service, origin, name, params, 1));
    }

    @Override // measurement.MeasurementApi
    public final void setDefaultEventParameters(Bundle params) {
        f1_2 service = this.delegate;
        service.e(new h1_2(service, params, 0));
    }

    @Override // measurement.MeasurementApi
    public final void setUserProperty(String origin, String name, Bundle params) {
        f1_2 service = this.delegate;
        service.e(new r1_2(service, origin, name, params, true));
    }

    @Override // measurement.MeasurementApi
    public final List getConditionalUserProperties(String name, String prefix) {
        return this.delegate.c(name, prefix);
    }

    @Override // measurement.MeasurementApi
    public final void clearConditionalUserProperty(String value) {
        f1_2 service = this.delegate;
        // clearConditionalUserProperty and setUserId both build a k1_2 and differ only in the
        // final argument, 1 here and 2 in setUserId.
        service.e(new k1_2(service, value, 1));
    }

    @Override // measurement.MeasurementApi
    public final String getAppInstanceId() {
        f1_2 service = this.delegate;
        r0_2 resultFuture = new r0_2();
        service.e(new m1_2(service, resultFuture, 0));
        // The other scalar reads pass 500L to f; this one passes 50L.
        return (String) r0_2.g(resultFuture.f(50L), String.class);
    }

    @Override // measurement.MeasurementApi
    public final String getGmpAppId() {
        f1_2 service = this.delegate;
        r0_2 resultFuture = new r0_2();
        service.e(new m1_2(service, resultFuture, 2));
        return (String) r0_2.g(resultFuture.f(500L), String.class);
    }

    @Override // measurement.MeasurementApi
    public final void setUserId(String value) {
        f1_2 service = this.delegate;
        service.e(new k1_2(service, value, 2));
    }

    @Override // measurement.MeasurementApi
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return this.delegate.d(origin, prefix, includeInternal);
    }

    @Override // measurement.MeasurementApi
    public final String getCurrentScreenName() {
        f1_2 service = this.delegate;
        r0_2 resultFuture = new r0_2();
        service.e(new m1_2(service, resultFuture, 4));
        return (String) r0_2.g(resultFuture.f(500L), String.class);
    }

    @Override // measurement.MeasurementApi
    public final String getCurrentScreenClass() {
        f1_2 service = this.delegate;
        r0_2 resultFuture = new r0_2();
        service.e(new m1_2(service, resultFuture, 1));
        return (String) r0_2.g(resultFuture.f(500L), String.class);
    }
}
