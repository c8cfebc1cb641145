/*
 * Callback for a store message that was never processed: an UpdateDataMessage has its ack
 * completed exceptionally, and any other message is left alone. Both paths return the unit result.
 */
package app.datastore;

import functions.BinaryFunction;

import java.util.concurrent.CancellationException;

import jobs.DeferredResult;

import lambdas.BaseLambda;

import results.UnitResult;

/**
 * Completes the acknowledgement of an undelivered update message exceptionally.
 */
public final class DataStoreCancelHandler extends BaseLambda
        implements BinaryFunction {
    /**
     * The class holds no state, so one shared instance serves every call.
     */
    public static final DataStoreCancelHandler INSTANCE = new DataStoreCancelHandler(2);

    @Override
    public final Object invoke(Object p1, Object p2) {
        StoreMessage message = (StoreMessage) p1;
        Throwable px = (Throwable) p2;
        boolean b = message instanceof UpdateDataMessage;

        if(b) {
            UpdateDataMessage msg = (UpdateDataMessage)message;
            // A null cause is replaced by a CancellationException, so the ack still fails instead
            // of staying incomplete.
            if(px == null) {
                px = new CancellationException(
                        "DataStore scope was cancelled before updateData could complete"
                );
            }

            ((DeferredResult)msg.ack).completeExceptionally(px);

            return UnitResult.INSTANCE;
        }
        return UnitResult.INSTANCE;
    }

    public DataStoreCancelHandler(int i) {
        super(i);
    }
}
