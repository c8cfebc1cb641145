package app.extractor;

/**
 * The asset-pack service the extraction loop reports to.
 */
public interface ServiceProvider {
    /** Tells the service that the session failed. */
    void markFailed(int sessionId);
}
