// Stand-in for a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class Q3_2 {
    public static final FlagValue b = new FlagValue(60000L);
}
