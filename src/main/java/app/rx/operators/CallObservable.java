/*
 * Runs a Retrofit call synchronously on the subscribing thread and emits its Response as one item,
 * then completion. Each subscription clones the call, gives the observer a CallDisposable that
 * cancels it, and checks that disposable after every step so a disposed observer receives nothing
 * more.
 */
package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.plugins.RxJavaPlugins;

import app.dimensions.DimensionUtils;
import app.helpers.InsiderHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A Observable wrapper for a retrofit Call.
 */
public final class CallObservable extends Observable {

    public final Call call;

    public CallObservable(Call backingCall) {
        this.call = backingCall;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // Since Calls can't be reused, we have to send a copy.
        Call call = this.call.clone();
        CallDisposable disposable = new CallDisposable(call);
        // The observer gets the disposable before the blocking execute, so it can cancel the
        // request in flight; disposing right here skips execute entirely.
        observer.onSubscribe(disposable);

        if (!disposable.disposed) {
            boolean terminated = false;
            try {
                Response response = call.execute();
                if (!disposable.disposed) {
                    observer.onNext(response);
                }
                if (!disposable.disposed) {
                    // Marked before onComplete so an exception thrown by onComplete goes to
                    // reportError rather than a second terminal onError; an exception from onNext
                    // still reaches onError.
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                InsiderHelper.throwIfFatal(t);
                if (terminated) {
                    DimensionUtils.reportError(t);
                } else if (!disposable.disposed) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        InsiderHelper.throwIfFatal(inner);
                        // If onError itself throws, both throwables are combined and sent to the
                        // global RxJava error handler.
                        RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }
    }
}
