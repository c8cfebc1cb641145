/*
 * Static null check for required parameters. The private constructor keeps the class from being
 * instantiated.
 */
package checks;

/**
 * Argument checks of the coroutine context classes.
 */
public final class InsiderHelper {
    private InsiderHelper() {
    }

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
