/*
 * Extends SimpleArrayMap to cache hashCode; every overridden mutator zeroes the cache before
 * delegating, so the next hashCode call recomputes it.
 */
package app.stream;

import androidx.collection.SimpleArrayMap;

public final class HashCacheMap extends SimpleArrayMap {
    /**
     * Zero means not yet computed, so a map whose real hash is 0 recomputes it on every call.
     */
    public int hashCodeCache;

    @Override
    public final void clear() {
        hashCodeCache = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        if (hashCodeCache == 0) {
            hashCodeCache = super.hashCode();
        }
        return hashCodeCache;
    }

    @Override
    public final void putAll(SimpleArrayMap map) {
        hashCodeCache = 0;
        super.putAll(map);
    }

    @Override
    public final Object removeAt(int index) {
        hashCodeCache = 0;
        return super.removeAt(index);
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        hashCodeCache = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        hashCodeCache = 0;
        return super.put(key, value);
    }
}
