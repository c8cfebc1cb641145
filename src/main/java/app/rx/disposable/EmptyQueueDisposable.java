package app.rx.disposable;

import queues.QueueDisposable;

/**
 * Always-empty queue: both constants poll null, report empty, and reject offers.
 */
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
    public final boolean offer(final Object o) {
        throw new UnsupportedOperationException("Should not be called!");
    }
    
    @Override
    public final Object poll() {
        return null;
    }
    
    @Override
    public final int requestFusion() {
        // Returns 2 as the fusion mode, with no elements ever delivered.
        return 2;
    }
}
