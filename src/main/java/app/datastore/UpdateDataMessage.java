package app.datastore;

import coroutines.context.CoroutineContext;

import functions.BinaryFunction;

import jobs.CompletableResult;
import jobs.DeferredResult;

/**
 * Message carrying an update transform, its acknowledgement, the state it was sent in and the caller's context.
 */
public final class UpdateDataMessage extends StoreMessage {
    public final BinaryFunction transform;
    public final CompletableResult ack;
    public final StoreState dataStore;
    public final CoroutineContext callerContext;

    /**
     * The acknowledgement is taken as a DeferredResult. DataStoreCancelHandler completes it
     * exceptionally when this message is never delivered.
     */
    public UpdateDataMessage(
            BinaryFunction transform,
            DeferredResult ack,
            StoreState dataStore,
            CoroutineContext callerContext
    ) {
        super();
        this.transform = transform;
        this.ack = ack;
        this.dataStore = dataStore;
        this.callerContext = callerContext;
    }
}
