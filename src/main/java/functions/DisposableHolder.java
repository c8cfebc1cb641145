package functions;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

/**
 * The completion action the home and passengers screens give its request observers: errors reach their own
 * error consumer, so completion has nothing left to do.
 */
public final class DisposableHolder {
    public static final Action errorReporter = Functions.EMPTY_ACTION;
    /** The same no-op completion, by the name the passengers screen uses. */
    public static final Action COMPLETE_ACTION = Functions.EMPTY_ACTION;

    private DisposableHolder() {
    }
}
