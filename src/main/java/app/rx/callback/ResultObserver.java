package app.rx.callback;

import streams.MonthYearPickerListener;

import utils.DimensionUtils;

import disposing.BottomSheetShowListener;

import failures.CompositeException;

import functions.Action;
import functions.ResultConsumer;

import app.rx.disposable.DisposableHelper;

import defaults.DisposableHolder;

import java.util.concurrent.atomic.AtomicReference;

import helpers.InsiderHelper;

/**
 * The reference holds the upstream disposable, or DISPOSED once terminated, so terminal events are
 * delivered at most once.
 */
public final class ResultObserver extends AtomicReference implements MonthYearPickerListener, BottomSheetShowListener {

    public final ResultConsumer onNextConsumer;
    public final ResultConsumer onErrorConsumer;
    public final Action onCompleteAction;
    public final ResultConsumer onSubscribeConsumer;

    public ResultObserver(ResultConsumer onNext, ResultConsumer onError, Action onComplete) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = DisposableHolder.emptyConsumer;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onComplete() {
        if (get() != DisposableHelper.DISPOSED) {
            // Marked disposed before the action runs, so a later onError is reported as
            // undeliverable instead of reaching the error consumer.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable th) {
                InsiderHelper.throwIfFatal(th);
                DimensionUtils.reportUndeliverable(th);
            }
        }
    }

    @Override
    public final void onSubscribe(BottomSheetShowListener bottomSheet) {
        // Only the first subscription is accepted.
        if (DisposableHelper.setOnce(this, bottomSheet)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable th) {
                InsiderHelper.throwIfFatal(th);
                // If the subscribe hook fails, upstream is cancelled and the failure ends this
                // observer through onError.
                bottomSheet.dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Items arriving after termination are dropped silently.
        if (get() != DisposableHelper.DISPOSED) {
            try {
                this.onNextConsumer.accept(obj);
            } catch (Throwable th) {
                // A throwing consumer cancels upstream, then terminates through onError.
                InsiderHelper.throwIfFatal(th);
                ((BottomSheetShowListener) get()).dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A second terminal event, or one arriving after completion, cannot reach the consumer.
        if (get() == DisposableHelper.DISPOSED) {
            DimensionUtils.reportUndeliverable(th);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            InsiderHelper.throwIfFatal(th2);
            // Both errors are kept when the consumer itself fails.
            DimensionUtils.reportUndeliverable(new CompositeException(th, th2));
        }
    }
}
