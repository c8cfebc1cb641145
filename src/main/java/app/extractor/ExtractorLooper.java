/*
 * Holds the collaborators of one extraction loop, and reports a failed session by running two
 * ErrorHandlerTask steps for it through the session store view.
 */
package app.extractor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {
    public static final playcore.Logger LOOPER = new playcore.Logger("ExtractorLooper", 0);
    public final ExtractorReporter reporter;
    public final ExtractorStore store;
    public final ExtractorConfig config;
    public final ExtractorListener listener;
    public final AssetPackBundle reader;
    public final ExtractorSink sink;
    public final ExtractorSessionStoreView extractor;
    public final playcore.TaskRunner scheduler;
    public final AtomicBoolean started = new AtomicBoolean();

    public ExtractorLooper(ExtractorSessionStoreView extractor, playcore.TaskRunner scheduler, AssetPackBundle reader, ExtractorSink sink, ExtractorListener listener, ExtractorStore store, ExtractorReporter reporter, ExtractorConfig config) {
        this.extractor = extractor;
        this.scheduler = scheduler;
        this.reader = reader;
        this.sink = sink;
        this.listener = listener;
        this.store = store;
        this.reporter = reporter;
        this.config = config;
    }

    /**
     * Runs kind 0 and then kind 1 under runLocked; if the first throws, the second is skipped. An
     * AssetPackException from either is caught and logged with the message of the original exc,
     * not of the handling error, so the caller never sees it.
     */
    public final void reportError(int sessionId, Exception exc) {
        ExtractorSessionStoreView listener;
        listener = this.extractor;
        try {
            listener.runLocked(new ErrorHandlerTask(listener, sessionId, 0));
            listener.runLocked(new ErrorHandlerTask(listener, sessionId, 1));
        } catch (AssetPackException e) {
            LOOPER.logMessage("Error during error handling: %s", new Object[]{exc.getMessage()});
        }
    }
}
