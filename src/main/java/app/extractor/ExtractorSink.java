/*
 * Callback through which the extraction loop hands over each chunk task.
 */
package app.extractor;

/**
 * Runs the chunk tasks of the extraction loop.
 */
public interface ExtractorSink {
    void processChunk(ChunkTask task);
}
