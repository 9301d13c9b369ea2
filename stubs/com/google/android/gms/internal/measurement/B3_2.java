// Stand-in for a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class B3_2 {
    public static final FlagValue a = new FlagValue(Boolean.TRUE);
}
