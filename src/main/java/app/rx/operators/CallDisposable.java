/*
 * Cancels a Retrofit call when disposed and keeps a volatile flag that the emitting code in
 * CallObservable polls between steps.
 */
package app.rx.operators;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;

/**
 * Disposable class for CallObservable.
 */
public final class CallDisposable implements Disposable {

    public final Call upstream;

    public volatile boolean disposed;

    public CallDisposable(Call upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void dispose() {
        // The flag is set before cancelling, so when the cancel makes execute fail, the emitter
        // already sees it is disposed and drops that error.
        this.disposed = true;
        this.upstream.cancel();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
