/*
 * Callback for the module-completed call that also records the session, module and chunk count it
 * was made for; its answer handling comes from ModuleServiceCallback.
 */
package app.extractor;

import app.tasks2.TaskCompletionSource;

/** Answer to a notifyModuleCompleted call (transaction 7), for one session's module. */
public final class ModuleCompletedCallback extends ModuleServiceCallback {
    public final int sessionId;
    public final String moduleName;
    public final int chunkCount;

    public ModuleCompletedCallback(AssetPackClient client, TaskCompletionSource source, int sessionId, String moduleName, int chunkCount) {
        super(client, source);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.chunkCount = chunkCount;
    }
}
