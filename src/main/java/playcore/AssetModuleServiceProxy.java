/*
 * Client-side binder proxy for the asset-module service. The base class builds call parcels that
 * already carry the interface token and sends them one-way. A caller takes a parcel from
 * obtainParcel, writes its arguments and then the callback binder, and hands the parcel to
 * sendTransaction. sendTransaction passes it through transact to the one-way send.
 */
package playcore;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteInterfaceProxy;

/**
 * Calls the asset-module service in another process. Every call is one-way: the answer comes back
 * through the callback binder written last into the call's parcel.
 */
public final class AssetModuleServiceProxy extends RemoteInterfaceProxy implements AssetModuleService {

    public AssetModuleServiceProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    /** A call parcel that already carries the interface token. */
    public final Parcel obtainParcel() {
        return newParcelForCall();
    }

    public final void sendTransaction(Parcel data, int transaction) throws RemoteException {
        transact(data, transaction);
    }

    /** Sends the parcel as the given transaction; the parcel is recycled. */
    public final void transact(Parcel data, int transaction) throws RemoteException {
        transactOneWay(data, transaction);
    }
}
