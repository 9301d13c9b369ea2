/*
 * Parcelable request that carries an operation, a listener wrapper, a completion callback and a
 * name.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes the operation, the wrapper's binder, the callback's binder and the name. */
public class UpdateRequest implements Parcelable {
    public final int operation;
    public final ListenerWrapper wrapper;
    public final CompletionCallback callback;
    public final Object name;

    public UpdateRequest(int operation, Object request, Object pendingIntent, ListenerWrapper wrapper, Object listener,
            CompletionCallback callback, Object name) {
        this.operation = operation;
        this.wrapper = wrapper;
        this.callback = callback;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is int, strong binder, strong binder, string, and a reader must follow it. A
        // null wrapper or callback writes a null binder.
        out.writeInt(operation);
        out.writeStrongBinder(wrapper);
        out.writeStrongBinder(callback);
        // name must be a String or null; any other type throws ClassCastException here.
        out.writeString((String) name);
    }
}
