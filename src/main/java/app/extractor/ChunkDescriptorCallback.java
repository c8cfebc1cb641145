/*
 * Overrides resultOf so the task ends with the descriptor taken from the answer bundle rather than
 * with the base class's result.
 */
package app.extractor;

import android.os.Bundle;

import app.tasks2.TaskCompletionSource;

/** Answer to a getChunkFileDescriptor call (transaction 11): the task ends with the descriptor. */
public final class ChunkDescriptorCallback extends ModuleServiceCallback {
    public ChunkDescriptorCallback(AssetPackClient client, TaskCompletionSource source) {
        super(client, source);
    }

    @Override
    protected Object resultOf(Bundle bundle) {
        // Null when the answer bundle has no "chunk_file_descriptor" entry.
        return bundle.getParcelable("chunk_file_descriptor");
    }
}
