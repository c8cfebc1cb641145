package app.extractor;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import tasks.ActivityErrorAction;

/**
 * Tells the module service that every chunk of a module is done. Transaction code 7 carries this
 * report.
 */
public final class ModuleCompletedTask extends common.RemoteTask {
    public final ActivityErrorAction callback;
    public final int chunkCount;
    public final String moduleName;
    public final AssetPackClient session;
    public final int sessionId;

    /**
     * chunkCount is not put in the request bundle. It only goes to the reply callback, together
     * with the session and module.
     */
    public ModuleCompletedTask(AssetPackClient client, ActivityErrorAction completion, int sessionId, String moduleName, ActivityErrorAction callback, int chunkCount) {
        super(completion);
        this.session = client;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.callback = callback;
        this.chunkCount = chunkCount;
    }

    @Override
    public final void dispatch() {
        try {
            common.ModuleServiceProxy proxy = (common.ModuleServiceProxy) ((common.ModuleService) this.session.connection.binder);
            String packageName = this.session.packageName;
            int id = this.sessionId;
            String module = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", id);
            bundle.putString("module_name", module);
            Bundle options = AssetPackClient.extraOptions();
            ModuleCompletedCallback moduleCompletedCallback = new ModuleCompletedCallback(this.session, this.callback, this.sessionId, this.moduleName, this.chunkCount);
            // Write order is package name, request bundle, options bundle, callback binder, which
            // matches what the receiver reads.
            Parcel parcel = proxy.obtainParcel();
            parcel.writeString(packageName);
            common.ParcelHelper.writeParcelable(parcel, bundle);
            common.ParcelHelper.writeParcelable(parcel, options);
            parcel.writeStrongBinder(moduleCompletedCallback);
            proxy.sendTransaction(parcel, 7);
        } catch (RemoteException e) {
            AssetPackClient.LOGGER.logException(e, "notifyModuleCompleted");
        }
    }
}
