/*
 * Callback through which the extraction loop hands over each manifest task.
 */
package app.extractor;

/**
 * Runs the manifest tasks of the extraction loop.
 */
public interface ExtractorStore {
    void processManifest(ManifestTask task);
}
