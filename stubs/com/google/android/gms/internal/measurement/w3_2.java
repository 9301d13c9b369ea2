// Stand-in for a Play services measurement flag group, whose source is reached as Y.X.X.
package com.google.android.gms.internal.measurement;

public final class w3_2 {
    public static final w3_2 Y = new w3_2();
    public final Ref X = new Ref(new x3_2());
}
