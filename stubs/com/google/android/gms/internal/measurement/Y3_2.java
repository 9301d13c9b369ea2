// Stand-in for a Play services measurement flag source.
package com.google.android.gms.internal.measurement;

public final class Y3_2 {
}
