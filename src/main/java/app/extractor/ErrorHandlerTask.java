/*
 * A ValueSupplier run inside the session store's lock. get always returns null, so callers use it
 * only for its effect on the store.
 */
package app.extractor;

import java.util.Map;

/**
 * Error handling for one session, run under the session store's lock: kind 0 marks the session
 * and each of its packs failed, kind 1 then drops the finished session from the store. A session
 * the store does not know raises AssetPackException.
 */
public final class ErrorHandlerTask implements ValueSupplier {
    public final ExtractorSessionStoreView store;
    public final int sessionId;
    public final int kind;

    public ErrorHandlerTask(ExtractorSessionStoreView store, int sessionId, int kind) {
        this.store = store;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        ExtractionSession session = store.getSession(sessionId);
        if (kind == 0) {
            session.state = ExtractionSession.FAILED;
            // setValue writes through to the map, so each pack's state changes in place without
            // rebuilding the map.
            for (Map.Entry<String, Integer> pack : session.packStates.entrySet()) {
                pack.setValue(ExtractionSession.FAILED);
            }
        } else if (session.state == ExtractionSession.FAILED || session.state == ExtractionSession.COMPLETED) {
            // Example: after kind 0 sets state 3 (FAILED), a kind 1 call sees 3 and removes the
            // entry. A session still in state 1 (EXTRACTING) is kept.
            store.sessions.remove(sessionId);
        }
        return null;
    }
}
