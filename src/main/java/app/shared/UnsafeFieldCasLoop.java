package app.shared;

import sun.misc.Unsafe;

public abstract class UnsafeFieldCasLoop {

    // Retries the compare-and-set while the field still holds the expected value.
    public static boolean compareAndSetFieldLoop(Unsafe unsafe, FieldHolder holder, long offset, Object expected, Object update) {
        do {
            if (UnsafeCasHelper.compareAndSetField(unsafe, holder, offset, expected, update)) {
                return true;
            }
        } while(unsafe.getObject(holder, offset) == expected);

        return false;
    }
}
