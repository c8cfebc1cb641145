/*
 * Keeps a queue of launches, a queue of runnable actions and a fragment store, and runs the
 * actions on demand.
 */
package fragment;

import java.util.ArrayDeque;

import format.PeriodFormatter;

/**
 * What a fragment host's manager holds here: the launches waiting for a result, latest last, and
 * its fragments; pending actions run when asked.
 */
public final class FragmentManager {
    public final ArrayDeque<PendingLaunch> launchedResults = new ArrayDeque<>();
    public final PeriodFormatter store = new PeriodFormatter();
    public final ArrayDeque<Runnable> pendingActions = new ArrayDeque<>();

    public void executePendingActions() {
        Runnable action;
        // Drains from first to last; an action queued while the loop runs is also run before the
        // method returns.
        while ((action = pendingActions.pollFirst()) != null) {
            action.run();
        }
    }
}
