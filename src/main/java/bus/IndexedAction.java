/*
 * ValueSupplier whose get finds or creates an ExtractionSession in the store's sessions map under
 * the bundle's session id and returns a Boolean; get reads only the bundle and the store.
 */
package bus;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.extractor.ExtractionSession;
import app.extractor.ExtractorSessionStoreView;
import app.extractor.ValueSupplier;

/**
 * Work run under the session store's lock. Kind 23 records the session a request bundle names
 * ("session_id", "pack_names"), and answers whether that session still waits for extraction.
 */
public final class IndexedAction implements ValueSupplier {
    public final ExtractorSessionStoreView store;
    public final int kind;
    public final Bundle bundle;

    public IndexedAction(ExtractorSessionStoreView store, int kind, Bundle bundle) {
        this.store = store;
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public final Object get() {
        // A bundle without "session_id" yields -1, which is then used as a key like any other.
        int sessionId = bundle.getInt("session_id", -1);
        ExtractionSession session = (ExtractionSession) store.sessions.get(sessionId);
        if (session == null) {
            ArrayList<String> packs = bundle.getStringArrayList("pack_names");
            // A missing pack list becomes an empty list, so a new session is never given null
            // names.
            List<String> names = packs != null ? packs : Collections.<String>emptyList();
            session = new ExtractionSession(sessionId, names);
            // Created only once per id; later calls with the same id reuse it and ignore the
            // bundle's pack names.
            store.sessions.put(sessionId, session);
        }
        // Boxed to Boolean; true only while the session's state equals PENDING.
        return session.state == ExtractionSession.PENDING;
    }
}
