/*
 * Access-ordered LinkedHashMap that drops its least recently used entry as soon as an insert
 * pushes it past 250.
 */
package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the most recently used models of a loader, at most 250.
 */
public final class LoaderCache extends LinkedHashMap<Object, Object> {
    public LoaderCache() {
        // true selects access order, so a get moves the entry to the newest end.
        super(16, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > 250;
    }
}
