/*
 * Server-side binder base. The constructor registers the object as the local interface for its
 * descriptor, and onTransact routes each incoming call by the variant chosen at construction.
 * Codes above LAST_CALL_TRANSACTION are offered to Binder's built-in handling first; other codes
 * must carry the matching interface token, or enforceInterface throws. Variant 0 goes to
 * handleRequest, 1 and 2 go to handleSpecial, and any other value goes to handleDefault.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Base binder stub that dispatches incoming transactions by variant.
public abstract class RemoteStub extends Binder implements IInterface {
    public final int variant;

    /**
     * The int named desc is stored as the variant. attachInterface makes queryLocalInterface
     * return this object for the descriptor string.
     */
    public RemoteStub(String descriptor, int desc) {
        super();
        this.variant = desc;
        attachInterface(this, descriptor);
    }
    public abstract boolean handleRequest(int transaction, Parcel incoming, Parcel outgoing);
    public abstract boolean handleDefault(Parcel incoming, int requestId) throws RemoteException;

    /**
     * Returning false reports the transaction as unhandled, which is what variants 1 and 2 get
     * unless a subclass overrides this.
     */
    public boolean handleSpecial(int op, Parcel parcel, Parcel reply) { return false; }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (variant) {
            default:
                // If Binder does not claim a system code, the call still falls through to the
                // handler below without any token check.
                if (code > Binder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                }
                else data.enforceInterface(this.getInterfaceDescriptor());

                // handleDefault receives the request and code but not the reply parcel, so it
                // cannot write a result.
                return handleDefault(data, code);
            case 0:
                if (code > Binder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                }
                else data.enforceInterface(this.getInterfaceDescriptor());

                return handleRequest(code, data, reply);

            case 1:
                if (code > Binder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                }
                else data.enforceInterface(this.getInterfaceDescriptor());

                return handleSpecial(code, data, reply);

            case 2:
                if (code > Binder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) return true;
                }
                else data.enforceInterface(this.getInterfaceDescriptor());

                return handleSpecial(code, data, reply);
        }
    }

}
