/*
 * A queue that is always empty and throws on every offer, for use where a fusion-capable
 * disposable is needed. INSTANCE reports itself as disposed and NEVER does not; both return null
 * from poll and do nothing on dispose.
 */
package app.rx.disposable;

import io.reactivex.internal.fuseable.QueueDisposable;

public enum EmptyQueueDisposable implements QueueDisposable
{
    INSTANCE, 
    NEVER;
    
    @Override
    public final void clear() {
    }
    
    @Override
    public final void dispose() {
    }
    
    @Override
    public final boolean isEmpty() {
        return true;
    }
    
    @Override
    public final boolean isDisposed() {
        return this == INSTANCE;
    }

    @Override
    public final boolean offer(final Object o) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(final Object o, final Object o2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
    
    @Override
    public final Object poll() {
        return null;
    }
    
    @Override
    public final int requestFusion(final int mode) {
        // 2 is RxJava's ASYNC fusion mode, and it is granted whatever mode was requested.
        return 2;
    }
}
