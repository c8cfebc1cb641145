/*
 * Marker subclass that passes its pack name and session id straight to BinderDescriptor.
 */
package app.extractor;

/**
 * Extraction loop task: Removes what a finished session of one pack left behind. version holds the session id.
 */
public final class CleanupTask extends BinderDescriptor {
    public CleanupTask(String packName, int sessionId) {
        super(packName, sessionId);
    }
}
