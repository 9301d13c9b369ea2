/*
 * Final BaseBinderProxy subclass whose constructor hands remote, descriptor and code unchanged to
 * its parent.
 */
package app.shared;

import android.os.IBinder;

import binder.BaseBinderProxy;

public final class BinderSessionProxy extends BaseBinderProxy {
   public BinderSessionProxy(IBinder remote, String descriptor, int code) {
      super(remote, descriptor, code);
   }
}
