/*
 * Only keeps the LoaderCache it is given and exposes it as a DataLoader.
 */
package stream;

import cache.LoaderCache;

import loader.DataLoader;

/**
 * Loads streams over the network, reusing models kept in its cache.
 */
public final class StreamLoader implements DataLoader {
    public final LoaderCache cache;

    public StreamLoader(LoaderCache cache) {
        this.cache = cache;
    }
}
