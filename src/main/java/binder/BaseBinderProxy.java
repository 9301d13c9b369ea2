/*
 * A BaseProxy that also carries one fixed binder transaction code beside its remote and
 * descriptor.
 */
package binder;

import android.os.IBinder;

import gms.BaseProxy;

public class BaseBinderProxy extends BaseProxy {
    public final int code;

    public BaseBinderProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor);
        this.code = code;
    }
}
