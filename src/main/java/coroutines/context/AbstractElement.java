/*
 * Base for a context element that also acts as a one-entry context: it stores its key, folds by
 * applying the operation once to itself, and hands keyed lookup and removal to PolymorphicKeys.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;

import checks.InsiderHelper;

public abstract class AbstractElement implements Element {
    public final Key key;

    public AbstractElement(Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return PolymorphicKeys.minusPolymorphicKey(this, key);
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public Element get(Key key) {
        return PolymorphicKeys.getPolymorphicElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        InsiderHelper.checkNotNull("context", context);
        // Adding the empty context returns this element unchanged; otherwise the other context's
        // elements are folded onto it with mergeContexts, so an element with an equal key replaces
        // this one.
        return context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, ContextFolds.mergeContexts);
    }

}
