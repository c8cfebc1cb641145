/*
 * Adds no fields or methods; only its class sets it apart from the other task types that share
 * this constructor.
 */
package app.extractor;

/**
 * Extraction loop task: Unpacks one downloaded archive of a pack of a session. version holds the session id.
 */
public final class ArchiveTask extends BinderDescriptor {
    public ArchiveTask(String packName, int sessionId) {
        super(packName, sessionId);
    }
}
