package app.helpers;

import io.reactivex.exceptions.Exceptions;

/**
 * The runtime checks the Retrofit operators and comparators call by these names: fatal errors are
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
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
    }
}
