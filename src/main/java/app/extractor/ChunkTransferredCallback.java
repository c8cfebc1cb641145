/*
 * Keeps the base class's handling of the answer unchanged; this subclass only names the call.
 */
package app.extractor;

import app.tasks2.TaskCompletionSource;

/** Answer to a notifyChunkTransferred call (transaction 6). */
public final class ChunkTransferredCallback extends ModuleServiceCallback {
    public ChunkTransferredCallback(AssetPackClient client, TaskCompletionSource source) {
        super(client, source);
    }
}
