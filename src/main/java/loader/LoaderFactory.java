/*
 * Builds a loader from a factory that supplies its inner loaders.
 */
package loader;

/**
 * Builds a loader, using the given factory for the loaders it delegates to.
 */
public interface LoaderFactory {
    DataLoader createDecoder(MultiLoaderFactory multiFactory);
}
