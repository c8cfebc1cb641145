/*
 * Adds nothing to ModuleServiceCallback; only its class tells this answer apart from the answers
 * to other calls.
 */
package app.extractor;

import app.tasks2.TaskCompletionSource;

/** Answer to a cancelDownloads call (transaction 14). */
public final class CancelDownloadsCallback extends ModuleServiceCallback {
    public CancelDownloadsCallback(AssetPackClient client, TaskCompletionSource source) {
        super(client, source);
    }
}
