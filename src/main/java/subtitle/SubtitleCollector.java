/*
 * Holds subtitle samples and a seek time for a caller to fill in. writeSample only passes the
 * sample to the output consumer and does not add it to samples, so the two can hold different
 * sets.
 */
package subtitle;

import java.util.ArrayList;
import java.util.List;

import media.MediaConsumer;

/** Keeps every sample; the ones written go to output. */
public class SubtitleCollector {
    public final List<SubtitleSample> samples = new ArrayList<>();
    /**
     * The tests expect samples timed before this value to be kept in samples but not written.
     */
    public long seekTimeUs = -9223372036854775807L;
    public final MediaConsumer output;

    public SubtitleCollector(MediaConsumer output) {
        this.output = output;
    }

    public void writeSample(SubtitleSample sample) {
        output.accept(sample);
    }
}
