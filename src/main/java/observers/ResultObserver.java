/*
 * RxJava Observer that forwards items, errors and completion to supplied callbacks and is also the
 * Disposable for its subscription. The inherited AtomicReference holds the upstream Disposable
 * stored in onSubscribe. It is replaced by the DISPOSED marker on dispose or on a terminal event,
 * after which onNext and onComplete do nothing and onError hands its argument to
 * DimensionUtils.reportUndeliverable. Throwables from callbacks pass through
 * InsiderHelper.throwIfFatal, then go to onError or to DimensionUtils.reportUndeliverable.
 */
package observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import app.dimensions.DimensionUtils;
import app.helpers.InsiderHelper;
import app.rx.disposable.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultObserver extends AtomicReference implements Observer, Disposable {

    public final Consumer onNextConsumer;
    public final Consumer onErrorConsumer;
    public final Action onCompleteAction;
    public final Consumer onSubscribeConsumer;

    public ResultObserver(Consumer onNext, Consumer onError, Action onComplete) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        // No subscribe callback can be supplied, so onSubscribe runs an empty consumer.
        this.onSubscribeConsumer = Functions.emptyConsumer();
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        // Disposal is detected by comparing against the marker, not by asking the upstream.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        if (get() != DisposableHelper.DISPOSED) {
            // The marker is set before the action runs, so a second onComplete, or an onError that
            // follows, never reaches the callbacks.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable th) {
                InsiderHelper.throwIfFatal(th);
                // The stream has already ended, so a failing completion action can't go to onError
                // and is passed to DimensionUtils.reportUndeliverable.
                DimensionUtils.reportUndeliverable(th);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable bottomSheet) {
        // The subscribe callback runs only when setOnce returns true.
        if (DisposableHelper.setOnce(this, bottomSheet)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable th) {
                InsiderHelper.throwIfFatal(th);
                // If the callback fails, the new upstream is disposed and the failure takes the
                // normal error path.
                bottomSheet.dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (get() != DisposableHelper.DISPOSED) {
            try {
                this.onNextConsumer.accept(obj);
            } catch (Throwable th) {
                // A non-fatal consumer failure disposes the stored upstream and then becomes the
                // stream's terminal error through onError.
                InsiderHelper.throwIfFatal(th);
                ((Disposable) get()).dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        // After disposal or an earlier terminal event, the error has no receiver, so it goes to
        // DimensionUtils.reportUndeliverable instead.
        if (get() == DisposableHelper.DISPOSED) {
            DimensionUtils.reportUndeliverable(th);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            InsiderHelper.throwIfFatal(th2);
            // When the error callback itself throws, both throwables are wrapped in one
            // CompositeException so neither is lost.
            DimensionUtils.reportUndeliverable(new CompositeException(th, th2));
        }
    }
}
