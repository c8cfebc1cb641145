/*
 * Callback interface with one method, taking one ExtractTask to process.
 */
package app.extractor;

/**
 * Runs the extract tasks of the extraction loop.
 */
public interface AssetPackBundle {
    void processExtract(ExtractTask task);
}
