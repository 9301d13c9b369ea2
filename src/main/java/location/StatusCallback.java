/*
 * Binder that the service calls back on; it completes a CompletionSource from the status the call
 * carries.
 */
package location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.CompletionSource;

/** The service calls back with a status: 0 completes the source with value, others fail it. */
public class StatusCallback extends Binder implements IInterface {
    public final Object value;
    public final CompletionSource source;

    public StatusCallback(Object value, CompletionSource source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only FIRST_CALL_TRANSACTION carries a status; other codes go to Binder's default
        // handling.
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // The status int is read directly, with no interface token before it.
        int status = data.readInt();
        if (status == 0) {
            source.setResult(value);
        } else {
            // For example, status 8 fails the source with the message "Location service status 8".
            source.setException(new IllegalStateException("Location service status " + status));
        }
        // Returning true tells the binder that the call was handled.
        return true;
    }
}
