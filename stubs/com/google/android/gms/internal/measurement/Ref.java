// Stand-in for a Play services measurement flag group's holder of its flag source.
package com.google.android.gms.internal.measurement;

public final class Ref {
    public final Object X;

    public Ref(Object source) {
        this.X = source;
    }
}
