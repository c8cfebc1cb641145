/*
 * Callback through which the extraction loop hands over each cleanup task.
 */
package app.extractor;

/**
 * Runs the cleanup tasks of the extraction loop.
 */
public interface ExtractorReporter {
    void processCleanup(CleanupTask task);
}
