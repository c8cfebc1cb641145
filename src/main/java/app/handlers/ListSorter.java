/*
 * Sorts one group's airport list in place, for use as a map's forEach action; the key is ignored,
 * and kind does not change the order.
 */
package app.handlers;

import com.jalmevel.corendonairlines.model.Airport;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Sorts the airports of one country group by name; kind tells which grouped list it is used on
 * (2 origins, 3 destinations, 4 second-leg destinations).
 */
public final class ListSorter implements BiConsumer<Object, Object> {
    public final int kind;

    public ListSorter(int kind) {
        this.kind = kind;
    }

    /**
     * Airports with a null name sort after all named ones, so a missing name does not throw; the
     * list must be mutable.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object key, Object airports) {
        ((List<Airport>) airports).sort(Comparator.comparing(Airport::getName, Comparator.nullsLast(Comparator.naturalOrder())));
    }
}
