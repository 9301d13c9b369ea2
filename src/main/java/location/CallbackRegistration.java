/*
 * Parcelable request that carries an operation code, a ListenerWrapper binder and a name.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes the operation, the wrapper's binder and the callback's name. */
public class CallbackRegistration implements Parcelable {
    public final int operation;
    public final ListenerWrapper wrapper;
    public final String name;

    public CallbackRegistration(int operation, Object request, ListenerWrapper wrapper, Object pendingIntent, String name) {
        this.operation = operation;
        this.wrapper = wrapper;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds an int, a strong binder and a string, in that order, and a reader must
        // follow it. The request and pendingIntent arguments are neither kept nor written.
        out.writeInt(operation);
        out.writeStrongBinder(wrapper);
        out.writeString(name);
    }
}
