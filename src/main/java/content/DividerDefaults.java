/*
 * Holder of a single static lock object; the private constructor keeps it from being instantiated.
 */
package content;

/**
 * Lock guarding the shared colour lookups.
 */
public final class DividerDefaults {
    public static final Object lock = new Object();

    private DividerDefaults() {
    }
}
