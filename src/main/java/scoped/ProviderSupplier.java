package scoped;

import javax.inject.Provider;

/**
 * Provider that {@link ScopedProvider#scoped} accepts for wrapping.
 */
public interface ProviderSupplier extends Provider {

}
