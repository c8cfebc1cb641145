/*
 * Task for one pack's manifest step, keyed by the pack name and the session id.
 */
package app.extractor;

/**
 * Extraction loop task: Writes the manifest of one pack of a session. version holds the session id.
 */
public final class ManifestTask extends BinderDescriptor {
    public ManifestTask(String packName, int sessionId) {
        super(packName, sessionId);
    }
}
