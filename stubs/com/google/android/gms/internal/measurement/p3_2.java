// Stand-in for a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class p3_2 {
    public static final FlagValue b = new FlagValue(Boolean.FALSE);
}
