/*
 * A Supplier that returns a new empty ArrayList on each get, whatever the kind, so no list is
 * shared between callers.
 */
package app.handlers;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ListSupplier implements Supplier {
    public final int kind;

    public ListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ArrayList<>();
            default:
                return new ArrayList<>();
        }
    }
}
