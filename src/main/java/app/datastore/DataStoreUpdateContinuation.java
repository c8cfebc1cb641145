/*
 * Continuation for StoreTask.execute: on resume it stores the resumed value in result, marks
 * label, and calls execute again with null and itself.
 */
package app.datastore;

import continuations.ContinuationBase;

import coroutines.context.Continuation;

public final class DataStoreUpdateContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final StoreTask this$0;

    public DataStoreUpdateContinuation(StoreTask task, Continuation continuation) {
        super(continuation);

        this.this$0 = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        label |= Integer.MIN_VALUE;

        return this$0.execute(null, this);
    }
}
