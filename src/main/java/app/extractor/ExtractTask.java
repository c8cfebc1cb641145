/*
 * Marker subclass; AssetPackBundle.processExtract takes this type.
 */
package app.extractor;

/**
 * Extraction loop task: Extracts the slices of one pack of a session. version holds the session id.
 */
public final class ExtractTask extends BinderDescriptor {
    public ExtractTask(String packName, int sessionId) {
        super(packName, sessionId);
    }
}
