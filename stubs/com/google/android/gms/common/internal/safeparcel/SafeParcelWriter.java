// Stand-in for Google Play services' SafeParcelWriter, in a format of its own:
// an object is an int length (of what follows), then fields; a field is its int id, then its value:
// int, long, or string as Parcel writes them, a boolean as an int 0 or 1. A null string left out is
// not written at all; a null string kept is written as Parcel's null string.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class SafeParcelWriter {

    /** Reserves the length and returns where the object starts. */
    public static int beginObjectHeader(Parcel out) {
        // Play services also writes a fixed header id; here only the length.
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        // Play services writes a kept null as a zero-size field.
        if (value != null || writeNull) {
            out.writeInt(id);
            out.writeString(value);
        }
    }

    public static void writeInt(Parcel out, int id, int value) {
        out.writeInt(id);
        out.writeInt(value);
    }

    public static void writeLong(Parcel out, int id, long value) {
        out.writeInt(id);
        out.writeLong(value);
    }

    public static void writeBoolean(Parcel out, int id, boolean value) {
        out.writeInt(id);
        out.writeInt(value ? 1 : 0);
    }
}
