/*
 * Runs one of two binder calls on the owning client's connected service, chosen by mode. Mode 0
 * wraps each module name in a Bundle and sends the list with an options bundle and a
 * CancelDownloadsCallback as transaction 14. Any other mode turns a state map into a bundle and
 * sends it with a ServiceCallback as transaction 5. Both paths read the service and package name
 * from the owner, so the client's connection must already hold a service before execute runs.
 */
package app.extractor;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import playcore.AssetModuleService;
import playcore.AssetModuleServiceProxy;
import playcore.Parcels;
import playcore.RemoteTask;
import app.tasks2.TaskCompletionSource;

/**
 * The payload is a List of module-name strings when mode is 0 and a Map otherwise; a mismatch
 * fails with ClassCastException inside execute.
 */
public final class AssetPackTask extends RemoteTask {
  public final int mode;
  public final AssetPackClient owner;
  public final Object payload;
  public final TaskCompletionSource callback;

  /**
   * baseCallback goes to the RemoteTask superclass, while callback is the source that the binder
   * callbacks and the sync error path complete.
   */
  public AssetPackTask(AssetPackClient owner, TaskCompletionSource baseCallback, Object payload, TaskCompletionSource callback, int mode) {
    super(baseCallback);
    this.mode = mode;
    this.owner = owner;
    this.payload = payload;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    int mode = this.mode;
    final Object request = payload;
    final AssetPackClient client = this.owner;
    final TaskCompletionSource taskSource = this.callback;
    switch (mode) {
    case 0:
      final List<String> moduleNames = (List<String>) request;
      // Sized to the input list; an empty list still sends a transaction, carrying an empty typed
      // list.
      final ArrayList packNames = new ArrayList(moduleNames.size());
      final Iterator it = moduleNames.iterator();
      while (it.hasNext()) {
        final String moduleName = (String) it.next();
        final Bundle bundle = new Bundle();
        bundle.putString("module_name", moduleName);
        packNames.add(bundle);
      }
      try {
        final AssetModuleService iAssetModuleService = (AssetModuleService) client.connection.service;
        final String packageName = client.packageName;
        final Bundle resourceBundle = AssetPackClient.extraOptions();
        final CancelDownloadsCallback onCancelDownloadsCallback = new CancelDownloadsCallback(client, taskSource);
        // The cast assumes the service object is the proxy implementation; any other
        // AssetModuleService type throws ClassCastException, which the RemoteException handler
        // does not catch.
        final AssetModuleServiceProxy delegate = (AssetModuleServiceProxy) iAssetModuleService;
        final Parcel data = delegate.obtainParcel();
        // Binder parcels are read back in write order, so the sequence of package name, module
        // bundles, options and callback binder must match the receiving side.
        data.writeString(packageName);
        data.writeTypedList(packNames);
        Parcels.writeParcelable(data, resourceBundle);
        data.writeStrongBinder(onCancelDownloadsCallback);
        delegate.transact(data, 14);
      } catch (RemoteException remoteException) {
        // On failure this branch logs the module list and returns without touching taskSource.
        AssetPackClient.LOGGER.error(remoteException, "cancelDownloads(%s)", new Object[] { moduleNames });
      }
      return;
    default:
      final Map sessionState = (Map) request;
      try {
        final AssetModuleService iAssetModuleService1 = (AssetModuleService) client.connection.service;
        final String packageName1 = client.packageName;
        final Bundle syncPacksRequest = AssetPackClient.createSyncBundle(sessionState);
        final ServiceCallback callback = new ServiceCallback(client, taskSource, 0);
        final AssetModuleServiceProxy delegate1 = (AssetModuleServiceProxy) iAssetModuleService1;
        final Parcel data1 = delegate1.obtainParcel();
        data1.writeString(packageName1);
        // The parcel carries the package name, the sync bundle and then the callback binder, with
        // no module list.
        Parcels.writeParcelable(data1, syncPacksRequest);
        data1.writeStrongBinder(callback);
        delegate1.transact(data1, 5);
      } catch (RemoteException e) {
        AssetPackClient.LOGGER.error(e, "syncPacks");
       // Wrapping the checked RemoteException lets the failure reach whoever observes this
       // completion source.
       taskSource.setException(new RuntimeException(e));
      }
    }
  }

}
