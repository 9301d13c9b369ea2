// Stand-in for Google Play services' ListenerHolder: holds a listener until cleared.
package com.google.android.gms.common.api.internal;

public final class ListenerHolder {
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }

    public void clear() {
        listener = null;
    }

    public static final class ListenerKey {
    }
}
