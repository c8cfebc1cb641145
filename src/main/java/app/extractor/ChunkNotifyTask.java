/*
 * Sends one chunk-level request for an extraction session to the remote asset module service over
 * a Binder parcel, as a task run through its RemoteTask base. The constructor fixes the session,
 * module, slice and chunk to send, plus the kind that picks the request. execute reads the package
 * name and service connection from the shared AssetPackClient and writes a request bundle, an
 * options bundle and a callback binder that holds the caller's TaskCompletionSource. A
 * RemoteException is handled inside execute and is not rethrown.
 */
package app.extractor;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import app.tasks2.TaskCompletionSource;

public final class ChunkNotifyTask extends playcore.RemoteTask {
    /**
     * Completion source handed to the callback binder, and failed directly when the descriptor
     * request cannot be sent.
     */
    public final TaskCompletionSource callback;
    public final int chunkNumber;
    public final int kind;
    public final String moduleName;
    public final AssetPackClient session;
    public final int sessionId;
    public final String sliceId;

    public ChunkNotifyTask(AssetPackClient client, TaskCompletionSource completion, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource callback, int kind) {
        super(completion);
        this.kind = kind;
        this.session = client;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    // Kind 0 reports a transferred chunk; any other kind asks for the chunk's file descriptor.
    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                try {
                    // Assumes the client's live connection holds the proxy implementation; any
                    // other service object makes this cast throw ClassCastException, which the
                    // catch below does not handle.
                    playcore.AssetModuleServiceProxy proxy = (playcore.AssetModuleServiceProxy) ((playcore.AssetModuleService) this.session.connection.service);
                    String packageName = this.session.packageName;
                    int id = this.sessionId;
                    String module = this.moduleName;
                    String slice = this.sliceId;
                    int chunk = this.chunkNumber;
                    // The four keys identify the chunk to the service; both branches build the
                    // same bundle and differ only in callback type and transaction code.
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", id);
                    bundle.putString("module_name", module);
                    bundle.putString("slice_id", slice);
                    bundle.putInt("chunk_number", chunk);
                    Bundle options = AssetPackClient.extraOptions();
                    ChunkTransferredCallback chunkTransferredCallback = new ChunkTransferredCallback(this.session, this.callback);
                    Parcel parcel = proxy.obtainParcel();
                    // Parcel fields are read back in write order, so package name, request bundle,
                    // options bundle and callback binder must keep this sequence.
                    parcel.writeString(packageName);
                    playcore.Parcels.writeParcelable(parcel, bundle);
                    playcore.Parcels.writeParcelable(parcel, options);
                    parcel.writeStrongBinder(chunkTransferredCallback);
                    proxy.sendTransaction(parcel, 6);
                    return;
                } catch (RemoteException e) {
                    // A send failure here is only logged and the method returns.
                    AssetPackClient.LOGGER.logException(e, "notifyChunkTransferred");
                    return;
                }
            default:
                try {
                    playcore.AssetModuleServiceProxy proxy = (playcore.AssetModuleServiceProxy) ((playcore.AssetModuleService) this.session.connection.service);
                    String packageName = this.session.packageName;
                    int id = this.sessionId;
                    String module = this.moduleName;
                    String slice = this.sliceId;
                    int chunk = this.chunkNumber;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", id);
                    bundle.putString("module_name", module);
                    bundle.putString("slice_id", slice);
                    bundle.putInt("chunk_number", chunk);
                    Bundle options = AssetPackClient.extraOptions();
                    ChunkDescriptorCallback chunkDescriptorCallback = new ChunkDescriptorCallback(this.session, this.callback);
                    Parcel parcel = proxy.obtainParcel();
                    parcel.writeString(packageName);
                    playcore.Parcels.writeParcelable(parcel, bundle);
                    playcore.Parcels.writeParcelable(parcel, options);
                    parcel.writeStrongBinder(chunkDescriptorCallback);
                    proxy.sendTransaction(parcel, 11);
                    return;
                } catch (RemoteException e) {
                    AssetPackClient.LOGGER.logMessage("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.moduleName, this.sliceId, Integer.valueOf(this.chunkNumber), Integer.valueOf(this.sessionId));
                    // Wrapping in RuntimeException lets the failure reach whoever waits on the
                    // callback's task.
                    this.callback.setException(new RuntimeException(e));
                    return;
                }
        }
    }
}
