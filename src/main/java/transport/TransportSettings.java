/*
 * Keeps one process-wide DefaultSettings in a static field, which install overwrites.
 */
package transport;

public final class TransportSettings {
    public static DefaultSettings installed;

    public static void install(DefaultSettings settings) {
        installed = settings;
    }
}
