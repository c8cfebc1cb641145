/*
 * Plain state record; the int constants are used both for the session as a whole and for each
 * pack's entry.
 */
package app.extractor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One extraction request of the store: its id, the packs it delivers and how far each got.
 * Fields change only under the session store's lock.
 */
public final class ExtractionSession {
    public static final int PENDING = 0;
    public static final int EXTRACTING = 1;
    public static final int COMPLETED = 2;
    public static final int FAILED = 3;

    public final int sessionId;
    public final List<String> packNames;
    /**
     * Insertion-ordered, so packs keep the request's order. A name repeated in the request
     * collapses to one entry here, while packNames keeps every copy.
     */
    public final Map<String, Integer> packStates = new LinkedHashMap<>();
    public int state = PENDING;

    public ExtractionSession(int sessionId, List<String> packNames) {
        this.sessionId = sessionId;
        // Copied so later changes to the caller's list do not alter the session.
        this.packNames = new ArrayList<>(packNames);
        for (String pack : packNames) {
            packStates.put(pack, PENDING);
        }
    }
}
