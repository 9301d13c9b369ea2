// Stand-in for a Play services measurement flag group's loader.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class e3 {
    public static final Supplier<e3> Y = e3::new;
}
