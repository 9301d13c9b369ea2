/*
 * Pairs a timestamp with encoded bytes; the array is stored as given, without a copy.
 */
package subtitle;

public class SubtitleSample {
    public final long timeUs;
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
