/*
 * Callback through which the extraction loop hands over each archive task.
 */
package app.extractor;

/**
 * Runs the archive tasks of the extraction loop.
 */
public interface ExtractorListener {
    void processArchive(ArchiveTask task);
}
