/*
 * Guards an integer-keyed map of extraction sessions with a reentrant lock. `runLocked` runs a
 * supplier under the lock and always releases it, and because the lock is reentrant, nested
 * `runLocked` calls do not deadlock. `getSession` does no locking itself.
 */
package app.extractor;

import playcore.Logger;
import playcore.TaskRunner;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class ExtractorSessionStoreView {
    public static final Logger LOGGER = new Logger("ExtractorSessionStoreView", 0);
    public final AssetPackStore environment;
    public final ReentrantLock lock = new ReentrantLock();
    public final HashMap sessions = new HashMap();
    public final TaskRunner taskRunner;
    public final ExtractorOutput storage;

    public ExtractorSessionStoreView(AssetPackStore assetPackStore, ExtractorOutput extractorOutput, TaskRunner taskRunner) {
        this.environment = assetPackStore;
        this.taskRunner = taskRunner;
        this.storage = extractorOutput;
    }

    /**
     * Returns whatever the supplier returns; an exception from the supplier still releases the
     * lock.
     */
    public final Object runLocked(ValueSupplier valueSupplier) {
        try {
            this.lock.lock();
            return valueSupplier.get();
        } finally {
            unlock();
        }
    }

    public final void unlock() {
        this.lock.unlock();
    }

    /**
     * Turns a missing session into an AssetPackException carrying the id. For example, id 7 gives
     * "Could not find session 7 while trying to get it".
     */
    public final ExtractionSession getSession(int sessionId) {
        ExtractionSession extractionSession = (ExtractionSession) this.sessions.get(Integer.valueOf(sessionId));
        if (extractionSession != null) {
            return extractionSession;
        }
        throw new AssetPackException(String.format("Could not find session %d while trying to get it", Integer.valueOf(sessionId)), sessionId);
    }
}
