/*
 * Keeps the factory it uses to open a fetcher for each local Uri.
 */
package loader;

/**
 * Loads local Uris through fetchers its factory opens.
 */
public final class UriFetcherLoader implements DataLoader {
    public final FetcherFactory factory;

    public UriFetcherLoader(FetcherFactory factory) {
        this.factory = factory;
    }
}
