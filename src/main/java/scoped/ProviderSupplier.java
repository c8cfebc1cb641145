package scoped;

import rc.a_2;

/**
 * Provider that {@link ScopedProvider#scoped} accepts for wrapping.
 */
public interface ProviderSupplier extends a_2 {

}
