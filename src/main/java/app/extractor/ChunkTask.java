/*
 * Marker subclass that stores nothing beyond what BinderDescriptor keeps.
 */
package app.extractor;

/**
 * Extraction loop task: Checks one written chunk of a pack of a session. version holds the session id.
 */
public final class ChunkTask extends BinderDescriptor {
    public ChunkTask(String packName, int sessionId) {
        super(packName, sessionId);
    }
}
