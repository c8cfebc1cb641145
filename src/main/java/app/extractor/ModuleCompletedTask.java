/*
 * Tells the remote asset module service that one module of a session has finished, sending a
 * parcel with transaction code 7 from execute. The request bundle carries only the session id and
 * module name. The ModuleCompletedCallback binder is given the client, the caller's
 * TaskCompletionSource, both ids and the chunk count.
 */
package app.extractor;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import app.tasks2.TaskCompletionSource;

public final class ModuleCompletedTask extends playcore.RemoteTask {
    public final TaskCompletionSource callback;
    public final int chunkCount;
    public final String moduleName;
    public final AssetPackClient session;
    public final int sessionId;

    public ModuleCompletedTask(AssetPackClient client, TaskCompletionSource completion, int sessionId, String moduleName, TaskCompletionSource callback, int chunkCount) {
        super(completion);
        this.session = client;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.callback = callback;
        this.chunkCount = chunkCount;
    }

    @Override
    public final void execute() {
        try {
            // Requires the client's connection to hold the proxy; otherwise the cast throws
            // ClassCastException outside the catch.
            playcore.AssetModuleServiceProxy proxy = (playcore.AssetModuleServiceProxy) ((playcore.AssetModuleService) this.session.connection.service);
            String packageName = this.session.packageName;
            int id = this.sessionId;
            String module = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", id);
            bundle.putString("module_name", module);
            Bundle options = AssetPackClient.extraOptions();
            ModuleCompletedCallback moduleCompletedCallback = new ModuleCompletedCallback(this.session, this.callback, this.sessionId, this.moduleName, this.chunkCount);
            Parcel parcel = proxy.obtainParcel();
            // Write order must match what the service reads: package name, request bundle, options
            // bundle, callback binder.
            parcel.writeString(packageName);
            playcore.Parcels.writeParcelable(parcel, bundle);
            playcore.Parcels.writeParcelable(parcel, options);
            parcel.writeStrongBinder(moduleCompletedCallback);
            proxy.sendTransaction(parcel, 7);
        } catch (RemoteException e) {
            // Failure is logged only; nothing is set on the callback here.
            AssetPackClient.LOGGER.logException(e, "notifyModuleCompleted");
        }
    }
}
