/*
 * Polled for work; a null answer means nothing is queued right now.
 */
package app.extractor;

/**
 * Hands out the next task of the extraction loop, or null when none is waiting.
 */
public interface ExtractorConfig {
    BinderDescriptor nextTask();
}
