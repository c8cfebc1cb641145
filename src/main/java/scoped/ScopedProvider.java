package scoped;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation which memoizes the result of calling
 * another provider.
 */
public final class ScopedProvider implements Provider {

  // Indicates that the instance has not yet been retrieved.
  public static final Object UNINITIALIZED = new Object();

  /**
   * Volatile, so the unlocked read in get sees a fully set value.
   */
  public volatile Provider delegate;
  public volatile Object instance;

  public static Provider scoped(ProviderSupplier delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }

    ScopedProvider scoped = new ScopedProvider();
    scoped.instance = UNINITIALIZED;
    scoped.delegate = delegate;
    return scoped;
  }

  @Override
  public Object get() {
    // Double-checked locking: the lock is taken only while the value is still unset.
    Object scoped = instance;
    if (scoped == UNINITIALIZED) {
      synchronized (this) {
        scoped = instance;
        if (scoped == UNINITIALIZED) {
          Provider provider = delegate;

          Object unscoped = provider.get();

          // Read again after the delegate call, because that call may have re-entered get and
          // already stored a value.
          Object alias = instance;
          if (alias != UNINITIALIZED && alias != unscoped) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning"
                + " different results: " + alias + " & " + unscoped + ". This is likely due"
                + " to a circular dependency.");
          }

          scoped = instance = unscoped;

          // Null out the reference to the provider. We are never going to need it again, so we can
          // make it eligible for GC.
          delegate = null;
        }
      }
    }

    return scoped;
  }
}
