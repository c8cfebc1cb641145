/*
 * Exposes one shared no-op RxJava Action under many field names. Every field holds the same
 * Functions.EMPTY_ACTION object, so all of them are equal by reference and running any of them
 * does nothing.
 */
package functions;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

/**
 * The completion action the screens give their request observers: errors reach their own
 * error consumer, so completion has nothing left to do.
 */
public final class DisposableHolder {
    /**
     * Despite the name, this reports nothing; a caller that wants error handling needs its own
     * consumer.
     */
    public static final Action errorReporter = Functions.EMPTY_ACTION;
    /** The same no-op completion, by the name the passengers screen uses. */
    public static final Action COMPLETE_ACTION = Functions.EMPTY_ACTION;
    /** The same no-op completion, by the names the payment, campaign and check-in screens use. */
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
    public static final Action emptyAction = Functions.EMPTY_ACTION;
    public static final Action empty = Functions.EMPTY_ACTION;
    public static final Action INSTANCE = Functions.EMPTY_ACTION;
    public static final Action NO_OP = Functions.EMPTY_ACTION;
    public static final Action EMPTY = Functions.EMPTY_ACTION;
    /** Also a no-op completion, despite the name (the flight and name change screens use it). */
    public static final Action errorConsumer = Functions.EMPTY_ACTION;

    /**
     * With the constructor private, the static fields are the only way to use this class.
     */
    private DisposableHolder() {
    }
}
