// Stand-in for a Play services measurement flag group of twelve flags.
package com.google.android.gms.internal.measurement;

public final class g3_2 {
    public static final FlagValue d = new FlagValue(500L);
    public static final FlagValue f = new FlagValue(86400000L);
    public static final FlagValue k = new FlagValue("https");
    public static final FlagValue w = new FlagValue(100L);
    public static final FlagValue z = new FlagValue(3600000L);
    public static final FlagValue G = new FlagValue(1000L);
    public static final FlagValue P = new FlagValue(25L);
    public static final FlagValue T = new FlagValue(604800000L);
    public static final FlagValue c0 = new FlagValue("app.measurement");
    public static final FlagValue m0 = new FlagValue(10L);
    public static final FlagValue q0 = new FlagValue(1024L);
    public static final FlagValue t0 = new FlagValue(30000L);
}
