// Stand-in for a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class Z3 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
}
