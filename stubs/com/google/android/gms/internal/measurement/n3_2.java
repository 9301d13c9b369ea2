// Stand-in for a Play services measurement flag group, whose source is reached as Y.X.X.
package com.google.android.gms.internal.measurement;

public final class n3_2 {
    public static final n3_2 Y = new n3_2();
    public final Ref X = new Ref(new o3());
}
