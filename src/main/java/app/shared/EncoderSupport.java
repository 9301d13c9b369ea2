/*
 * Builds, but does not throw, an exception whose message names the value an encoder cannot handle.
 */
package app.shared;

public final class EncoderSupport {

    /** The exception an encoder throws for a value it does not encode. */
    public static IllegalArgumentException noEncoderFor(Object value) {
        return new IllegalArgumentException("No encoder for " + value);
    }
}
