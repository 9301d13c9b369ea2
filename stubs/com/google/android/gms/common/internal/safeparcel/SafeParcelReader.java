// Stand-in for Google Play services' SafeParcelReader: reads SafeParcelWriter's format.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class SafeParcelReader {

    /** Reads the object's length and returns the position where it ends. */
    public static int validateObjectHeader(Parcel in) {
        // Unlike Play services, no header id is checked and nothing is thrown here.
        int length = in.readInt();
        return in.dataPosition() + length;
    }

    /** Reads a field's id. */
    public static int readHeader(Parcel in) {
        return in.readInt();
    }

    public static String readString(Parcel in) {
        return in.readString();
    }

    public static int readInt(Parcel in) {
        return in.readInt();
    }

    public static long readLong(Parcel in) {
        return in.readLong();
    }

    public static boolean readBoolean(Parcel in) {
        return in.readInt() != 0;
    }
}
