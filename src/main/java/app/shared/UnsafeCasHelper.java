/*
 * Atomically sets a FieldHolder's field to update, but only if it still holds expected, compared
 * by identity.
 */
package app.shared;

import sun.misc.Unsafe;

public abstract class UnsafeCasHelper {

   /**
    * offset must be the field's offset as Unsafe reports it. The method returns false when some
    * other value is present.
    */
   public static boolean compareAndSetField(Unsafe unsafe, FieldHolder holder, long offset, Object expected, Object update) {
      return unsafe.compareAndSwapObject(holder, offset, expected, update);
   }
}
