// Stand-in for a Play services measurement flag group's loader.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class O3_2 {
    public static final Supplier<O3_2> Y = O3_2::new;
}
