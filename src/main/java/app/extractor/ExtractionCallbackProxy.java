/*
 * Wraps the store's callback binder and sends it results as one-way transactions, so neither call
 * waits for the store to handle them.
 */
package app.extractor;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteInterfaceProxy;

/**
 * The store's callback binder for one extraction request. Calls are one-way: transaction 2 reports
 * the result bundle, transaction 3 an error bundle ("error_code").
 */
public final class ExtractionCallbackProxy extends RemoteInterfaceProxy {
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback";

    public ExtractionCallbackProxy(IBinder binder) {
        super(binder, DESCRIPTOR, 3);
    }

    public final void onExtracted(Bundle result) throws RemoteException {
        send(result, 2);
    }

    public final void onError(Bundle error) throws RemoteException {
        send(error, 3);
    }

    private void send(Bundle bundle, int transaction) throws RemoteException {
        Parcel data = newParcelForCall();
        // The 1 is the AIDL marker for a non-null parcelable, which the receiving side reads
        // before unparceling the bundle.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // Being one-way, a RemoteException here can only come from sending, not from the store's
        // handling of the bundle.
        transactOneWay(data, transaction);
    }
}
