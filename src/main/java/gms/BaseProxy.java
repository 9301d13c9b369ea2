/*
 * Base for binder proxies. obtainData starts a parcel with the descriptor as its interface token,
 * and transactVoid sends that parcel and checks the reply.
 */
package gms;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls a remote binder under an interface descriptor. */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token comes first so the remote side's interface check matches; arguments are
        // written after it.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data and reads the reply's exception; data is recycled. */
    public void transactVoid(int code, Parcel data) throws DeadObjectException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a two-way call that waits for the reply.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            // Both parcels are recycled on every path, so callers must not touch data afterwards.
            data.recycle();
            reply.recycle();
        }
    }
}
