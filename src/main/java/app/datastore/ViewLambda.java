/*
 * Gathers several small callbacks behind one invoke, with mode choosing the behaviour and arg
 * holding the single captured value. Mode 0 ends a FileDataStore: it publishes a FinalState when a
 * cause is given and always drops the file's absolute path from activeFiles under its lock. Other
 * modes check whether an entry's view has a transition name in a collection, fill a
 * ListenerBuilder, render collection elements, join strings, take a substring for a range, or try
 * to copy a throwable. Mode 7 and unlisted modes go through onError.
 */
package app.datastore;

import android.view.View;

import collections.BaseCollection;
import collections.CollectionUtils;

import compat.Casts;

import fragments.FragmentTransactions;

import functions.UnaryFunction;

import java.util.Collection;
import java.util.Map;

import lambdas.BaseLambda;

import listeners.ListenerAction;
import listeners.ListenerBuilder;

import ranges.IntegerRange;

import results.FailureResult;
import results.UnitResult;

import support.InsiderHelper;

import tasks.CompletionCallback;

import text.StringHelpers;

import app.util.DialogUtils;

import viewcompat.ViewCompatApi;

/**
 * Single-argument lambda whose behaviour is chosen by {@code mode}.
 */
public final class ViewLambda extends BaseLambda implements UnaryFunction {
    public final int mode;
    public final Object arg;

    public ViewLambda(int mode, Object arg) {
        super(1);
        this.mode = mode;
        this.arg = arg;
    }

    /**
     * For mode 7 the throwable is ignored and the CompletionCallback in arg is told it completed.
     */
    public final void onError(Throwable cause) {
        switch (mode) {
            case 0:
                if (cause != null) {
                    ((FileDataStore) arg).downstreamFlow.setValue(new FinalState(cause));
                }
                // The removal runs inside synchronized on activeFilesLock, so it cannot interleave
                // with other code that holds the same lock.
                Object lock = FileDataStore.activeFilesLock;
                FileDataStore dataStore = (FileDataStore) arg;
                synchronized (lock) {
                    FileDataStore.activeFiles.remove(dataStore.getFile().getAbsolutePath());
                }
                return;
            case 7:
                ((CompletionCallback) arg).onComplete();
                return;
            default:
                Casts.cast(arg);
                throw null;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        int mode = this.mode;
        Object arg = this.arg;
        switch (mode) {
            case 0:
                onError(((Throwable) obj));
                return unit;
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                Iterable names = (Iterable) (Collection) arg;
                View value = (View) entry.getValue();
                // Returns a Boolean that is true when the transition name of the entry's View is
                // in arg.
                return CollectionUtils.contains(names, ViewCompatApi.getTransitionName(value));
            }
            case 2: {
                ListenerBuilder builder = (ListenerBuilder) obj;
                // Both actions capture this lambda and are told apart by 0 and 1.
                builder.first = new ListenerAction(this, 0);
                builder.second = new ListenerAction(this, 1);
                return unit;
            }
            case 3: {
                Object value2 = obj;

                // This is an identity check, not equals: only the collection itself is replaced by
                // the placeholder, which keeps a collection that contains itself from printing
                // itself.
                return value2 == ((BaseCollection) arg)
                        ? "(this Collection)" : String.valueOf(value2);
            }
            case 4: {
                String line = (String) obj;
                StringBuilder sb = new StringBuilder();

                return FragmentTransactions.concat(
                        sb,
                        (String) arg,
                        line
                );
            }
            case 5: {
                IntegerRange range = (IntegerRange) obj;
                CharSequence $this$drop = (CharSequence) arg;
                return StringHelpers.substring($this$drop, range);
            }
            case 6: {
                Throwable px = (Throwable) obj;
                UnaryFunction failure = (UnaryFunction) arg;

                try {
                    // A copy with the same message as px, such as "boom", is kept. So is a copy
                    // whose message equals px.toString(), such as
                    // "java.lang.IllegalStateException: boom". Any other message gives null.
                    Throwable fresh = (Throwable) failure.invoke(px);
                    String msgOld = px.getMessage();
                    String msgNew = fresh.getMessage();

                    // keep the copy only if its message equals the original's message or the original's toString
                    if (InsiderHelper.areEqual(msgOld, msgNew) ||
                            InsiderHelper.areEqual(msgNew, px.toString())) {
                        return fresh;
                    }
                    return null;
                } catch (Throwable th) {
                    // When the factory throws, the result is null whenever wrapException gives
                    // back a FailureResult.
                    Object failed = DialogUtils.wrapException(th);
                    return (Throwable) (!(failed instanceof FailureResult) ? failed : null);
                }
            }
            // Mode 7 and any other unlisted mode go to onError.
            default:
                onError(((Throwable) obj));
                return unit;
        }
    }
}
