package coroutines.context;

import functions.FoldOperation;

import checks.InsiderHelper;

public abstract class AbstractElement implements Element {
    public final Key key;

    public AbstractElement(Key key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return com.bumptech.glide.d_2.D(this, key);
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    /**
     * A single element folds by applying the operation once, to itself.
     */
    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public Element get(Key key) {
        return com.bumptech.glide.d_2.s(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        InsiderHelper.checkNotNull("context", context);
        return context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, ContextFolds.mergeContexts);
    }

}
