/*
 * Keeps a ListenerHolder given at construction and returns it from getListenerHolder.
 */
package location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public class HolderOwner {
    public final ListenerHolder listenerHolder;

    public HolderOwner(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    public ListenerHolder getListenerHolder() {
        return listenerHolder;
    }
}
