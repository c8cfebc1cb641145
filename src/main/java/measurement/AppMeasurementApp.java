/*
 * Holds the app's measurement log and checks a log component before it is used: a null component
 * and an uninitialized one fail with different IllegalStateException messages.
 */
package measurement;

/**
 * The measurement app: holds its log.
 */
public final class AppMeasurementApp {
    public final AppLogger logger = new AppLogger();

    /** Throws when the component is not initialised yet. */
    public static void checkInitialized(AppLogger component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
