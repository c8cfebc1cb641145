package app.rx.operators;

import te.h_2;

/**
 * Disposable class for CallObservable.
 */
public final class CallDisposable implements dc.b_2 {

    public final h_2 upstream;

    /**
     * Volatile so disposal from another thread is seen by the subscribing thread.
     */
    public volatile boolean disposed;

    public CallDisposable(h_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void a() {
        // The flag is set before cancelling, so a response that races the cancel is dropped.
        this.disposed = true;
        this.upstream.cancel();
    }
}
