/*
 * Wraps a TaskRunner so its object is made at most once, using double-checked locking over two
 * volatile fields.
 */
package playcore;

/**
 * A supplier asked only on first use: the first get() asks the wrapped supplier, later calls
 * return that same object.
 */
public final class LazyValue implements TaskRunner {
    /**
     * A private sentinel, so a supplier that returns null is remembered too and is not asked
     * again.
     */
    private static final Object UNSET = new Object();

    private volatile TaskRunner supplier;
    private volatile Object value = UNSET;

    private LazyValue(TaskRunner supplier) {
        this.supplier = supplier;
    }

    /** Wraps supplier; an already lazy supplier is returned as it is. */
    public static LazyValue create(TaskRunner supplier) {
        // An existing wrapper is returned before the null check, so only a plain null reaches the
        // exception.
        if (supplier instanceof LazyValue) {
            return (LazyValue) supplier;
        }
        if (supplier == null) {
            throw new NullPointerException("supplier");
        }
        return new LazyValue(supplier);
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                // Reads value again under the lock, because another thread may have filled it
                // between the first read and entering the block.
                result = value;
                if (result == UNSET) {
                    result = supplier.get();
                    // Both writes happen under the lock. A later caller that enters the lock sees
                    // value set, so it never touches the cleared supplier.
                    value = result;
                    // The supplier is not needed any more once its object is kept.
                    supplier = null;
                }
            }
        }
        return result;
    }
}
