// Stand-in for a Play services measurement flag group, whose source is reached as Y.X.X.
package com.google.android.gms.internal.measurement;

public final class h3_2 {
    public static final h3_2 Y = new h3_2();
    public final Ref X = new Ref(new i3_2());
}
