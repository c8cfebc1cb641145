/*
 * Client side of a binder interface. A call takes a Parcel stamped with the interface descriptor
 * and hands it to a transact method, which sends it through the stored IBinder and recycles the
 * request parcel. Two-way calls return the reply only after readException has rethrown any
 * exception the remote side wrote, and the caller must then recycle that reply. transactVoid
 * recycles its own reply, and transactOneWay sends with FLAG_ONEWAY and reads nothing back.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Base proxy for calls to a remote binder interface.
public abstract class RemoteInterfaceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder obj, String desc, int transactionPrefix) {
        this.binder = obj;
        this.descriptor = desc;
    }

    public final IBinder asBinder() { return binder; }
    /**
     * All three newParcel methods do the same thing: take a pooled Parcel and write the descriptor
     * token that RemoteStub checks with enforceInterface.
     */
    public final Parcel newParcelForCall() {
        Parcel parcel = Parcel.obtain();

        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel newParcelForTransact() {
        Parcel parcel = Parcel.obtain();

        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final Parcel newParcelWithToken() {
        Parcel writeParcel = Parcel.obtain();

        writeParcel.writeInterfaceToken(descriptor);
        return writeParcel;
    }

    /**
     * On a RuntimeException, including one rethrown by readException, the reply is recycled before
     * rethrowing, so only a successful call hands a parcel to the caller. The request parcel is
     * recycled in every case and must not be reused.
     */
    public final Parcel transactAndRead(Parcel writeParcel, int transaction)
            throws RemoteException {
        Parcel readParcel = Parcel.obtain();

        try {
            binder.transact(transaction, writeParcel, readParcel, 0);
            readParcel.readException();
        }
        catch (RuntimeException battleFailure) {
            readParcel.recycle();
            throw battleFailure;
        }
        finally {
            writeParcel.recycle();
        }
        return readParcel;
    }

    // A RemoteException is passed on without being declared.
    public final Parcel transactWithReply(Parcel writeParcel, int transaction) {
        try {
            Parcel readParcel = Parcel.obtain();

            try {
                binder.transact(transaction, writeParcel, readParcel, 0);
                readParcel.readException();
            }
            catch (RuntimeException battleFailure) {
                readParcel.recycle();
                throw battleFailure;
            }
            finally {
                writeParcel.recycle();
            }
            return readParcel;
        }
        catch (Throwable thrown) {
            // The steps match transactAndRead. Any failure, checked RemoteException included,
            // leaves through throwUnchecked without wrapping.
            throw throwUnchecked(thrown);
        }
    }

    public final void transactOneWay(Parcel writeParcel, int transaction)
            throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting, so there is no reply parcel and no remote
            // exception to read.
            binder.transact(transaction, writeParcel, null, IBinder.FLAG_ONEWAY);
        }
        finally {
            writeParcel.recycle();
        }
    }

    // A RemoteException is passed on without being declared.
    public final void transactVoid(Parcel data, int id) {
        try {
            Parcel reply = Parcel.obtain();

            try {
                // readException rethrows an exception written by the remote side. The finally
                // block recycles both parcels, so nothing is returned.
                binder.transact(id, data, reply, 0);
                reply.readException();
            }
            finally {
                data.recycle();
                reply.recycle();
            }
        }
        catch (Throwable thrown) {
            throw throwUnchecked(thrown);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException and the cast is unchecked, so the
     * original throwable, even a checked one, is thrown as is. The return type lets callers write
     * throw throwUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
