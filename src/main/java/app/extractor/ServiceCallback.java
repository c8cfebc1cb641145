/*
 * Answer callback that only records kind; the service's bundle completes the task unchanged,
 * because resultOf is not overridden.
 */
package app.extractor;

import app.tasks2.TaskCompletionSource;

/** Answer to a call whose task ends with the service's bundle (sync is kind 0). */
public final class ServiceCallback extends ModuleServiceCallback {
    public final int kind;

    public ServiceCallback(AssetPackClient client, TaskCompletionSource source, int kind) {
        super(client, source);
        this.kind = kind;
    }
}
