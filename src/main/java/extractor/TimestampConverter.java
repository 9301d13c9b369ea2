/*
 * Maps a timestamp in microseconds to a scaled one.
 */
package extractor;

public interface TimestampConverter {
    long scaleTimestamp(long timeUs);
}
