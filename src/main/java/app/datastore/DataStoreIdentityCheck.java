/*
 * Suspend lambda of two arguments that tests a StoreState against the state captured when the
 * lambda was built. invoke makes a fresh instance through create, stores the StoreState argument
 * in value, and runs invokeSuspend at once with the unit result, returning its Boolean.
 */
package app.datastore;

import continuations.SuspendLambdaBase;

import coroutines.context.Continuation;

import functions.BinaryFunction;

import results.UnitResult;

import app.util.DialogUtils;

public final class DataStoreIdentityCheck extends SuspendLambdaBase
        implements BinaryFunction {
    public Object value;

    public final StoreState $this_checkIdentity;

    public DataStoreIdentityCheck(StoreState receiver, Continuation continuation) {
        super(2, continuation);

        $this_checkIdentity = receiver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps value from being shared between invocations.
        DataStoreIdentityCheck $this$create = new DataStoreIdentityCheck($this_checkIdentity, continuation);
        $this$create.value = obj;
        return $this$create;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DataStoreIdentityCheck) create((StoreState) object, (Continuation) object2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DialogUtils.throwOnFailure(obj);
        // The test uses ==, so an equal but distinct state counts as different.
        StoreState current = (StoreState) this.value;
        StoreState captured = this.$this_checkIdentity;

        // true while the emitted state is the captured one and that one is neither loaded nor final
        return !(captured instanceof LoadedState) && !(captured instanceof FinalState) && current == captured;
    }
}
