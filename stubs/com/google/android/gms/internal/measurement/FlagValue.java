// Stand-in for a Play services measurement flag: no flag service runs here, so b() is its default.
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    public final Object defaultValue;

    public FlagValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object b() {
        return defaultValue;
    }
}
