/*
 * A Binder that carries its holder owner, so it can be written as a strong binder.
 */
package location;

import android.os.Binder;

public class ListenerWrapper extends Binder {
    public final Object holderOwner;

    public ListenerWrapper(Object holderOwner) {
        this.holderOwner = holderOwner;
    }
}
