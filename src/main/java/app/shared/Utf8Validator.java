/*
 * Tells UTF-8 continuation bytes apart from all other bytes.
 */
package app.shared;

public abstract class Utf8Validator {

    public static boolean isNotContinuationByte(byte b) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so -65 itself returns
        // false.
        return b > -65;
    }
}
