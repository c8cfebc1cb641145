/*
 * Singleton key: since keys are compared by identity, INSTANCE is the only value that matches.
 */
package coroutines.context;

/**
 * The key of the Marker element, which merged contexts keep outermost.
 */
public final class MarkerKey implements Key {

    public static final MarkerKey INSTANCE = new MarkerKey();

    private MarkerKey() {
    }
}
