/*
 * Static adapters that forward to RxJava's Exceptions and Kotlin's LazyKt, plus a plain null
 * check; they hold no state, and each call stands alone.
 */
package app.helpers;

import io.reactivex.exceptions.Exceptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The runtime helpers the Retrofit operators, comparators and chart labels call by these names: fatal errors are
 * rethrown as RxJava does, and null arguments fail naming the parameter.
 */
public final class InsiderHelper {
    private InsiderHelper() {
    }

    /** Rethrows errors no operator may swallow (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
    }

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(String parameterName, Object value) {
        if (value == null) {
            // For example, checkNotNull("airport", null) throws with a message ending in airport.
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
    }

    /** A value made by initializer on first use (synchronized), as Kotlin's lazy. */
    public static Lazy lazy(Function0 initializer) {
        // The initializer runs at most once; later reads of value return the cached result.
        return LazyKt.lazy(initializer);
    }
}
