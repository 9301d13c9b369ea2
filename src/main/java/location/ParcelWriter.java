/*
 * Writes an optional parcelable behind a presence flag.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {

    /** 0 for null, else 1 and the object. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Only the object's own fields follow, with no class name, so the reader must already
            // know the type.
            value.writeToParcel(parcel, 0);
        }
    }
}
