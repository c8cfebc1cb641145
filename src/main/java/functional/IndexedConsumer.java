/*
 * Appends each element it accepts to the target list it was built with.
 */
package functional;

import java.util.List;
import java.util.function.Consumer;

/**
 * Copies each element it is given into a target list; kind tells where it is used (4 the home
 * screen's banner list).
 */
public final class IndexedConsumer implements Consumer<Object> {
    public final int kind;
    public final List target;

    public IndexedConsumer(int kind, List target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object element) {
        // Adds each element as it is: nulls and duplicates are kept, and a list that refuses add
        // throws from here.
        target.add(element);
    }
}
